// Stand-in for the game's GameType (net.minecraft.world.level); not the game's code.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
