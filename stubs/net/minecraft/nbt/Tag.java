// Stand-in for the game's Tag (net.minecraft.nbt); not the game's code.
package net.minecraft.nbt;

public interface Tag {
	byte TAG_COMPOUND = 10;

	Tag copy();
}
