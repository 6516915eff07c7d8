// Stand-in for the game's MobCategory (net.minecraft.world.entity); not the game's code.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, CREATURE, AMBIENT, MISC
}
