/*
 * Client-side roulette screen for the RouletteMenu container. It paints a layered background with
 * a wheel, overlays a small ball sprite on each wheel slot whose per-player check returns true,
 * shows labels and the player's balance, and offers a bet text box and four image buttons. Typed
 * bet text flows to the menu through the box's responder, while updateMenuState writes incoming
 * text back into the box; a guard flag keeps the two paths from echoing each other. Each button
 * sends its numeric id and the menu's block position to the server and also runs the same handler
 * on the client. init must run before render, keyPressed, resize or updateMenuState, because they
 * all dereference the bet box it creates.
 */
package selbetor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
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
import selbetor.network.RouletteButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.procedures.Ball0Procedure;
import selbetor.procedures.Ball10Procedure;
import selbetor.procedures.Ball11Procedure;
import selbetor.procedures.Ball12Procedure;
import selbetor.procedures.Ball13Procedure;
import selbetor.procedures.Ball14Procedure;
import selbetor.procedures.Ball15Procedure;
import selbetor.procedures.Ball16Procedure;
import selbetor.procedures.Ball17Procedure;
import selbetor.procedures.Ball18Procedure;
import selbetor.procedures.Ball19Procedure;
import selbetor.procedures.Ball1Procedure;
import selbetor.procedures.Ball20Procedure;
import selbetor.procedures.Ball21Procedure;
import selbetor.procedures.Ball22Procedure;
import selbetor.procedures.Ball23Procedure;
import selbetor.procedures.Ball24Procedure;
import selbetor.procedures.Ball25Procedure;
import selbetor.procedures.Ball26Procedure;
import selbetor.procedures.Ball27Procedure;
import selbetor.procedures.Ball28Procedure;
import selbetor.procedures.Ball29Procedure;
import selbetor.procedures.Ball2Procedure;
import selbetor.procedures.Ball30Procedure;
import selbetor.procedures.Ball31Procedure;
import selbetor.procedures.Ball32Procedure;
import selbetor.procedures.Ball33Procedure;
import selbetor.procedures.Ball34Procedure;
import selbetor.procedures.Ball35Procedure;
import selbetor.procedures.Ball36Procedure;
import selbetor.procedures.Ball3Procedure;
import selbetor.procedures.Ball4Procedure;
import selbetor.procedures.Ball5Procedure;
import selbetor.procedures.Ball6Procedure;
import selbetor.procedures.Ball7Procedure;
import selbetor.procedures.Ball8Procedure;
import selbetor.procedures.Ball9Procedure;
import selbetor.world.inventory.RouletteMenu;

