// Stand-in for the game's DataFixTypes (net.minecraft.util.datafix); not the game's code.
package net.minecraft.util.datafix;

public enum DataFixTypes {
	LEVEL, SAVED_DATA_COMMAND_STORAGE
}
