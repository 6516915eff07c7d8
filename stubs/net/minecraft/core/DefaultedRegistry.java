// Stand-in for the game's DefaultedRegistry (net.minecraft.core); not the game's code.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface DefaultedRegistry<T> extends Registry<T> {
	ResourceLocation getDefaultKey();
}
