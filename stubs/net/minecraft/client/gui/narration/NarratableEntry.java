// Stand-in for the game's NarratableEntry (net.minecraft.client.gui.narration); not the game's code.
package net.minecraft.client.gui.narration;

/** Marker for elements a screen can narrate; the stand-in narrates nothing. */
public interface NarratableEntry {
}
