/*
 * Draws an information and purchase screen over a container menu: a base panel, a larger backdrop
 * and four 160×90 preview images, then text labels that include a balance value. The constructor
 * copies the block position and the player from the menu, and they do not change afterwards. init
 * builds two buttons. Each one sends a message with its action id and the stored position to the
 * server, then calls the same handler on the client with the same arguments. Escape closes the
 * container itself.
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
import selbetor.network.FarmlandguiButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.world.inventory.FarmlandguiMenu;

public class FarmlandguiScreen extends AbstractContainerScreen<FarmlandguiMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position from the menu. It is only passed along with button actions and is never used
	 * for drawing.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	Button button_buy_house;
	Button button_empty;

	public FarmlandguiScreen(FarmlandguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The container base class centres the panel with leftPos = (width - 176) / 2. On a
		// 480-wide screen that is 152, so the backdrop drawn at leftPos - 126 starts at x 26.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		// The flag is set and cleared with nothing in between, so it reads false after every call
		// and no element state is applied.
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/farmlandgui.png");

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
		// Later blits paint over earlier ones, so the backdrop and previews cover the base panel
		// wherever they overlap. Blending stays on for every image so that transparent pixels show
		// what is underneath.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth,
				this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjiconstructiongui.png"), this.leftPos - 126, this.topPos - 37, 0, 0, 426, 240, 426,
				240);
		// The previews form a 2×2 grid. The columns sit at leftPos - 120 and leftPos + 42, and the
		// rows at topPos + 14 and topPos + 106, which leaves a 2-pixel gap after each 160×90
		// image.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/farmland_1.png"), this.leftPos - 120, this.topPos + 14, 0, 0, 160,
				90, 160, 90);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/farmland_2.png"), this.leftPos - 120, this.topPos + 106, 0, 0, 160,
				90, 160, 90);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/farmland_3.png"), this.leftPos + 42, this.topPos + 14, 0, 0, 160,
				90, 160, 90);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/farmland_4.png"), this.leftPos + 42, this.topPos + 106, 0, 0, 160,
				90, 160, 90);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key code. Returning true stops the base handler from also
		// handling the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to leftPos/topPos, so x -120 puts the balance row left of
		// the 176-wide panel, over the backdrop. Colours are ARGB ints: -12829636 is opaque
		// 0x3C3C3C grey and -16738048 is opaque 0x009900 green.
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.farmlandgui.label_balance"), -120, -2, -12829636, false);
		// This runs on every frame, so the shown balance follows changes without reopening the
		// screen.
		guiGraphics.drawString(font, BakiyealtinProcedure.execute(entity), -75, -2, -16738048, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.farmlandgui.label_small_house"), 204, 16, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.farmlandgui.label_price"), 204, 34, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.farmlandgui.label_100_gold"), 240, 34, -16738048, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.farmlandgui.label_size"), 204, 52, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.farmlandgui.label_25x13"), 240, 52, -16738048, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.farmlandgui.label_single_floor"), 204, 70, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.farmlandgui.label_farm"), 204, 79, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.farmlandgui.label_cool_windmill_and_waterfall"), 204, 97, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.farmlandgui.label_waterfall"), 204, 106, -12829636, false);
	}

	@Override
	public void init() {
		// super.init() must run first because it computes leftPos and topPos, which the button
		// bounds below use.
		super.init();
		button_buy_house = Button.builder(Component.translatable("gui.semji_net.farmlandgui.button_buy_house"), e -> {
			int x = FarmlandguiScreen.this.x;
			int y = FarmlandguiScreen.this.y;
			// Action id 0 goes both into the packet and into the local call that follows it.
			PacketDistributor.sendToServer(new FarmlandguiButtonMessage(0, x, y, z));
			FarmlandguiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 204, this.topPos + 142, 72, 20).build();
		addRenderableWidget(button_buy_house);
		button_empty = Button.builder(Component.translatable("gui.semji_net.farmlandgui.button_empty"), e -> {
			int x = FarmlandguiScreen.this.x;
			int y = FarmlandguiScreen.this.y;
			// Id 1 is what tells this button apart from the buy button on both sides.
			PacketDistributor.sendToServer(new FarmlandguiButtonMessage(1, x, y, z));
			FarmlandguiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 204, this.topPos + 175, 30, 20).build();
		addRenderableWidget(button_empty);
	}
}
