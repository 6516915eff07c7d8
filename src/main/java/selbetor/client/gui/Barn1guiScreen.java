/*
 * Draws a container screen with a large panel texture and a two-by-two grid of preview images
 * around the 176x166 menu area. It writes translated labels, plus a value from
 * BakiyealtinProcedure that is recomputed every frame, and offers three buttons. The constructor
 * copies the block position and player from the menu. Each button's callback sends a
 * Barn1guiButtonMessage with its id and that position to the server, then runs handleButtonAction
 * on the client with the same arguments.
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
import selbetor.network.Barn1guiButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.world.inventory.Barn1guiMenu;

public class Barn1guiScreen extends AbstractContainerScreen<Barn1guiMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	Button button_buy_house;
	Button button_empty;
	Button button_empty1;

	/**
	 * The image size set here is what AbstractContainerScreen uses to centre leftPos and topPos,
	 * and every offset below is measured from those.
	 */
	public Barn1guiScreen(Barn1guiMenu container, Inventory inventory, Component text) {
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

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/barn_1gui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The superclass draws the background, widgets, slots and labels; the tooltip is drawn
		// afterwards so it lies on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// White shader colour leaves the textures untinted, and blending lets transparent pixels
		// show what lies beneath. Blending is switched off after the last blit so later drawing is
		// unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// This is drawn after the base texture, so it lies on top of it. It spans x from -126 to
		// 300 and y from -37 to 203, enclosing the whole 176x166 area.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjiconstructiongui.png"), this.leftPos + -126, this.topPos + -37, 0, 0, 426, 240, 426, 240);
		// The four 160x90 images form a grid with 2-pixel gaps: the left column ends at
		// -120+160=40 and the right starts at 42. Likewise the top row ends at 14+90=104 and the
		// bottom starts at 106.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/barn1_1.png"), this.leftPos + -120, this.topPos + 14, 0, 0, 160, 90, 160, 90);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/barn1_2.png"), this.leftPos + -120, this.topPos + 106, 0, 0, 160, 90, 160, 90);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/barn1_3.png"), this.leftPos + 42, this.topPos + 14, 0, 0, 160, 90, 160, 90);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/barn1_4.png"), this.leftPos + 42, this.topPos + 106, 0, 0, 160, 90, 160, 90);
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
		// Label coordinates are relative to leftPos and topPos, so negative values put text left
		// of and above the menu area.
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.barn_1gui.label_balance"), -120, -2, -12829636, false);
		// This runs on every frame, so the text tracks the current result for this player while
		// the screen stays open.
		guiGraphics.drawString(font, BakiyealtinProcedure.execute(entity), -75, -2, -16738048, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.barn_1gui.label_small_house"), 204, 16, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.barn_1gui.label_price"), 204, 34, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.barn_1gui.label_100_gold"), 240, 34, -16738048, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.barn_1gui.label_size"), 204, 52, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.barn_1gui.label_25x13"), 240, 52, -16738048, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.barn_1gui.label_single_floor"), 204, 70, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		// Each callback sends first and then runs the same handler on the client. The id (0, 1 or
		// 2) is the only thing telling the buttons apart, so a new button needs an unused id.
		button_buy_house = Button.builder(Component.translatable("gui.semji_net.barn_1gui.button_buy_house"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Barn1guiButtonMessage(0, x, y, z));
			Barn1guiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 204, this.topPos + 142, 72, 20).build();
		addRenderableWidget(button_buy_house);
		// The two 30-pixel buttons share one row, 33 pixels below the wide one. Their right edge
		// matches it: 204+72=276 and 246+30=276.
		button_empty = Button.builder(Component.translatable("gui.semji_net.barn_1gui.button_empty"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Barn1guiButtonMessage(1, x, y, z));
			Barn1guiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 204, this.topPos + 175, 30, 20).build();
		addRenderableWidget(button_empty);
		button_empty1 = Button.builder(Component.translatable("gui.semji_net.barn_1gui.button_empty1"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Barn1guiButtonMessage(2, x, y, z));
			Barn1guiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 246, this.topPos + 175, 30, 20).build();
		addRenderableWidget(button_empty1);
	}
}
