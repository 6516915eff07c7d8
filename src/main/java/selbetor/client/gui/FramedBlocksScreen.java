/*
 * A container screen that draws a two-layer background, a fixed set of translated labels and three
 * player-derived values, and twenty-one image buttons. Twenty buttons share one sprite pair and
 * sit in a grid of four columns by five rows; the twenty-first sits in the top-right corner. Every
 * click does the same two things: it sends a FramedBlocksButtonMessage carrying the button's
 * numeric ID and the menu's block position to the server, then passes the same arguments to
 * FramedBlocksButtonMessage.handleButtonAction on the client. All positions are offsets from
 * leftPos/topPos, so the whole layout moves together when the screen is centred.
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
import selbetor.network.FramedBlocksButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.procedures.IsimgenelProcedure;
import selbetor.procedures.PurchasesleftProcedure;
import selbetor.world.inventory.FramedBlocksMenu;

/**
 * The screen is bound to FramedBlocksMenu, and every piece of context it needs (level, block
 * position, player) is copied from that menu in the constructor. It also implements the mod's
 * ScreenAccessor hook.
 */
public class FramedBlocksScreen extends AbstractContainerScreen<FramedBlocksMenu> implements SelbeTorModScreens.ScreenAccessor {
	/**
	 * The level from the menu. It is stored for parity with the menu, but no method shown here
	 * reads it.
	 */
	private final Level world;
	/**
	 * The block position the menu was opened at. Every button click copies these three values into
	 * its outgoing message.
	 */
	private final int x, y, z;
	/**
	 * The player the menu belongs to. The label procedures read it every frame, and the
	 * client-side button handler receives it on each click.
	 */
	private final Player entity;

	private boolean menuStateUpdateActive = false;

	/**
	 * One field per button, assigned in init. Each field is overwritten whenever init runs again,
	 * for example after a window resize.
	 */
	ImageButton imagebutton_satinal;
	ImageButton imagebutton_carpi;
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
	 * The menu is the only source of position and player data; this screen has no other way to
	 * learn where it was opened.
	 */
	public FramedBlocksScreen(FramedBlocksMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// AbstractContainerScreen centres the panel from these sizes in super.init: leftPos =
		// (width - 425) / 2 and topPos = (height - 240) / 2. For example, a scaled width of 480
		// gives leftPos = 27.
		this.imageWidth = 425;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		this.menuStateUpdateActive = true;
		this.menuStateUpdateActive = false;
	}

