/*
 * Draws a 425 by 240 shop panel for a container menu and turns clicks on its image buttons into
 * numbered actions. The constructor copies the block position and the player from the menu. `init`
 * lays out one close button and twenty buy buttons, and each one sends its id with that position
 * to the server and also runs the same action locally through
 * `SemjiYemekButtonMessage.handleButtonAction`. `renderBg` paints two stacked textures. After it,
 * the base render pass calls `renderLabels`, which draws the fixed price labels and, on every
 * frame, the balance, name and purchase-limit text returned by procedure classes. Buttons and
 * price labels use the same offsets from the panel's top-left corner, so moving one means moving
 * its partner too.
 */
package selbetor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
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
import selbetor.network.SemjiYemekButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.procedures.IsimgenelProcedure;
import selbetor.procedures.PremiumLogic0Procedure;
import selbetor.procedures.PremiumLogic1Procedure;
import selbetor.procedures.PremiumLogic2Procedure;
import selbetor.procedures.PremiumLogic3Procedure;
import selbetor.procedures.PremiumLogic4Procedure;
import selbetor.procedures.PremiumLogicNot4Procedure;
import selbetor.procedures.PurchasesleftProcedure;
import selbetor.world.inventory.SemjiYemekMenu;

/**
 * Client screen for the SemjiYemek food shop: a 425x240 panel with a close button and a
 * 4-column by 5-row grid of buy buttons, each paired with a price label. Every button sends its
 * numeric id to the server with the container position.
 */
