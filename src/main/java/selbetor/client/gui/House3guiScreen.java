/*
 * Client-side container screen for another house offer, laid out the same way as the other house
 * screens: a frame, four 160x90 previews, detail captions, the balance and three buttons. The
 * menu's block position and player are copied once in the constructor and then read by every click
 * handler. AbstractContainerScreen drives the drawing: renderBg for textures, renderLabels for
 * text, then tooltips. Each click posts a House3guiButtonMessage carrying its id (0, 1 or 2) and
 * the position to the server, and calls that message's handler on the client too.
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
import selbetor.network.House3guiButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.world.inventory.House3guiMenu;

public class House3guiScreen extends AbstractContainerScreen<House3guiMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Raised and cleared within the same updateMenuState call, so it reads false at any other
	 * time.
	 */
	private boolean menuStateUpdateActive = false;
	Button button_buy_house;
	Button button_empty;
	Button button_empty1;

	public House3guiScreen(House3guiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel size drives the centring of leftPos/topPos; all drawing and button offsets
		// hang off that corner.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/house_3gui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The parent draws the background, widgets and labels. Tooltips follow so nothing covers
		// them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);

		renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// A white tint keeps the texture colours unchanged; blending lets transparent areas show
		// what lies beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		// The base panel comes first, so every later blit draws over it.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);

		// The frame spans leftPos-126..+300 by topPos-37..+203 and covers the whole base panel, so
		// the panel only shows through the frame's transparent pixels.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjiconstructiongui.png"), this.leftPos - 126, this.topPos - 37, 0, 0, 426, 240, 426, 240);

		// The previews form a 2x2 grid. The left column starts at x -120 and the right at +42 (160
		// wide plus a 2px gap). The top row starts at y +14 and the bottom at +106 (90 high plus
		// 2).
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/house3_1.png"), this.leftPos - 120, this.topPos + 14, 0, 0, 160, 90, 160, 90);

		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/house3_2.png"), this.leftPos - 120, this.topPos + 106, 0, 0, 160, 90, 160, 90);

		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/house3_3.png"), this.leftPos + 42, this.topPos + 14, 0, 0, 160, 90, 160, 90);

		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/house3_4.png"), this.leftPos + 42, this.topPos + 106, 0, 0, 160, 90, 160, 90);

		// Blending is switched off so it does not carry over to later draws.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Returning true stops Escape from reaching the default key handling; other keys go to
			// super.
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Text is placed relative to the panel corner. The balance caption and value sit at y -2,
		// just above the panel, with the value 45px to the right of its caption. Grey -12829636
		// (0xFF3C3C3C) is for captions and green -16738048 (0xFF009900) is for values.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_3gui.label_balance"), -120, -2, -12829636, false);
		// The balance is evaluated on each frame, so it stays current while the screen is open.
		guiGraphics.drawString(this.font, BakiyealtinProcedure.execute(entity), -75, -2, -16738048, false);
		// Captions step down 18px at x 204. Where a caption has a value, the value is on the same
		// row at x 240.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_3gui.label_small_house"), 204, 16, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_3gui.label_price"), 204, 34, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_3gui.label_100_gold"), 240, 34, -16738048, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_3gui.label_size"), 204, 52, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_3gui.label_25x13"), 240, 52, -16738048, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_3gui.label_2_rooms"), 204, 70, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_3gui.label_single_floor"), 204, 88, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.house_3gui.label_2_floor"), 204, 106, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		// Id 0 is sent to the server and then handled on the client immediately with the same
		// arguments.
		button_buy_house = Button.builder(Component.translatable("gui.semji_net.house_3gui.button_buy_house"), e -> {
			// Locals copy x and y from the fields; z is taken from the field.
			int x = House3guiScreen.this.x;
			int y = House3guiScreen.this.y;
			PacketDistributor.sendToServer(new House3guiButtonMessage(0, x, y, z));
			House3guiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 204, this.topPos + 142, 72, 20).build();
		this.addRenderableWidget(button_buy_house);
		// Id 1. This 30px button sits under the left end of the buy button, at y 175, which is
		// 33px below it.
		button_empty = Button.builder(Component.translatable("gui.semji_net.house_3gui.button_empty"), e -> {
			int x = House3guiScreen.this.x;
			int y = House3guiScreen.this.y;
			PacketDistributor.sendToServer(new House3guiButtonMessage(1, x, y, z));
			House3guiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 204, this.topPos + 175, 30, 20).build();
		this.addRenderableWidget(button_empty);
		// Id 2. Placed at x 246 so its right edge (246+30=276) meets the buy button's right edge.
		button_empty1 = Button.builder(Component.translatable("gui.semji_net.house_3gui.button_empty1"), e -> {
			int x = House3guiScreen.this.x;
			int y = House3guiScreen.this.y;
			PacketDistributor.sendToServer(new House3guiButtonMessage(2, x, y, z));
			House3guiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 246, this.topPos + 175, 30, 20).build();
		this.addRenderableWidget(button_empty1);
	}
}
