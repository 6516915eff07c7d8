/*
 * Draws the phone shop panel on the client and forwards its two buttons to the server. The
 * constructor copies the menu's world, block position and player, and sets the panel size that the
 * base class uses to work out leftPos and topPos. Every later draw and widget position is an
 * offset from that corner. Each frame, the base render paints renderBg, then the widgets, then
 * renderLabels, which reads the IsimgenelProcedure and BakiyealtinProcedure texts again. A click
 * sends the button id and the stored position to the server, then runs the same handler on the
 * client.
 */
package selbetor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

import selbetor.init.SelbeTorModScreens;
import selbetor.network.BuyphoneguiButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.procedures.IsimgenelProcedure;
import selbetor.world.inventory.BuyphoneguiMenu;

/**
 * The phone shop page: the SemjiPhone on show in slot 44 (at 50,60; SpopenedProcedure fills it),
 * its 50 gold price and the buy button. Button ids: 0 buy, 1 close.
 */
public class BuyphoneguiScreen extends AbstractContainerScreen<BuyphoneguiMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	Button button_buy;
	ImageButton imagebutton_carpi;

	/**
	 * The size must be set before init runs, because the base init centres the panel with it. On a
	 * 480 by 270 scaled window, leftPos = (480 - 425) / 2 = 27 and topPos = (270 - 240) / 2 = 15.
	 */
	public BuyphoneguiScreen(BuyphoneguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 425;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Drawn first in renderBg, underneath the semjiphonegui overlay.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/buyphonegui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The base render draws the background, the widgets and the labels; the tooltip comes last
		// so it sits above all of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Reset the tint to opaque white so the blits are not coloured by an earlier draw, and
		// enable blending so transparent texels show what lies beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The drawn size equals the texture size passed, so the whole 425x240 image is drawn once
		// at 1:1 scale.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The overlay is 426 wide and starts one pixel left of leftPos, so it spans the panel's
		// full width plus that extra column.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjiphonegui.png"), this.leftPos - 1, this.topPos + 0, 0, 0, 426, 240, 426, 240);
		// Restores blending to off for whatever is drawn after the background.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key code. Closing through the player also tells the server the
		// container is shut, and returning true stops the base class from handling the key again.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions are relative to the panel's top-left corner. Colours are ARGB packed into a
		// signed int, so -256 is 0xFFFFFF00, opaque yellow. The final false turns the text shadow
		// off.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.buyphonegui.label_semjiphone"), 9, 40, -26113, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.buyphonegui.label_price"), 75, 60, -3355648, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.buyphonegui.label_50_gold"), 110, 60, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.buyphonegui.label_get_notifications_about_semjicoin"), 75, 72, -6711040, false);
		// These two texts are fetched on every frame, so changes in what the procedures return
		// show without reopening the page.
		guiGraphics.drawString(this.font, IsimgenelProcedure.execute(entity), 255, 65, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.buyphonegui.label_balance"), 255, 80, -6711040, false);
		guiGraphics.drawString(this.font, BakiyealtinProcedure.execute(entity), 300, 80, -256, false);
	}

	@Override
	public void init() {
		super.init();
		// The button keyed button_buy sends id 0 with the block position to the server. It then
		// calls the same handler on the client with identical arguments.
		button_buy = Button.builder(Component.translatable("gui.semji_net.buyphonegui.button_buy"), e -> {
			int x = BuyphoneguiScreen.this.x;
			int y = BuyphoneguiScreen.this.y;
			PacketDistributor.sendToServer(new BuyphoneguiButtonMessage(0, x, y, z));
			BuyphoneguiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 44, this.topPos + 88, 56, 20).build();
		this.addRenderableWidget(button_buy);
		// Image button with id 1, 15x15 at 408,3, so its right edge at 423 stays inside the
		// 425-wide panel.
		imagebutton_carpi = new ImageButton(this.leftPos + 408, this.topPos + 3, 15, 15,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/carpi.png"), ResourceLocation.parse("semji_net:textures/screens/carpib.png")), e -> {
					int x = BuyphoneguiScreen.this.x;
					int y = BuyphoneguiScreen.this.y;
					PacketDistributor.sendToServer(new BuyphoneguiButtonMessage(1, x, y, z));
					BuyphoneguiButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// WidgetSprites built from two textures returns the second while the button is
				// hovered or focused and the first otherwise, whether or not it is active. The
				// chosen texture is drawn whole at the button's size.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_carpi);
	}
}
