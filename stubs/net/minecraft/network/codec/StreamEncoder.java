// Stand-in for the game's StreamEncoder (net.minecraft.network.codec); not the game's code.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamEncoder<O, T> {
	void encode(O buffer, T value);
}