public class SemjiYemekScreen extends AbstractContainerScreen<SemjiYemekMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Container position taken from the menu. Every button sends these three values unchanged
	 * along with its own id.
	 */
	private final int x, y, z;
	/**
	 * The player passed to the label procedures on every frame and to the local
	 * `handleButtonAction` call on each click.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Buy button with id 0 in the top-left grid cell. The other buy buttons follow column by
	 * column.
	 */
	ImageButton imagebutton_satinal;
	/**
	 * Close-style button with id 1 in the panel's top-right corner.
	 */
	ImageButton imagebutton_carpi;
	/**
	 * Buy buttons for ids 2 to 20, in the order `init` creates them. The suffix is two less than
	 * the id, so `imagebutton_buyfood` sends 2 and `imagebutton_buyfood14` sends 16.
	 */
	ImageButton imagebutton_buyfood;
	ImageButton imagebutton_buyfood1;
	ImageButton imagebutton_buyfood2;
	ImageButton imagebutton_buyfood3;
	ImageButton imagebutton_buyfood4;
	ImageButton imagebutton_buyfood5;
	ImageButton imagebutton_buyfood6;
	ImageButton imagebutton_buyfood7;
	ImageButton imagebutton_buyfood8;
	ImageButton imagebutton_buyfood9;
	ImageButton imagebutton_buyfood10;
	ImageButton imagebutton_buyfood11;
	ImageButton imagebutton_buyfood12;
	ImageButton imagebutton_buyfood13;
	ImageButton imagebutton_buyfood14;
	ImageButton imagebutton_buyfood15;
	ImageButton imagebutton_buyfood16;
	ImageButton imagebutton_buyfood17;
	ImageButton imagebutton_buyfood18;

	/**
	 * Sets the panel size before `init` runs, because the base `init` centres the panel from
	 * `imageWidth` and `imageHeight`. For example, on an 854 by 480 scaled screen, `leftPos` =
	 * (854 - 425) / 2 = 214 and `topPos` = (480 - 240) / 2 = 120.
	 */
	public SemjiYemekScreen(SemjiYemekMenu container, Inventory inventory, Component text) {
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
	 * Full-panel texture, drawn first in `renderBg` at exactly the panel size.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/semji_yemek.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The base call draws the background, the widgets and then the labels. The tooltip comes
		// after it so that it sits on top of all of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Reset the tint to opaque white so the textures keep their own colours, and turn on
		// standard alpha blending so their transparent pixels let what is underneath show through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The region size equals the declared texture size (425 by 240), so the whole texture is
		// drawn once at 1:1.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);

		// Second layer, drawn over the first, one pixel further left and one pixel wider. Both
		// therefore end at the same right edge: `leftPos` - 1 + 426 = `leftPos` + 425.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjiyemekgui.png"), this.leftPos - 1, this.topPos + 0, 0, 0,
				426, 240, 426, 240);

		// Turn blending back off so that later drawing does not inherit it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Closing through the player ends the open container rather than only dropping the
			// screen. Returning true keeps the key from also reaching the base handler.
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key keeps the default container-screen handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to the panel's top-left corner, because the base render
		// shifts the drawing origin by `leftPos` and `topPos` before calling this method. The
		// colours are packed ARGB ints with alpha 0xFF, which makes them negative as signed ints;
		// for example, -256 is 0xFFFFFF00. The final false draws the text without a drop shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_aninda_doy"), 5, 58, -26113, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_bakiyeniz"), 255, 80, -6711040, false);
		// The balance text is recomputed from the player on every frame, so it follows changes
		// without reopening the screen. It sits 45 pixels to the right of its caption at (255,
		// 80).
		guiGraphics.drawString(this.font, BakiyealtinProcedure.execute(entity), 300, 80, -256, false);
		// Price labels form the same 4 by 5 grid as the buy buttons: x = 30, 90, 150 or 210 and y
		// = 84 + 31 * row, each one 10 pixels above its button. For instance, this label at (30,
		// 84) belongs to the id 0 button at (30, 94).
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_1_adtin"), 30, 84, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_semjiyemeke_hos_geldiniz_sayin"), 255, 56, -65281, false);
		// The name line is placed 9 pixels below the greeting at (255, 56) and, like the balance,
		// is fetched again on every frame.
		guiGraphics.drawString(this.font, IsimgenelProcedure.execute(entity), 255, 65, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_1_gold"), 30, 115, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_1_gold1"), 30, 146, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_1_gold2"), 30, 177, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_1_gold3"), 30, 208, -16724992, false);
		// Second column of price labels (x = 90), above the buttons with ids 6 to 10.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_1_gold4"), 90, 84, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_1_gold5"), 90, 115, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_1_gold6"), 90, 146, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_1_gold7"), 90, 177, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_1_gold8"), 90, 208, -16724992, false);
		// Third column of price labels (x = 150), above the buttons with ids 11 to 15.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_1_gold9"), 150, 84, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_1_gold10"), 150, 115, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_1_gold11"), 150, 146, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_1_gold12"), 150, 177, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_1_gold13"), 150, 208, -16724992, false);
		// Fourth column of price labels (x = 210), above the buttons with ids 16 to 20. Its last
		// label, at (210, 208), sits above button 20 at (210, 218).
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_2_gold"), 210, 84, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_2_gold1"), 210, 115, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_2_gold2"), 210, 146, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_10_gold"), 210, 177, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_128_gold"), 210, 208, -16724992, false);
		// The limit messages for the different conditions all share the point (255, 98). What
		// appears there therefore depends only on which of the `PremiumLogic` procedures return
		// true for this player on this frame.
		if (PremiumLogic0Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_you_can_make_only_8_purchases"), 255, 98, -39169, false);
		// The caption and the remaining-count value are guarded by the same condition, evaluated
		// separately for each, so they appear and disappear together. The count is drawn at x =
		// 390, to the right of the caption that starts at 255.
		if (PremiumLogicNot4Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_purchases_left_for_today"), 255, 122, -3407668, false);
		if (PremiumLogicNot4Procedure.execute(entity))
			guiGraphics.drawString(this.font, PurchasesleftProcedure.execute(entity), 390, 122, -26113, false);
		if (PremiumLogic1Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_you_can_make_only_16_purchases_per_day"), 255, 98, -39169, false);
		if (PremiumLogic2Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_you_can_make_only_24_purchases_per_day"), 255, 98, -39169, false);
		if (PremiumLogic3Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_you_can_make_only_32_purchases_per_day"), 255, 98, -39169, false);
		// This condition also gates a second line at y = 107, nine pixels below the shared message
		// line.
		if (PremiumLogic4Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_you_can_make_infinite_purchases"), 255, 98, -39169, false);
		if (PremiumLogic4Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_yemek.label_thanks_to_your_premium_tier"), 255, 107, -39169, false);
	}

	@Override
	public void init() {
		// `super.init()` must run first, because it computes `leftPos` and `topPos` from the panel
		// size and every button position below is an offset from them. `init` runs again when the
		// window is resized, so the buttons are rebuilt with fresh positions each time.
		super.init();
		// Buy button with id 0, in the top-left cell at offset (30, 94) and 32 by 11 pixels in
		// size. The first texture is shown normally and the second while the button is hovered or
		// focused.
		imagebutton_satinal = new ImageButton(this.leftPos + 30, this.topPos + 94, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					// Local copies of the stored position, which shadow the fields. They are sent
					// exactly as the menu supplied them.
					int x = this.x;
					int y = this.y;
					int z = this.z;
					// The id goes to the server in a packet, and the same action then runs on the
					// client through `handleButtonAction` with identical arguments. A click
					// therefore reaches both sides.
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(0, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Draws the selected texture as a standalone image stretched to the button's size
				// instead of using the base class's sprite drawing. The 32 by 11 region equals the
				// texture size given, so it is drawn at 1:1.
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_satinal);
		// Close-style button with id 1, 15 by 15 at (407, 3). Its right edge lands at 422, three
		// pixels inside the 425-wide panel. It only sends its id; nothing in this handler closes
		// the screen.
		imagebutton_carpi = new ImageButton(this.leftPos + 407, this.topPos + 3, 15, 15,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/carpi.png"), ResourceLocation.parse("semji_net:textures/screens/carpib.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(1, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_carpi);
		// Id 2: first column, second row. Each row sits 31 pixels below the previous one (94, 125,
		// 156, 187, 218).
		imagebutton_buyfood = new ImageButton(this.leftPos + 30, this.topPos + 125, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(2, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood);
		// Id 3: first column, third row, at y offset 156.
		imagebutton_buyfood1 = new ImageButton(this.leftPos + 30, this.topPos + 156, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(3, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood1);
		// Id 4: first column, fourth row, at y offset 187.
		imagebutton_buyfood2 = new ImageButton(this.leftPos + 30, this.topPos + 187, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(4, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 4, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood2);
		// Id 5: bottom of the first column. Its bottom edge is at 218 + 11 = 229, inside the
		// 240-high panel.
		imagebutton_buyfood3 = new ImageButton(this.leftPos + 30, this.topPos + 218, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(5, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 5, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood3);
		// Id 6 starts the second column, 60 pixels to the right of the first (x offset 90), in the
		// top row.
		imagebutton_buyfood4 = new ImageButton(this.leftPos + 90, this.topPos + 94, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(6, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 6, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood4);
		// Id 7: second column, second row, at (90, 125).
		imagebutton_buyfood5 = new ImageButton(this.leftPos + 90, this.topPos + 125, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(7, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 7, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood5);
		// Id 8: second column, third row, at (90, 156).
		imagebutton_buyfood6 = new ImageButton(this.leftPos + 90, this.topPos + 156, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(8, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 8, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood6);
		// Id 9: second column, fourth row, at (90, 187).
		imagebutton_buyfood7 = new ImageButton(this.leftPos + 90, this.topPos + 187, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(9, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 9, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood7);
		// Id 10: bottom of the second column, at (90, 218).
		imagebutton_buyfood8 = new ImageButton(this.leftPos + 90, this.topPos + 218, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(10, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 10, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood8);
		// Id 11 starts the third column at x offset 150, in the top row.
		imagebutton_buyfood9 = new ImageButton(this.leftPos + 150, this.topPos + 94, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(11, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 11, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood9);
		// Id 12: third column, second row, at (150, 125).
		imagebutton_buyfood10 = new ImageButton(this.leftPos + 150, this.topPos + 125, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(12, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 12, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood10);
		// Id 13: third column, third row, at (150, 156).
		imagebutton_buyfood11 = new ImageButton(this.leftPos + 150, this.topPos + 156, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(13, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 13, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood11);
		// Id 14: third column, fourth row, at (150, 187).
		imagebutton_buyfood12 = new ImageButton(this.leftPos + 150, this.topPos + 187, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(14, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 14, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood12);
		// Id 15: bottom of the third column, at (150, 218).
		imagebutton_buyfood13 = new ImageButton(this.leftPos + 150, this.topPos + 218, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(15, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 15, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood13);
		// Id 16 starts the fourth column at x offset 210. This column's buttons end at x 242, left
		// of the text block that begins at 255.
		imagebutton_buyfood14 = new ImageButton(this.leftPos + 210, this.topPos + 94, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(16, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 16, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood14);
		// Id 17: fourth column, second row, at (210, 125).
		imagebutton_buyfood15 = new ImageButton(this.leftPos + 210, this.topPos + 125, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(17, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 17, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood15);
		// Id 18: fourth column, third row, at (210, 156).
		imagebutton_buyfood16 = new ImageButton(this.leftPos + 210, this.topPos + 156, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(18, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 18, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood16);
		// Id 19: fourth column, fourth row, at (210, 187).
		imagebutton_buyfood17 = new ImageButton(this.leftPos + 210, this.topPos + 187, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(19, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 19, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood17);
		// Id 20, the last cell: fourth column, bottom row, at (210, 218). It is the highest id
		// this screen sends.
		imagebutton_buyfood18 = new ImageButton(this.leftPos + 210, this.topPos + 218, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new SemjiYemekButtonMessage(20, x, y, z));
					SemjiYemekButtonMessage.handleButtonAction(entity, 20, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		// A widget is drawn and receives clicks only once it has been added. A button that was
		// built but not added would never respond.
		this.addRenderableWidget(imagebutton_buyfood18);
	}
}
