package selbetor.block;

import io.netty.buffer.Unpooled;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;

import selbetor.block.entity.BilgisayarBlockEntity;
import selbetor.procedures.BilgisayarBlockAddedProcedure;
import selbetor.procedures.BilgisayarBlockDestroyedProcedure;
import selbetor.world.inventory.AnaekranMenu;

/**
 * The computer. Placing it switches on the coin price ticker, right-clicking it opens the desktop
 * at its position, and breaking it hands back the four parts it was built from.
 */
public class BilgisayarBlock extends Block implements EntityBlock {
	public BilgisayarBlock() {
		// Hardness 1 and blast resistance 10. noOcclusion keeps neighbouring faces drawn, since
		// the model does not fill the whole cube.
		super(BlockBehaviour.Properties.of().strength(1f, 10f).noOcclusion());
	}

	@Override
	public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
		// The destroyed procedure drops the parts; the computer itself drops nothing more.
		return Collections.emptyList();
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// Runs for every placement of this block, including the last build step where
		// MonitorkeyboardmouseBlock sets it in place.
		BilgisayarBlockAddedProcedure.execute(world);
	}

	@Override
	public boolean onDestroyedByPlayer(BlockState blockstate, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid) {
		// The block is removed first and the parts are dropped afterwards. Only breaking by a
		// player hands them back, because getDrops gives nothing.
		boolean retval = super.onDestroyedByPlayer(blockstate, world, pos, entity, willHarvest, fluid);
		BilgisayarBlockDestroyedProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		return retval;
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// The result of super is ignored. The click counts as handled on both sides.
		super.useWithoutItem(blockstate, world, pos, entity, hit);
		// The menu is made on the server; the block position goes along as extra data so the
		// desktop and every page it opens know which computer they belong to.
		if (entity instanceof ServerPlayer player) {
			player.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					// A fixed title, not a translation key.
					return Component.literal("Bilgisayar");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The server's menu reads the position from this fresh buffer, while the
					// client gets it from the pos passed to openMenu. Both must carry the same
					// position.
					return new AnaekranMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
				}
			}, pos);
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BilgisayarBlockEntity(pos, state);
	}
}
