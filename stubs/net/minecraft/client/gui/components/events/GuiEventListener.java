// Stand-in for the game's GuiEventListener (net.minecraft.client.gui.components.events); not the game's code.
package net.minecraft.client.gui.components.events;

/** Input receiver; every default ignores the event. */
public interface GuiEventListener {
	default boolean mouseClicked(double mouseX, double mouseY, int button) {
		return false;
	}

	default boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		return false;
	}

	default boolean charTyped(char codePoint, int modifiers) {
		return false;
	}

	default boolean isMouseOver(double mouseX, double mouseY) {
		return false;
	}

	default void setFocused(boolean focused) {
	}

	default boolean isFocused() {
		return false;
	}
}
