// Stand-in for the game's Checkbox (net.minecraft.client.gui.components); not the game's code.
package net.minecraft.client.gui.components;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A labelled box that toggles on click and tells its listener the new value. */
public class Checkbox extends AbstractWidget {
	private static final int BOX_SIZE = 17;

	private final Font font;
	@Nullable
	private final OnValueChange onValueChange;
	private boolean selected;

	Checkbox(int x, int y, Component message, Font font, boolean selected, @Nullable OnValueChange onValueChange) {
		super(x, y, BOX_SIZE + 4 + (font != null ? font.width(message) : message.getString().length() * 6), BOX_SIZE, message);
		this.font = font;
		this.selected = selected;
		this.onValueChange = onValueChange;
	}

	public static Builder builder(Component message, Font font) {
		return new Builder(message, font);
	}

	public void onPress() {
		this.selected = !this.selected;
		if (this.onValueChange != null)
			this.onValueChange.onValueChange(this, this.selected);
	}

	@Override
	public void onClick(double mouseX, double mouseY) {
		onPress();
	}

	public boolean selected() {
		return this.selected;
	}

	/** Records "[x] label" or "[ ] label". */
	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// This stub records the label as text behind an "[x] " or "[ ] " marker, while the game's
		// Checkbox draws a box sprite beside the label.
		guiGraphics.drawString(this.font, (this.selected ? "[x] " : "[ ] ") + getMessage().getString(), getX(), getY(), 14737632, true);
	}

	public interface OnValueChange {
		void onValueChange(Checkbox checkbox, boolean value);
	}

	public static class Builder {
		private final Component message;
		private final Font font;
		private int x;
		private int y;
		@Nullable
		private OnValueChange onValueChange;
		private boolean selected;

		Builder(Component message, Font font) {
			this.message = message;
			this.font = font;
		}

		public Builder pos(int x, int y) {
			this.x = x;
			this.y = y;
			return this;
		}

		public Builder onValueChange(OnValueChange onValueChange) {
			this.onValueChange = onValueChange;
			return this;
		}

		public Builder selected(boolean selected) {
			this.selected = selected;
			return this;
		}

		public Checkbox build() {
			return new Checkbox(x, y, message, font, selected, onValueChange);
		}
	}
}
