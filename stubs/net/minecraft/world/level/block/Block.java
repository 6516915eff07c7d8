// Stand-in for the game's Block (net.minecraft.world.level.block); not the game's code.
// Without loot tables, a block drops itself only where the game's own loot tables would
// (the vanilla blocks); a mod block drops what its getDrops gives.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;

public class Block extends BlockBehaviour implements ItemLike {
	private final BlockState defaultState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		// One state per block with no properties; the game builds every property combination from
		// the block's state definition.
		this.defaultState = new BlockState(this);
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	public float getDestroyTime() {
		return destroyTime;
	}

	@Override
	public Item asItem() {
		return Item.byBlock(this);
	}

	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}

	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
		return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
	}

	public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
		return state;
	}

	public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
		playerWillDestroy(level, pos, state, player);
		// Always sets air, whatever fluid is passed; NeoForge sets the given fluid's block, so a
		// waterlogged block leaves its water.
		return level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
		if (this == Blocks.AIR || !"minecraft".equals(BuiltInRegistries.BLOCK.getKey(this).getNamespace()))
			return List.of();
		return List.of(new ItemStack(this));
	}

	/** The game calls these on a block; they stay protected for the mod, as in the game. */
	public static final class Calls {
		public static void onPlace(BlockState state, Level level, BlockPos pos, BlockState old) {
			state.getBlock().onPlace(state, level, pos, old, false);
		}

		public static InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
			return state.getBlock().useWithoutItem(state, level, pos, player, hit);
		}

		public static ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
			return state.getBlock().useItemOn(stack, state, level, pos, player, hand, hit);
		}

		public static List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
			return state.getBlock().getDrops(state, params);
		}
	}

	@Override
	public String toString() {
		// Gives just the registry id; the game wraps it as Block{id}.
		return String.valueOf(BuiltInRegistries.BLOCK.getKey(this));
	}
}
