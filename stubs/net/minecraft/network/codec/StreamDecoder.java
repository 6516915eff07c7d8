// Stand-in for the game's StreamDecoder (net.minecraft.network.codec); not the game's code.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamDecoder<I, T> {
	T decode(I buffer);
}
