// Stand-in for the game's AbstractWidget (net.minecraft.client.gui.components); not the game's code.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

/** A rectangle on a screen that draws itself and takes clicks inside its bounds. */
public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
	protected int x;
	protected int y;
	protected int width;
	protected int height;
	public boolean visible = true;
	public boolean active = true;
	/** Set by render from the mouse position it is given. */
	protected boolean isHovered;
	private Component message;
	private boolean focused;

	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	/** Draws nothing while hidden; otherwise updates the hover state and calls renderWidget. */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		if (!this.visible)
			return;
		this.isHovered = mouseX >= getX() && mouseY >= getY() && mouseX < getX() + this.width && mouseY < getY() + this.height;
		renderWidget(guiGraphics, mouseX, mouseY, partialTick);
	}

	protected abstract void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

	/** Called by mouseClicked for a left click inside an active, visible widget. */
	public void onClick(double mouseX, double mouseY) {
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		if (this.active && this.visible && button == 0 && isMouseOver(mouseX, mouseY)) {
			// The game also plays the click sound before onClick, but this stub plays none.
			onClick(mouseX, mouseY);
			return true;
		}
		return false;
	}

	@Override
	public boolean isMouseOver(double mouseX, double mouseY) {
		return this.active && this.visible && mouseX >= getX() && mouseY >= getY() && mouseX < getX() + this.width && mouseY < getY() + this.height;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public Component getMessage() {
		return message;
	}

	public void setMessage(Component message) {
		this.message = message;
	}

	public boolean isActive() {
		return this.visible && this.active;
	}

	public boolean isHoveredOrFocused() {
		return this.isHovered || isFocused();
	}

	@Override
	public boolean isFocused() {
		return focused;
	}

	@Override
	public void setFocused(boolean focused) {
		this.focused = focused;
	}
}
