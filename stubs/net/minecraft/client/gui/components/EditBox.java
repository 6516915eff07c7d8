// Stand-in for the game's EditBox (net.minecraft.client.gui.components); not the game's code.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * One-line text field. The cursor always sits at the end: typed text is appended and backspace
 * removes the last character. The responder hears every change of the value.
 */
public class EditBox extends AbstractWidget {
	private static final int KEY_BACKSPACE = 259;

	private final Font font;
	private String value = "";
	private int maxLength = 32;
	@Nullable
	private Consumer<String> responder;
	@Nullable
	private Component hint;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	/** Also cuts the current value to the new length. */
	public void setMaxLength(int length) {
		this.maxLength = length;
		if (this.value.length() > length)
			changeValue(this.value.substring(0, length));
	}

	public void setResponder(Consumer<String> responder) {
		this.responder = responder;
	}

	public void setHint(Component hint) {
		this.hint = hint;
	}

	public void setValue(String text) {
		changeValue(text.length() > this.maxLength ? text.substring(0, this.maxLength) : text);
	}

	public String getValue() {
		return this.value;
	}

	/** Appends as much of the text as the max length leaves room for. */
	public void insertText(String text) {
		int room = this.maxLength - this.value.length();
		if (room <= 0)
			return;
		changeValue(this.value + (text.length() > room ? text.substring(0, room) : text));
	}

	@Override
	public boolean charTyped(char codePoint, int modifiers) {
		if (!this.visible || !isFocused())
			return false;
		if (codePoint < ' ' || codePoint == 127 || codePoint == '\u00a7')
			return false;
		if (this.active)
			insertText(String.valueOf(codePoint));
		return true;
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		if (!this.visible || !isFocused())
			return false;
		// Only backspace is handled. The game's edit box also handles cursor keys, delete, and
		// copy and paste.
		if (keyCode == KEY_BACKSPACE) {
			if (this.active && !this.value.isEmpty())
				changeValue(this.value.substring(0, this.value.length() - 1));
			return true;
		}
		return false;
	}

	/** Records the value, or the hint while the value is empty. */
	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		if (!this.value.isEmpty())
			guiGraphics.drawString(this.font, this.value, getX() + 4, getY(), -2039584, true);
		else if (this.hint != null)
			guiGraphics.drawString(this.font, this.hint, getX() + 4, getY(), -8355712, false);
	}

	private void changeValue(String newValue) {
		if (newValue.equals(this.value))
			return;
		this.value = newValue;
		if (this.responder != null)
			this.responder.accept(newValue);
	}
}
