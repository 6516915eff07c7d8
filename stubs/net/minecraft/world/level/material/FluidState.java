// Stand-in for the game's FluidState (net.minecraft.world.level.material); not the game's code.
package net.minecraft.world.level.material;

public final class FluidState {
	public static final FluidState EMPTY = new FluidState();

	/**
	 * Always true here, unlike the game's water and lava states.
	 */
	public boolean isEmpty() {
		return true;
	}
}
