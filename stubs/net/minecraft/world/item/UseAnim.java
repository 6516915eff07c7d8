// Stand-in for the game's UseAnim (net.minecraft.world.item); not the game's code.
package net.minecraft.world.item;

public enum UseAnim {
	NONE, EAT, DRINK, BLOCK, BOW, SPEAR
}
