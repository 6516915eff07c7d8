package selbetor.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;

import selbetor.init.SelbeTorModBlocks;
import selbetor.init.SelbeTorModItems;

/**
 * The monitor, the first step of building a computer in place: a keyboard used on it makes it
 * a monitor with keyboard.
 */
public class MonitorblockBlock extends Block {
	public MonitorblockBlock() {
		// Hardness 1 and blast resistance 10. noOcclusion keeps neighbouring faces drawn, since
		// the model does not fill the cube.
		super(BlockBehaviour.Properties.of().strength(1f, 10f).noOcclusion());
	}

	@Override
	public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
		return Collections.singletonList(new ItemStack(this, 1));
	}

	@Override
	public ItemInteractionResult useItemOn(ItemStack itemstack, BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		if (itemstack.getItem() == SelbeTorModItems.KLAVYE.get()) {
			// Only the server changes the block and takes the item; the client just reports the
			// click as handled.
			if (!world.isClientSide()) {
				// Flag 3 notifies neighbours and sends the change to clients. The new block drops
				// only itself, so the keyboard never comes back as a separate item.
				world.setBlock(pos, SelbeTorModBlocks.MONITORKEYBOARD.get().defaultBlockState(), 3);
				// Creative players keep the keyboard.
				if (!entity.isCreative())
					itemstack.shrink(1);
			}
			return ItemInteractionResult.sidedSuccess(world.isClientSide());
		}
		// Any other item gets the default handling.
		return super.useItemOn(itemstack, blockstate, world, pos, entity, hand, hit);
	}
}
