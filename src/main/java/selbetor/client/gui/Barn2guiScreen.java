/*
 * Draws a container screen with a large panel texture, four preview images and translated labels,
 * including one value computed from the player each frame. It offers two buttons. Clicking either
 * one sends a Barn2guiButtonMessage with its id and the menu's block position to the server, then
 * runs Barn2guiButtonMessage.handleButtonAction locally with the same values.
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
import selbetor.network.Barn2guiButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.world.inventory.Barn2guiMenu;

public class Barn2guiScreen extends AbstractContainerScreen<Barn2guiMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	Button button_buy_house;
	Button button_empty;

	/**
	 * Position and player come from the menu, which must already hold them. The 176x166 size
	 * drives how leftPos and topPos are centred.
	 */
	public Barn2guiScreen(Barn2guiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/barn_2gui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// After the superclass has drawn background, widgets and labels, the hovered slot's
		// tooltip is drawn last so nothing covers it.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resetting the colour to white and enabling blending lets each PNG appear with its own
		// colours and transparency. Blending is turned off again once the last image is drawn.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// This covers -126..300 horizontally and -37..203 vertically relative to the menu origin,
		// so it lies over the base texture drawn before it.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjiconstructiongui.png"), this.leftPos + -126, this.topPos + -37, 0, 0, 426, 240, 426, 240);
		// These form a 2x2 grid of 160x90 tiles at x -120 and 42 and y 14 and 106, which leaves a
		// 2-pixel gap each way.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/barn2_1.png"), this.leftPos + -120, this.topPos + 14, 0, 0, 160, 90, 160, 90);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/barn2_2.png"), this.leftPos + -120, this.topPos + 106, 0, 0, 160, 90, 160, 90);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/barn2_3.png"), this.leftPos + 42, this.topPos + 14, 0, 0, 160, 90, 160, 90);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/barn2_4.png"), this.leftPos + 42, this.topPos + 106, 0, 0, 160, 90, 160, 90);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Text positions are offsets from leftPos and topPos. The negative ones place the first
		// row above and left of the menu rectangle.
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.barn_2gui.label_balance"), -120, -2, -12829636, false);
		// The result is fetched again on each frame rather than cached.
		guiGraphics.drawString(font, BakiyealtinProcedure.execute(entity), -75, -2, -16738048, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.barn_2gui.label_small_house"), 204, 16, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.barn_2gui.label_price"), 204, 34, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.barn_2gui.label_100_gold"), 240, 34, -16738048, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.barn_2gui.label_size"), 204, 52, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.barn_2gui.label_25x13"), 240, 52, -16738048, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.barn_2gui.label_single_floor"), 204, 70, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		// Id 0 identifies this button to both the server message and the local handler call. The
		// message is sent before the handler runs.
		button_buy_house = Button.builder(Component.translatable("gui.semji_net.barn_2gui.button_buy_house"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Barn2guiButtonMessage(0, x, y, z));
			Barn2guiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 204, this.topPos + 142, 72, 20).build();
		addRenderableWidget(button_buy_house);
		// Id 1 marks this button. It sits 33 pixels below the wide button, on the same left edge
		// at x 204.
		button_empty = Button.builder(Component.translatable("gui.semji_net.barn_2gui.button_empty"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Barn2guiButtonMessage(1, x, y, z));
			Barn2guiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 204, this.topPos + 175, 30, 20).build();
		addRenderableWidget(button_empty);
	}
}
