// Stand-in for the game's Font (net.minecraft.client.gui); not the game's code.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Text measurer with a fixed 6 px advance per character. */
public class Font {
	public int width(String text) {
		return text == null ? 0 : text.length() * 6;
	}

	public int width(Component text) {
		return text == null ? 0 : width(text.getString());
	}
}
