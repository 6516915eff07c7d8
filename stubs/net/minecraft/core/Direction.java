// Stand-in for the game's Direction (net.minecraft.core); not the game's code.
package net.minecraft.core;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
