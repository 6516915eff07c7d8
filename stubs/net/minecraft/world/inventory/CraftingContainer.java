// Stand-in for the game's CraftingContainer (net.minecraft.world.inventory); not the game's code.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

/**
 * Unlike the game's, it declares no width, height or item list.
 */
public interface CraftingContainer extends Container {
}
