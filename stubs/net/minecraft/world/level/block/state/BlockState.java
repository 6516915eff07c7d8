// Stand-in for the game's BlockState (net.minecraft.world.level.block.state); not the game's code.
// The stand-in's states carry no properties: one state per block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean is(Block other) {
		return block == other;
	}

	public boolean isAir() {
		return block == Blocks.AIR;
	}

	public float getDestroySpeed() {
		return block.getDestroyTime();
	}

	@Override
	public String toString() {
		return block.toString();
	}
}
