// Stand-in for the game's AbstractContainerScreen (net.minecraft.client.gui.screens.inventory); not the game's code.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * A screen over a menu. It is centred from imageWidth and imageHeight. Its labels are drawn
 * relative to leftPos and topPos, and closing it closes the menu through the player.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
	private static final int KEY_ESCAPE = 256;
	/** GLFW code of E, the default inventory key. */
	private static final int KEY_INVENTORY = 69;

	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int titleLabelX;
	protected int titleLabelY;
	protected int inventoryLabelX;
	protected int inventoryLabelY;
	protected final T menu;
	protected final Component playerInventoryTitle;
	protected int leftPos;
	protected int topPos;

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		super(title);
		this.menu = menu;
		this.playerInventoryTitle = Component.translatable("container.inventory");
		this.titleLabelX = 8;
		this.titleLabelY = 6;
		this.inventoryLabelX = 8;
		this.inventoryLabelY = this.imageHeight - 94;
	}

	@Override
	protected void init() {
		super.init();
		this.leftPos = (this.width - this.imageWidth) / 2;
		this.topPos = (this.height - this.imageHeight) / 2;
	}

	/** Background, then the widgets, then the labels. */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		renderBg(guiGraphics, partialTick, mouseX, mouseY);
		// Slots, their items and the tooltip are not drawn, unlike the game's container screen.
		super.render(guiGraphics, mouseX, mouseY, partialTick);
		guiGraphics.pose().pushPose();
		guiGraphics.pose().translate((float) this.leftPos, (float) this.topPos, 0.0F);
		renderLabels(guiGraphics, mouseX, mouseY);
		guiGraphics.pose().popPose();
	}

	protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, this.title, this.titleLabelX, this.titleLabelY, 4210752, false);
	}

	protected void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	protected void containerTick() {
	}

	@Override
	public final void tick() {
		super.tick();
		containerTick();
	}

	/** Escape and the inventory key close the menu, unless the focused child took the key first. */
	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		if (super.keyPressed(keyCode, scanCode, modifiers))
			return true;
		// The game matches the inventory key against the player's key bindings, not a fixed code.
		if (keyCode == KEY_ESCAPE || keyCode == KEY_INVENTORY) {
			onClose();
			return true;
		}
		return false;
	}

	/** Closes the menu through the player, which also clears the screen. */
	@Override
	public void onClose() {
		this.minecraft.player.closeContainer();
	}

	/** Tells the client menu that its screen went away. */
	@Override
	public void removed() {
		if (this.minecraft != null && this.minecraft.player != null)
			this.menu.removed(this.minecraft.player);
	}

	@Override
	public T getMenu() {
		return this.menu;
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}
}