public class RouletteScreen extends AbstractContainerScreen<RouletteMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu; every button handler sends these three values in its
	 * RouletteButtonMessage.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState writes into the bet box, so the responder set in init can
	 * tell a programmatic change from typing and skip sending it back.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Bet text box, rebuilt by each init call, so it is null until the first init.
	 */
	EditBox betroulette;
	ImageButton imagebutton_carpi;
	ImageButton imagebutton_black;
	ImageButton imagebutton_green;
	ImageButton imagebutton_red;

	public RouletteScreen(RouletteMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Background size in pixels; the base class centres the screen from these when it computes
		// leftPos and topPos in init, so they must be set here in the constructor.
		this.imageWidth = 425;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		// Only text elements (type 0) carrying a String are handled, and only the one named
		// betroulette; any other type, value class or name is ignored, though the flag is still
		// raised and cleared.
		if (elementType == 0 && elementState instanceof String stringState) {
			if (name.equals("betroulette"))
				betroulette.setValue(stringState);
		}
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/roulette.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The bet box was registered with addWidget rather than addRenderableWidget, so
		// super.render does not draw it; drawing it here, after super, puts it above the
		// background and buttons.
		this.betroulette.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Tooltips come last so they overlay everything else.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Reset the tint to opaque white and enable standard alpha blending so transparent parts
		// of the PNG layers below let earlier layers show through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Layers are painted in order, each over the last: this full-size image, then the casino
		// frame, the wheel border, the wheel, then the balls; reordering changes what stays
		// visible.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth,
				this.imageHeight);

		// Drawn one pixel left of leftPos and one pixel wider than the 425 image width, so it
		// spans columns leftPos-1 through leftPos+424.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjicasinogui.png"), this.leftPos - 1,
				this.topPos + 0, 0, 0, 426, 240, 426, 240);

		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/cerceve.png"), this.leftPos + 7,
				this.topPos + 78, 0, 0, 200, 150, 200, 150);

		// The wheel fills a 144x144 square from (35,81) to (179,225) relative to the screen,
		// centred near (107,153); the ball coordinates below are laid out around that centre.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/roulettegui.png"), this.leftPos + 35,
				this.topPos + 81, 0, 0, 144, 144, 144, 144);

		// Each check is independent, so zero, one or several balls can appear in a frame. Slots
		// run clockwise from the top: slot 0's 8x8 sprite at (103,86) has its centre at (107,90),
		// about 63 pixels above the wheel centre; slot 9 sits on the right at (164,145), slot 18
		// at the bottom at (108,210), slot 27 on the left at (41,156).
		if (Ball0Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 103,
					this.topPos + 86, 0, 0, 8, 8, 8, 8);

		if (Ball1Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 113,
					this.topPos + 87, 0, 0, 8, 8, 8, 8);

		if (Ball2Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 123,
					this.topPos + 90, 0, 0, 8, 8, 8, 8);

		if (Ball3Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 133,
					this.topPos + 95, 0, 0, 8, 8, 8, 8);

		if (Ball4Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 141,
					this.topPos + 101, 0, 0, 8, 8, 8, 8);

		if (Ball5Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 148,
					this.topPos + 108, 0, 0, 8, 8, 8, 8);

		if (Ball6Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 155,
					this.topPos + 116, 0, 0, 8, 8, 8, 8);

		if (Ball7Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 160,
					this.topPos + 125, 0, 0, 8, 8, 8, 8);

		if (Ball8Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 163,
					this.topPos + 135, 0, 0, 8, 8, 8, 8);

		if (Ball9Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 164,
					this.topPos + 145, 0, 0, 8, 8, 8, 8);

		if (Ball10Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 165,
					this.topPos + 156, 0, 0, 8, 8, 8, 8);

		if (Ball11Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 163,
					this.topPos + 166, 0, 0, 8, 8, 8, 8);

		if (Ball12Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 158,
					this.topPos + 176, 0, 0, 8, 8, 8, 8);

		if (Ball13Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 153,
					this.topPos + 185, 0, 0, 8, 8, 8, 8);

		if (Ball14Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 146,
					this.topPos + 192, 0, 0, 8, 8, 8, 8);

		if (Ball15Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 137,
					this.topPos + 199, 0, 0, 8, 8, 8, 8);

		if (Ball16Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 129,
					this.topPos + 205, 0, 0, 8, 8, 8, 8);

		if (Ball17Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 118,
					this.topPos + 208, 0, 0, 8, 8, 8, 8);

		if (Ball18Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 108,
					this.topPos + 210, 0, 0, 8, 8, 8, 8);

		if (Ball19Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 97,
					this.topPos + 210, 0, 0, 8, 8, 8, 8);

		if (Ball20Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 87,
					this.topPos + 208, 0, 0, 8, 8, 8, 8);

		if (Ball21Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 77,
					this.topPos + 205, 0, 0, 8, 8, 8, 8);

		if (Ball22Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 68,
					this.topPos + 199, 0, 0, 8, 8, 8, 8);

		if (Ball23Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 60,
					this.topPos + 192, 0, 0, 8, 8, 8, 8);

		if (Ball24Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 53,
					this.topPos + 185, 0, 0, 8, 8, 8, 8);

		if (Ball25Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 47,
					this.topPos + 176, 0, 0, 8, 8, 8, 8);

		if (Ball26Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 44,
					this.topPos + 166, 0, 0, 8, 8, 8, 8);

		if (Ball27Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 41,
					this.topPos + 156, 0, 0, 8, 8, 8, 8);

		if (Ball28Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 41,
					this.topPos + 145, 0, 0, 8, 8, 8, 8);

		if (Ball29Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 43,
					this.topPos + 135, 0, 0, 8, 8, 8, 8);

		if (Ball30Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 46,
					this.topPos + 125, 0, 0, 8, 8, 8, 8);

		if (Ball31Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 51,
					this.topPos + 116, 0, 0, 8, 8, 8, 8);

		if (Ball32Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 57,
					this.topPos + 108, 0, 0, 8, 8, 8, 8);

		if (Ball33Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 64,
					this.topPos + 100, 0, 0, 8, 8, 8, 8);

		if (Ball34Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 73,
					this.topPos + 94, 0, 0, 8, 8, 8, 8);

		if (Ball35Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 83,
					this.topPos + 90, 0, 0, 8, 8, 8, 8);

		if (Ball36Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/top.png"), this.leftPos + 92,
					this.topPos + 87, 0, 0, 8, 8, 8, 8);

		// Blending was enabled above; turning it off keeps later GUI drawing from inheriting it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 is GLFW's Escape: it closes the container through the player and consumes
		// the event instead of passing it to the base class.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// While the bet box has focus, every other key goes to it and its result is returned, so
		// keys the base class would act on reach the box instead.
		if (betroulette.isFocused())
			return betroulette.keyPressed(key, b, c);
		return super.keyPressed(key, b, c);
	}

	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		// super.resize re-runs init, which replaces the bet box with an empty one; saving the text
		// first and restoring it keeps what was typed. The restore runs with the guard flag false,
		// so the responder reports the value to the menu again.
		String betrouletteValue = betroulette.getValue();
		super.resize(minecraft, width, height);
		betroulette.setValue(betrouletteValue);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are relative to leftPos and topPos, because the base class translates
		// before calling this method; colours are packed ARGB ints.
		guiGraphics.drawString(this.font,
				Component.translatable("gui.semji_net.roulette.label_roulette_game"), 9, 59, -3355648, false);
		guiGraphics.drawString(this.font,
				Component.translatable("gui.semji_net.roulette.label_balance"), 232, 69, -3355648, false);
		// The balance value is fetched from the procedure on every frame and placed just right of
		// the balance label that starts at x 232.
		guiGraphics.drawString(this.font,
				BakiyealtinProcedure.execute(entity), 276, 69, -256, false);
		guiGraphics.drawString(this.font,
				Component.translatable("gui.semji_net.roulette.label_enter_your_bet_and_choose_your_c"), 231, 84, -16724992,
				false);
		guiGraphics.drawString(this.font,
				Component.translatable("gui.semji_net.roulette.label_good_luck"), 231, 94, -16724992, false);
		guiGraphics.drawString(this.font,
				Component.translatable("gui.semji_net.roulette.label_minimum_bet_5_gold"), 232, 106, -52429, false);
	}

	@Override
	public void init() {
		super.init();
		// Coordinates here are absolute, unlike in renderLabels, so leftPos and topPos are added;
		// super.init has already computed them at this point.
		betroulette = new EditBox(this.font, this.leftPos + 232, this.topPos + 122, 118, 18,
				Component.translatable("gui.semji_net.roulette.betroulette"));
		// Raises the length cap far above the default of 32 so long input is not cut off; the text
		// is passed on as typed, without parsing.
		betroulette.setMaxLength(8192);
		// Every edit is mirrored to the menu as element type 0 under the name betroulette, the
		// same key updateMenuState reads, unless the change came from updateMenuState itself.
		betroulette.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "betroulette", content, false);
		});
		betroulette.setHint(Component.translatable("gui.semji_net.roulette.betroulette"));
		this.addWidget(this.betroulette);
		// Top-right button: at x 408 with width 15 it ends at 423, inside the 425-pixel
		// background. Button ids 0 to 3 go to the carpi, black, green and red buttons in that
		// order.
		imagebutton_carpi = new ImageButton(this.leftPos + 408, this.topPos + 3, 15, 15,
				new WidgetSprites(
						ResourceLocation.parse("semji_net:textures/screens/carpi.png"),
						ResourceLocation.parse("semji_net:textures/screens/carpib.png")),
				e -> {
					// Local copies of the menu's block position; the message carries id 0 plus
					// this position to the server, and handleButtonAction runs the same action on
					// the client at once with identical arguments.
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new RouletteButtonMessage(0, x, y, z));
					RouletteButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			// Replaces the default sprite drawing with a blit stretched to the button's full size;
			// sprites.get returns the second texture when hovered or focused and the first
			// otherwise.
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0,
						this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_carpi);
		// The three colour buttons share x 210 and a 32x24 size and stack with 6-pixel gaps: green
		// at y 144, red at 174, black at 204, each 30 pixels below the one before.
		imagebutton_black = new ImageButton(this.leftPos + 210, this.topPos + 204, 32, 24,
				new WidgetSprites(
						ResourceLocation.parse("semji_net:textures/screens/black.png"),
						ResourceLocation.parse("semji_net:textures/screens/blackb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					// Id 1 identifies this button; the server and client handlers both receive the
					// same id and position.
					PacketDistributor.sendToServer(new RouletteButtonMessage(1, x, y, z));
					RouletteButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0,
						this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_black);
		imagebutton_green = new ImageButton(this.leftPos + 210, this.topPos + 144, 32, 24,
				new WidgetSprites(
						ResourceLocation.parse("semji_net:textures/screens/green.png"),
						ResourceLocation.parse("semji_net:textures/screens/greenb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					// Id 2 for this button, sent to the server and handled locally the same way as
					// the others.
					PacketDistributor.sendToServer(new RouletteButtonMessage(2, x, y, z));
					RouletteButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0,
						this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_green);
		imagebutton_red = new ImageButton(this.leftPos + 210, this.topPos + 174, 32, 24,
				new WidgetSprites(
						ResourceLocation.parse("semji_net:textures/screens/red.png"),
						ResourceLocation.parse("semji_net:textures/screens/redb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					// Id 3 for this button; the id is the only value that tells the four handlers
					// apart.
					PacketDistributor.sendToServer(new RouletteButtonMessage(3, x, y, z));
					RouletteButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0,
						this.width, this.height, this.width, this.height);
			}
		};
		// Unlike the bet box, buttons are added as renderable widgets, so super.render draws them.
		this.addRenderableWidget(imagebutton_red);
	}
}
