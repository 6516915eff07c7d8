/*
 * Shows the computer's desktop on the client and turns each icon click into a button message. The
 * id and the computer's block position are sent to the server, and the same action runs at once on
 * the client. The position comes from the menu built when the computer was used, and each message
 * carries it so the server acts on that computer. init places the icons relative to the centred
 * panel. Both init and containerTick ask the mod-presence procedures whether each bottom-row icon
 * should show, and renderLabels asks them again so a name draws only beside a shown icon.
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
import selbetor.network.AnaekranButtonMessage;
import selbetor.procedures.ReturnapotheosisProcedure;
import selbetor.procedures.ReturncreateProcedure;
import selbetor.procedures.ReturnfdProcedure;
import selbetor.procedures.ReturnframedProcedure;
import selbetor.procedures.ReturnmekanismProcedure;
import selbetor.world.inventory.AnaekranMenu;

/**
 * The computer's desktop: a 425x240 panel of sixteen 32x32 site icons, each with its name below.
 * Button ids follow AnaekranButtonMessage (0 SemjiNance ... 15 Premium). The icons of the five
 * other mods' shops (ids 8-12) sit on the bottom row and show only while that mod is present.
 */
public class AnaekranScreen extends AbstractContainerScreen<AnaekranMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position of the computer this desktop was opened from, copied from the menu; every
	 * button message carries it.
	 */
	private final int x, y, z;
	/**
	 * The client player, passed to handleButtonAction when a click is run locally.
	 */
	private final Player entity;
	/**
	 * Raised only for the length of an updateMenuState call, so it reads false at any other time.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Kept as fields so init can set the visibility of the five bottom-row icons after creating
	 * them, and containerTick can change it later.
	 */
	ImageButton imagebutton_semjinance;
	ImageButton imagebutton_semjibank;
	ImageButton imagebutton_semjiyemek;
	ImageButton imagebutton_semjibuild;
	ImageButton imagebutton_buyphone;
	ImageButton imagebutton_semjicasino;
	ImageButton imagebutton_semjiconstruction;
	ImageButton imagebutton_semjiredstone;
	ImageButton imagebutton_semjicreate;
	ImageButton imagebutton_semjidelight;
	ImageButton imagebutton_apotheosis;
	ImageButton imagebutton_semjimekanism;
	ImageButton imagebutton_framedblocks;
	ImageButton imagebutton_semjiclothing;
	ImageButton imagebutton_semjiwheels;
	ImageButton imagebutton_premium;

	/**
	 * The menu is built with a buffer holding the computer's position; the screen takes its copy
	 * of that position from the menu.
	 */
	public AnaekranScreen(AnaekranMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets the panel size before init runs, because super.init centres the panel using these
		// values.
		this.imageWidth = 425;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// No state is tracked here, so an update from the menu changes nothing on this screen.
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * The desktop background, drawn at the panel's full size.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/anaekran.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Background, widgets and labels are drawn first; the tooltip comes afterwards so it lies
		// on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Called by super.render before the widgets; gx and gy are the mouse position, which this
	 * panel does not use.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets any tint left by earlier drawing so the background shows its own colours.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Blending lets transparent parts of the texture show what is behind the panel.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture size is given as the panel size, so the whole image maps onto the panel: a
		// 425x240 file is drawn pixel for pixel from the panel's top-left corner.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Switched off again so later widgets and text are drawn without blending.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key 256 closes the container through the player, which also tells the server the menu is
		// closed. Returning true stops any further handling of that key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key gets the default container-screen handling.
		return super.keyPressed(key, b, c);
	}

	/**
	 * Called inside super.render after the widgets, with drawing shifted to the panel's top-left,
	 * so the coordinates here are panel-relative.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Each name sits under its icon; the names of hidden mod-shop icons are hidden with them.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.anaekran.label_semjinance"), 16, 56, -1, false);
		// Each name starts 8 pixels left of its icon and 4 below it. For example, an icon at (92,
		// 20) of size 32 puts its name at (84, 56).
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.anaekran.label_semjibank"), 84, 56, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.anaekran.label_semjiyemek"), 152, 56, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.anaekran.label_semjibuild"), 220, 56, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.anaekran.label_buyphone"), 288, 56, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.anaekran.label_semjicasino"), 356, 56, -1, false);
		// Second row: icons at y 85, names at y 121.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.anaekran.label_semjiconstruction"), 16, 121, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.anaekran.label_semjiredstone"), 84, 121, -1, false);
		// The same check that sets the icon's visibility, so the name and the icon appear
		// together.
		if (ReturncreateProcedure.execute()) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.anaekran.label_semjicreate"), 16, 186, -1, false);
		}
		if (ReturnfdProcedure.execute()) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.anaekran.label_semjidelight"), 84, 186, -1, false);
		}
		if (ReturnapotheosisProcedure.execute()) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.anaekran.label_apotheosis"), 152, 186, -1, false);
		}
		if (ReturnmekanismProcedure.execute()) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.anaekran.label_semjimekanism"), 220, 186, -1, false);
		}
		if (ReturnframedProcedure.execute()) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.anaekran.label_framedblocks"), 288, 186, -1, false);
		}
		// The rest of row two: clothing, wheels and premium sit in columns three to five, after
		// the construction and redstone names.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.anaekran.label_semjiclothing"), 152, 121, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.anaekran.label_semjiwheels"), 220, 121, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.anaekran.label_premium"), 288, 121, -1, false);
	}

	@Override
	public void init() {
		// super.init centres the panel by setting leftPos and topPos, and every icon position
		// below is offset from them. For example, a 480-wide screen gives leftPos (480-425)/2 =
		// 27, so the first icon lands at x 51.
		super.init();
		// The icons are added in button-id order; the id each one sends must match the procedure
		// AnaekranButtonMessage runs for it.
		imagebutton_semjinance = new ImageButton(this.leftPos + 24, this.topPos + 20, 32, 32,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/semjinanceicon.png"), ResourceLocation.parse("semji_net:textures/screens/semjinanceiconb.png")), e -> {
			// A snapshot of the computer position for this click; z is read from the field
			// directly.
			int x = AnaekranScreen.this.x;
			int y = AnaekranScreen.this.y;
			// The message tells the server which icon (id 0) was clicked and at which computer.
			PacketDistributor.sendToServer(new AnaekranButtonMessage(0, x, y, z));
			// The same action also runs at once on the client with the same id and position, so
			// each click is handled on both sides.
			AnaekranButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			// Drawn straight from the texture file rather than from a GUI sprite atlas, since the
			// sprites here are full texture paths.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Picks the hover texture (the second one given) while the button is hovered or
				// focused, and stretches it over the whole 32x32 button.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		// Registered as a renderable widget so that it is both drawn and clickable.
		this.addRenderableWidget(imagebutton_semjinance);
		// Columns are 68 pixels apart: 24, 92, 160, 228, 296, 364.
		imagebutton_semjibank = new ImageButton(this.leftPos + 92, this.topPos + 20, 32, 32,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/semjibankicon.png"), ResourceLocation.parse("semji_net:textures/screens/semjibankiconb.png")), e -> {
			int x = AnaekranScreen.this.x;
			int y = AnaekranScreen.this.y;
			// Id 1. Ids 1 to 7 and 13 to 15 follow the same pattern as id 0; only the id and the
			// position differ.
			PacketDistributor.sendToServer(new AnaekranButtonMessage(1, x, y, z));
			AnaekranButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_semjibank);
		imagebutton_semjiyemek = new ImageButton(this.leftPos + 160, this.topPos + 20, 32, 32,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/semjiyemekicon.png"), ResourceLocation.parse("semji_net:textures/screens/semjiyemekiconb.png")), e -> {
			int x = AnaekranScreen.this.x;
			int y = AnaekranScreen.this.y;
			PacketDistributor.sendToServer(new AnaekranButtonMessage(2, x, y, z));
			AnaekranButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_semjiyemek);
		imagebutton_semjibuild = new ImageButton(this.leftPos + 228, this.topPos + 20, 32, 32,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/semjibuildicon.png"), ResourceLocation.parse("semji_net:textures/screens/semjibuildiconb.png")), e -> {
			int x = AnaekranScreen.this.x;
			int y = AnaekranScreen.this.y;
			PacketDistributor.sendToServer(new AnaekranButtonMessage(3, x, y, z));
			AnaekranButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_semjibuild);
		// Id 4 in the fifth column; its hover texture follows the same name-plus-b pattern as the
		// others.
		imagebutton_buyphone = new ImageButton(this.leftPos + 296, this.topPos + 20, 32, 32,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/buyphoneicon.png"), ResourceLocation.parse("semji_net:textures/screens/buyphoneiconb.png")), e -> {
			int x = AnaekranScreen.this.x;
			int y = AnaekranScreen.this.y;
			PacketDistributor.sendToServer(new AnaekranButtonMessage(4, x, y, z));
			AnaekranButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyphone);
		// Id 5 is the last icon of the top row, at x 364, so its right edge at 396 stays inside
		// the 425-wide panel.
		imagebutton_semjicasino = new ImageButton(this.leftPos + 364, this.topPos + 20, 32, 32,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/semjicasinoicon.png"), ResourceLocation.parse("semji_net:textures/screens/semjicasinoiconb.png")), e -> {
			int x = AnaekranScreen.this.x;
			int y = AnaekranScreen.this.y;
			PacketDistributor.sendToServer(new AnaekranButtonMessage(5, x, y, z));
			AnaekranButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_semjicasino);
		// Row two starts at y 85, 65 pixels below row one; ids 6 and 7 fill its first two columns.
		imagebutton_semjiconstruction = new ImageButton(this.leftPos + 24, this.topPos + 85, 32, 32,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/semjiconstructionicon.png"), ResourceLocation.parse("semji_net:textures/screens/semjiconstructioniconb.png")), e -> {
			int x = AnaekranScreen.this.x;
			int y = AnaekranScreen.this.y;
			PacketDistributor.sendToServer(new AnaekranButtonMessage(6, x, y, z));
			AnaekranButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_semjiconstruction);
		// Id 7 sits in column two of row two.
		imagebutton_semjiredstone = new ImageButton(this.leftPos + 92, this.topPos + 85, 32, 32,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/semjiredstoneicon.png"), ResourceLocation.parse("semji_net:textures/screens/semjiredstoneiconb.png")), e -> {
			int x = AnaekranScreen.this.x;
			int y = AnaekranScreen.this.y;
			PacketDistributor.sendToServer(new AnaekranButtonMessage(7, x, y, z));
			AnaekranButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_semjiredstone);
		// Row three, at y 150, holds ids 8 to 12; these five icons send nothing unless their mod
		// check passes.
		imagebutton_semjicreate = new ImageButton(this.leftPos + 24, this.topPos + 150, 32, 32,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/semjicreateicon.png"), ResourceLocation.parse("semji_net:textures/screens/semjicreateiconb.png")), e -> {
			int x = AnaekranScreen.this.x;
			int y = AnaekranScreen.this.y;
			// Checked again at the click, as the icon may be hidden in the same tick.
			if (ReturncreateProcedure.execute()) {
				PacketDistributor.sendToServer(new AnaekranButtonMessage(8, x, y, z));
				AnaekranButtonMessage.handleButtonAction(entity, 8, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_semjicreate);
		imagebutton_semjidelight = new ImageButton(this.leftPos + 92, this.topPos + 150, 32, 32,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/semjidelighticon.png"), ResourceLocation.parse("semji_net:textures/screens/semjidelighticonb.png")), e -> {
			int x = AnaekranScreen.this.x;
			int y = AnaekranScreen.this.y;
			// The same guarded send as id 8, for id 9.
			if (ReturnfdProcedure.execute()) {
				PacketDistributor.sendToServer(new AnaekranButtonMessage(9, x, y, z));
				AnaekranButtonMessage.handleButtonAction(entity, 9, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_semjidelight);
		imagebutton_apotheosis = new ImageButton(this.leftPos + 160, this.topPos + 150, 32, 32,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/apotheosisicon.png"), ResourceLocation.parse("semji_net:textures/screens/apotheosisiconb.png")), e -> {
			int x = AnaekranScreen.this.x;
			int y = AnaekranScreen.this.y;
			// Id 10, guarded by its own mod check.
			if (ReturnapotheosisProcedure.execute()) {
				PacketDistributor.sendToServer(new AnaekranButtonMessage(10, x, y, z));
				AnaekranButtonMessage.handleButtonAction(entity, 10, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_apotheosis);
		imagebutton_semjimekanism = new ImageButton(this.leftPos + 228, this.topPos + 150, 32, 32,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/semjimekanismicon.png"), ResourceLocation.parse("semji_net:textures/screens/semjimekanismiconb.png")), e -> {
			int x = AnaekranScreen.this.x;
			int y = AnaekranScreen.this.y;
			// Id 11, guarded the same way.
			if (ReturnmekanismProcedure.execute()) {
				PacketDistributor.sendToServer(new AnaekranButtonMessage(11, x, y, z));
				AnaekranButtonMessage.handleButtonAction(entity, 11, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_semjimekanism);
		imagebutton_framedblocks = new ImageButton(this.leftPos + 296, this.topPos + 150, 32, 32,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/framedblocksicon.png"), ResourceLocation.parse("semji_net:textures/screens/framedblocksiconb.png")), e -> {
			int x = AnaekranScreen.this.x;
			int y = AnaekranScreen.this.y;
			// Id 12 is the last guarded icon; when all five checks are false, the bottom row is
			// empty.
			if (ReturnframedProcedure.execute()) {
				PacketDistributor.sendToServer(new AnaekranButtonMessage(12, x, y, z));
				AnaekranButtonMessage.handleButtonAction(entity, 12, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_framedblocks);
		// Ids 13 to 15 go back up to row two and fill columns three to five after ids 6 and 7, so
		// the ids do not follow screen order.
		imagebutton_semjiclothing = new ImageButton(this.leftPos + 160, this.topPos + 85, 32, 32,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/semjiclothingicon.png"), ResourceLocation.parse("semji_net:textures/screens/semjiclothingiconb.png")), e -> {
			int x = AnaekranScreen.this.x;
			int y = AnaekranScreen.this.y;
			PacketDistributor.sendToServer(new AnaekranButtonMessage(13, x, y, z));
			AnaekranButtonMessage.handleButtonAction(entity, 13, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_semjiclothing);
		// Id 14 sits in row two, column four.
		imagebutton_semjiwheels = new ImageButton(this.leftPos + 228, this.topPos + 85, 32, 32,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/semjiwheelsicon.png"), ResourceLocation.parse("semji_net:textures/screens/semjiwheelsiconb.png")), e -> {
			int x = AnaekranScreen.this.x;
			int y = AnaekranScreen.this.y;
			PacketDistributor.sendToServer(new AnaekranButtonMessage(14, x, y, z));
			AnaekranButtonMessage.handleButtonAction(entity, 14, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_semjiwheels);
		// Id 15 sits in row two, column five; the sixth column of rows two and three stays empty.
		imagebutton_premium = new ImageButton(this.leftPos + 296, this.topPos + 85, 32, 32,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/premiumicon.png"), ResourceLocation.parse("semji_net:textures/screens/premiumiconb.png")), e -> {
			int x = AnaekranScreen.this.x;
			int y = AnaekranScreen.this.y;
			PacketDistributor.sendToServer(new AnaekranButtonMessage(15, x, y, z));
			AnaekranButtonMessage.handleButtonAction(entity, 15, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		// All sixteen widgets exist before the visibility is set below, because hiding them needs
		// the button fields filled.
		this.addRenderableWidget(imagebutton_premium);
		// The other mods' shop icons show only while that mod is present; containerTick keeps this
		// up to date.
		this.imagebutton_semjicreate.visible = ReturncreateProcedure.execute();
		// A hidden button is neither drawn nor clickable. Each check is evaluated again whenever
		// init runs, for example after a window resize.
		this.imagebutton_semjidelight.visible = ReturnfdProcedure.execute();
		this.imagebutton_apotheosis.visible = ReturnapotheosisProcedure.execute();
		this.imagebutton_semjimekanism.visible = ReturnmekanismProcedure.execute();
		this.imagebutton_framedblocks.visible = ReturnframedProcedure.execute();
	}

	@Override
	protected void containerTick() {
		// Runs once per client tick while the screen is open, so an icon follows its mod check
		// within a tick without reopening the desktop.
		super.containerTick();
		// Reassigned every tick even when unchanged, so the five procedure calls run each tick.
		this.imagebutton_semjicreate.visible = ReturncreateProcedure.execute();
		this.imagebutton_semjidelight.visible = ReturnfdProcedure.execute();
		this.imagebutton_apotheosis.visible = ReturnapotheosisProcedure.execute();
		this.imagebutton_semjimekanism.visible = ReturnmekanismProcedure.execute();
		// If a check changes while the screen is open, the icon and its name change together,
		// because renderLabels asks the same procedures.
		this.imagebutton_framedblocks.visible = ReturnframedProcedure.execute();
	}
}