	/**
	 * Parsed once and shared by all instances. renderBg blits it at exactly imageWidth ×
	 * imageHeight.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/framed_blocks.png");

	/**
	 * super.render draws the background, the widgets, the slots and the labels. The tooltip for a
	 * hovered slot item must be drawn after that, or the panel would cover it.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets any colour tint left over from earlier draws, so both textures appear with their
		// own colours.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Blending is on so that transparent pixels in the PNGs let whatever is underneath show
		// through. It is turned off again at the end, so later draws are not affected.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture size passed equals the drawn size, so the whole 425 × 240 image maps
		// one-to-one onto the panel with no tiling or scaling.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight,
				this.imageWidth, this.imageHeight);
		// A second layer is drawn over the first, one pixel further left and one pixel wider (426
		// px), so it covers the base layer's full width. Its location is parsed again on every
		// frame rather than cached.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/framedblocksgui.png"), this.leftPos - 1, this.topPos + 0, 0, 0, 426, 240, 426, 240);
		// Restores the default state that was changed just above.
		RenderSystem.disableBlend();
	}

	/**
	 * Key 256 is GLFW's Escape code. Every other key goes to the parent class, which still handles
	 * things such as the inventory key.
	 */
	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			// Closing through the player, rather than just removing the screen, also closes the
			// container menu on the server side. Returning true stops Escape from being handled a
			// second time.
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * Label coordinates here are relative to the panel's top-left corner, because the container
	 * screen shifts the drawing origin to leftPos/topPos before calling this method. The colours
	 * are packed ARGB ints with alpha 0xFF, which makes them negative as Java ints. For example,
	 * -65536 is 0xFFFF0000. The final false turns off the text shadow.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// This intro line and the one drawn last (y 71) form a two-line block at x 9. Together
		// they fill the gap above the first grid row.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_aninda_doy"), 9, 61, -256, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_bakiyeniz"), 255, 82, -6711040, false);
		// The value is computed by calling the procedure with the player on every frame, so any
		// change to the balance shows up without reopening the screen. It sits 45 px to the right
		// of its caption at (255, 82).
		guiGraphics.drawString(this.font, BakiyealtinProcedure.execute(entity), 300, 82, -256, false);
		// Grid labels use columns at x 30, 90, 150 and 210, and rows at y 84, 115, 146, 177 and
		// 208, a step of 31. Each label sits exactly 10 px above the button created for the same
		// cell in init. For example, this label at (30, 84) belongs to button ID 0 at (30, 94).
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_1_adtin"), 30, 84, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_semjiyemeke_hos_geldiniz_sayin"), 255, 56, -6711040, false);
		// Like the balance, the player-derived text is recomputed on every frame from the stored
		// player.
		guiGraphics.drawString(this.font, IsimgenelProcedure.execute(entity), 283, 65, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_1_gold"), 30, 115, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_1_gold1"), 30, 146, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_1_gold2"), 30, 177, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_1_gold3"), 30, 208, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_1_gold4"), 90, 84, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_1_gold5"), 90, 115, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_1_gold6"), 90, 146, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_1_gold7"), 90, 177, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_1_gold8"), 90, 208, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_1_gold9"), 150, 84, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_1_gold10"), 150, 115, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_1_gold11"), 150, 146, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_1_gold12"), 150, 177, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_1_gold13"), 150, 208, -16724992, false);
		// The fourth column starts here at x 210. Its five labels belong to button IDs 16 to 20,
		// created in the same top-to-bottom order.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_2_gold"), 210, 84, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_2_gold1"), 210, 115, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_2_gold2"), 210, 146, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_10_gold"), 210, 177, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_128_gold"), 210, 208, -16724992, false);
		// This text and the greeting at (255, 56) and the name at (283, 65) all share the
		// right-hand panel area, starting at x 255.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_you_can_make_only_8_purchases"), 255, 65, -6711040, false);
		// A caption drawn in red (0xFFFF0000), with the procedure value placed 10 px directly
		// beneath it.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_purchases_left_for_today"), 253, 104, -65536, false);
		// The live count of today's purchases left (Purchaseleft, shared with the food shop).
		guiGraphics.drawString(this.font, PurchasesleftProcedure.execute(entity), 253, 114, -65536, false);
		// The second line of the intro block that starts at (9, 61).
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.framed_blocks.label_and_decorate_everything"), 9, 71, -256, false);
	}

	/**
	 * Buttons are created in a fixed order that sets their IDs. In the first column, IDs 0, 2, 3,
	 * 4 and 5 run top to bottom, with ID 1 taken by the close button. The second column uses 6 to
	 * 10, the third 11 to 15 and the fourth 16 to 20. For any cell, the ID therefore comes from
	 * its column and row; for example, (150, 125) is ID 12.
	 */
	@Override
	public void init() {
		// super.init must run first, because it computes leftPos and topPos. Every absolute button
		// position below depends on those values.
		super.init();
		// The top-left buy button, 32 × 11 px, sitting 10 px below its label at (30, 84). The two
		// sprites are the normal look and the hovered-or-focused look.
		imagebutton_satinal = new ImageButton(this.leftPos + 30, this.topPos + 94, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					// The ID is the only thing that tells the receiver which button was pressed.
					// The other message fields are the same for every button on this screen.
					int buttonID = 0;
					// The local variables have the same names as the screen's fields, so the
					// fields are read through FramedBlocksScreen.this. This captures the menu's
					// block position, not any position tied to the button.
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			// This replaces ImageButton's default sprite-atlas draw. It blits the chosen location
			// as a plain texture file, which fits the full textures/...png paths given to
			// WidgetSprites. Because the texture size equals the widget size, the whole image is
			// stretched onto the 32 × 11 button.
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// sprites.get picks the second sprite whenever the button is hovered or
				// keyboard-focused. A two-sprite WidgetSprites reuses the first sprite for the
				// disabled state.
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		// Registering the button makes the parent screen draw it and route clicks and focus to it.
		// It also puts the button in the list that init clears before rebuilding.
		this.addRenderableWidget(imagebutton_satinal);
		// The close-style button, 15 × 15 px at (407, 3). Its right edge lands at 422, inside the
		// 425 px panel. It sends ID 1 through the same message path as the grid buttons, so
		// whatever happens on click is decided by the handlers for that ID.
		imagebutton_carpi = new ImageButton(this.leftPos + 407, this.topPos + 3, 15, 15,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/carpi.png"), ResourceLocation.parse("semji_net:textures/screens/carpib.png")), e -> {
					int buttonID = 1;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_carpi);
		// The first column continues here with ID 2. The y position steps by 31 each row (125,
		// 156, 187, 218), matching the label rows plus 10.
		imagebutton_buyfood = new ImageButton(this.leftPos + 30, this.topPos + 125, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 2;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood);
		imagebutton_buyfood1 = new ImageButton(this.leftPos + 30, this.topPos + 156, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 3;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood1);
		imagebutton_buyfood2 = new ImageButton(this.leftPos + 30, this.topPos + 187, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 4;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood2);
		imagebutton_buyfood3 = new ImageButton(this.leftPos + 30, this.topPos + 218, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 5;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood3);
		// The second column starts at x 90 with ID 6. From here on, IDs run without gaps down each
		// column.
		imagebutton_buyfood4 = new ImageButton(this.leftPos + 90, this.topPos + 94, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 6;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood4);
		imagebutton_buyfood5 = new ImageButton(this.leftPos + 90, this.topPos + 125, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 7;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood5);
		imagebutton_buyfood6 = new ImageButton(this.leftPos + 90, this.topPos + 156, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 8;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood6);
		imagebutton_buyfood7 = new ImageButton(this.leftPos + 90, this.topPos + 187, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 9;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood7);
		imagebutton_buyfood8 = new ImageButton(this.leftPos + 90, this.topPos + 218, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 10;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood8);
		// The third column starts at x 150 with ID 11.
		imagebutton_buyfood9 = new ImageButton(this.leftPos + 150, this.topPos + 94, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 11;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood9);
		imagebutton_buyfood10 = new ImageButton(this.leftPos + 150, this.topPos + 125, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 12;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood10);
		imagebutton_buyfood11 = new ImageButton(this.leftPos + 150, this.topPos + 156, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 13;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood11);
		imagebutton_buyfood12 = new ImageButton(this.leftPos + 150, this.topPos + 187, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 14;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood12);
		imagebutton_buyfood13 = new ImageButton(this.leftPos + 150, this.topPos + 218, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 15;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood13);
		// The fourth column starts at x 210 with ID 16. Its row positions are the same as in the
		// other columns.
		imagebutton_buyfood14 = new ImageButton(this.leftPos + 210, this.topPos + 94, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 16;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood14);
		imagebutton_buyfood15 = new ImageButton(this.leftPos + 210, this.topPos + 125, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 17;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood15);
		imagebutton_buyfood16 = new ImageButton(this.leftPos + 210, this.topPos + 156, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 18;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood16);
		imagebutton_buyfood17 = new ImageButton(this.leftPos + 210, this.topPos + 187, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 19;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buyfood17);
		// The last grid cell, (210, 218), gets the highest ID, 20. Any handler that dispatches on
		// button ID needs a case for each of 0 to 20 to cover every button on this screen.
		imagebutton_buyfood18 = new ImageButton(this.leftPos + 210, this.topPos + 218, 32, 11,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")), e -> {
					int buttonID = 20;
					int x = FramedBlocksScreen.this.x;
					int y = FramedBlocksScreen.this.y;
					int z = FramedBlocksScreen.this.z;
					// Send to server
					PacketDistributor.sendToServer(new FramedBlocksButtonMessage(buttonID, x, y, z));

					// Handle action on client immediately
					FramedBlocksButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		// After this call all twenty-one widgets are registered. Because init is the only place
		// that builds them, a resize rebuilds every button with fresh positions and fresh
		// listeners.
		this.addRenderableWidget(imagebutton_buyfood18);
	}
}
