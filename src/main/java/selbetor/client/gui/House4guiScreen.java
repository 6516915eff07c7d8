/*
 * Client-side container screen for a further house offer. It has the same frame, 2x2 previews and
 * balance line as the other house screens, an extra interior-balcony caption, and only two
 * buttons. The constructor takes the block position and player from the menu for the click
 * handlers. AbstractContainerScreen calls renderBg and renderLabels from render, then tooltips are
 * drawn. A click sends a House4guiButtonMessage with id 0 or 1 and the position to the server, and
 * runs that message's handler on the client as well.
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
import selbetor.network.House4guiButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.world.inventory.House4guiMenu;

public class House4guiScreen extends AbstractContainerScreen<House4guiMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Only ever true while updateMenuState runs, and it is reset before that call returns.
	 */
	private boolean menuStateUpdateActive = false;
	Button button_buy_house;
	Button button_empty;

	public House4guiScreen(House4guiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel size sets where leftPos/topPos are centred; every offset below is relative to
		// that corner.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/house_4gui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The parent draws the background, widgets and labels; tooltips are drawn afterwards so
		// they stay on top.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);

		renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// A white tint leaves texture colours as they are, and blending honours their alpha.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);

		// The 426x240 frame covers the 176x166 panel drawn just before, spanning leftPos-126..+300
		// and topPos-37..+203.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjiconstructiongui.png"), this.leftPos - 126, this.topPos - 37, 0, 0, 426, 240, 426, 240);

		// The grid is the same as on the other house screens: columns at x -120 and +42, rows at y
		// +14 and +106, each image 160x90.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/house4_1.png"), this.leftPos - 120, this.topPos + 14, 0, 0, 160, 90, 160, 90);

		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/house4_2.png"), this.leftPos - 120, this.topPos + 106, 0, 0, 160, 90, 160, 90);

		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/house4_3.png"), this.leftPos + 42, this.topPos + 14, 0, 0, 160, 90, 160, 90);

		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/house4_4.png"), this.leftPos + 42, this.topPos + 106, 0, 0, 160, 90, 160, 90);

		// Blending is turned off so later draws are not affected.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Escape is consumed here and never reaches super; any other key does.
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions are relative to the panel corner. Grey -12829636 (0xFF3C3C3C) marks captions
		// and green -16738048 (0xFF009900) marks values.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_4gui.label_balance"), -120, -2, -12829636, false);
		// Recomputed from the player every frame.
		guiGraphics.drawString(this.font, BakiyealtinProcedure.execute(entity), -75, -2, -16738048, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_4gui.label_small_house"), 204, 16, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_4gui.label_price"), 204, 34, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_4gui.label_100_gold"), 240, 34, -16738048, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_4gui.label_size"), 204, 52, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_4gui.label_25x13"), 240, 52, -16738048, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_4gui.label_2_rooms"), 204, 70, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_4gui.label_single_floor"), 204, 88, -12829636, false);
		// This caption is at y 124, a row below the interior-balcony caption at 106, even though
		// it is drawn first. On screen the list runs 16, 34, 52, 70, 88, 106, 124 in 18px steps.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_4gui.label_2_floor"), 204, 124, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_4gui.label_interior_balcony"), 204, 106, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		// Id 0 goes to the server, then the same handler runs locally with identical arguments.
		button_buy_house = Button.builder(Component.translatable("gui.semji_net.house_4gui.button_buy_house"), e -> {
			// Locals copy x and y from the fields; z is read from the field.
			int x = House4guiScreen.this.x;
			int y = House4guiScreen.this.y;
			PacketDistributor.sendToServer(new House4guiButtonMessage(0, x, y, z));
			House4guiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 204, this.topPos + 142, 72, 20).build();
		this.addRenderableWidget(button_buy_house);
		// Id 1, at x 204..234 under the buy button. No second 30px button exists here, so the
		// space at 246..276 stays empty.
		button_empty = Button.builder(Component.translatable("gui.semji_net.house_4gui.button_empty"), e -> {
			int x = House4guiScreen.this.x;
			int y = House4guiScreen.this.y;
			PacketDistributor.sendToServer(new House4guiButtonMessage(1, x, y, z));
			House4guiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 204, this.topPos + 175, 30, 20).build();
		this.addRenderableWidget(button_empty);
	}
}
