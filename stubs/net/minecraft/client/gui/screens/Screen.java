// Stand-in for the game's Screen (net.minecraft.client.gui.screens); not the game's code.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

/**
 * A screen: a title, a size and a set of widgets. init(Minecraft, int, int) lays it out again
 * from scratch; render draws the renderable widgets in the order they were added.
 */
public abstract class Screen implements Renderable {
	private static final int KEY_ESCAPE = 256;

	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	public int width;
	public int height;
	private final List<GuiEventListener> children = new ArrayList<>();
	private final List<Renderable> renderables = new ArrayList<>();
	@Nullable
	private GuiEventListener focused;

	protected Screen(Component title) {
		this.title = title;
	}

	public Component getTitle() {
		return this.title;
	}

	/** Sets the size, drops all widgets and focus, then calls init(). */
	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		this.children.clear();
		this.renderables.clear();
		this.focused = null;
		init();
	}

	protected void init() {
	}

	public void resize(Minecraft minecraft, int width, int height) {
		init(minecraft, width, height);
	}

	protected <T extends GuiEventListener & Renderable & NarratableEntry> T addRenderableWidget(T widget) {
		this.renderables.add(widget);
		this.children.add(widget);
		return widget;
	}

	protected <T extends GuiEventListener & NarratableEntry> T addWidget(T widget) {
		this.children.add(widget);
		return widget;
	}

	public List<? extends GuiEventListener> children() {
		return Collections.unmodifiableList(this.children);
	}

	/** The widgets render draws, in drawing order. */
	public List<Renderable> renderables() {
		return Collections.unmodifiableList(this.renderables);
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (Renderable renderable : this.renderables)
			renderable.render(guiGraphics, mouseX, mouseY, partialTick);
	}

	@Nullable
	public GuiEventListener getFocused() {
		return this.focused;
	}

	/** Moves focus: the old child loses it, the new one (if any) gets it. */
	public void setFocused(@Nullable GuiEventListener listener) {
		if (this.focused == listener)
			return;
		if (this.focused != null)
			this.focused.setFocused(false);
		if (listener != null)
			listener.setFocused(true);
		this.focused = listener;
	}

	/** The first child that takes the click gets the focus. */
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		for (GuiEventListener child : this.children) {
			if (child.mouseClicked(mouseX, mouseY, button)) {
				setFocused(child);
				return true;
			}
		}
		return false;
	}

	/** Escape (256) closes the screen; any other key goes to the focused child. */
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// Unlike the game's screen, there is no shouldCloseOnEsc check and no tab or arrow
		// navigation.
		if (keyCode == KEY_ESCAPE) {
			onClose();
			return true;
		}
		return this.focused != null && this.focused.keyPressed(keyCode, scanCode, modifiers);
	}

	public boolean charTyped(char codePoint, int modifiers) {
		return this.focused != null && this.focused.charTyped(codePoint, modifiers);
	}

	public void onClose() {
		this.minecraft.setScreen(null);
	}

	public void tick() {
	}

	public void removed() {
	}

	public boolean isPauseScreen() {
		return true;
	}
}
