/*
 * Shows a fixed page of three translated lines and one button over a single centred background
 * texture. A click sends a message with button id 0 and the menu's position to the server, and
 * also runs the same handler on the client at once, so both sides act on one click. The world,
 * position and player come from the menu in the constructor, and the button passes them on.
 */
package selbetor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

import selbetor.init.SelbeTorModScreens;
import selbetor.network.VeletButtonMessage;
import selbetor.world.inventory.VeletMenu;

/**
 * The page shown to players who answered the casino gate with "younger than 18"; its button (id 0)
 * returns to the desktop.
 */
public class VeletScreen extends AbstractContainerScreen<VeletMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	Button button_back_to_desktop;

	public VeletScreen(VeletMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set before init so the base class can centre the page and the button's offsets line up
		// with it.
		this.imageWidth = 425;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/velet.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container and is reported as handled. Other keys go to the default
		// handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.velet.label_sorry_kid"), 130, 90, -3355648, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.velet.label_you_are_too_young_for_this_website"), 130, 110, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.velet.label_come_back_when_you_are_18"), 130, 120, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		// The button is built after super.init has set leftPos and topPos, so it moves with the
		// page when init runs again on resize. An x offset of 160 plus half its 105 width is
		// 212.5, half the 425-pixel page, so it sits centred.
		button_back_to_desktop = Button.builder(Component.translatable("gui.semji_net.velet.button_back_to_desktop"), e -> {
			int x = VeletScreen.this.x;
			int y = VeletScreen.this.y;
			PacketDistributor.sendToServer(new VeletButtonMessage(0, x, y, z));
			// Runs the handler locally as well, with the same id and position as the packet.
			VeletButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 160, this.topPos + 150, 105, 20).build();
		// Adding it as a renderable widget makes it both drawn and clickable.
		this.addRenderableWidget(button_back_to_desktop);
	}
}
