/*
 * Shows a centred 425 by 240 panel holding nine text buttons in a three-by-three grid and one
 * small image button, and marks some buttons with a label while a check on the player holds. A
 * click sends a BuySportsButtonMessage with a numeric id and the menu's block position to the
 * server, then runs that class's handleButtonAction locally with the same values. The constructor
 * copies position and player from the BuySportsMenu; init relies on super.init having run, and
 * renderLabels re-evaluates seven procedure checks on every frame.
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
import selbetor.network.BuySportsButtonMessage;
import selbetor.procedures.AquaconProcedure;
import selbetor.procedures.BlackconProcedure;
import selbetor.procedures.BlueconProcedure;
import selbetor.procedures.GreenconProcedure;
import selbetor.procedures.LimeconProcedure;
import selbetor.procedures.PinkconProcedure;
import selbetor.procedures.RedconProcedure;
import selbetor.world.inventory.BuySportsMenu;

/**
 * Sports car page of the Semji Wheels site: ids 0-8 set the vehicle colour (aqua, black, blue,
 * green, lime, orange, pink, red, white), "Selected" shows under the chosen one where a *con
 * procedure exists, id 9 returns to the index. Nothing is sold.
 */
public class BuySportsScreen extends AbstractContainerScreen<BuySportsMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block coordinates taken from the menu; they are never changed and go into every message and
	 * local handler call.
	 */
	private final int x, y, z;
	/**
	 * The menu's player, passed to each of the seven *con procedures while drawing labels and to
	 * handleButtonAction on click.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	Button button_aqua;
	Button button_black;
	Button button_blue;
	Button button_green;
	Button button_lime;
	Button button_orange;
	Button button_pink;
	Button button_red;
	Button button_white;
	ImageButton imagebutton_geri;

	public BuySportsScreen(BuySportsMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These must be set before init so the base init can centre the panel; a window 300 pixels
		// tall gives topPos = (300 - 240) / 2 = 30.
		this.imageWidth = 425;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/buy_sports.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Background, widgets and labels come from the base render; tooltips follow so nothing
		// covers them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Clears any leftover tint and enables standard alpha blending so transparent areas of
		// both images let the background through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Region and texture size are both the panel size, so the full image is stretched exactly
		// over the panel.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/wheelslogo.png"), this.leftPos + 20, this.topPos + 20, 0, 0, 24, 24, 24, 24);
		// Blending is switched off again so widgets and text drawn later in the frame are not
		// blended.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// For key code 256 the container is closed through the player and true is returned, so the
		// base screen never sees that key; all other keys go to super.keyPressed.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to the panel, whereas the button bounds in init are
		// absolute; each colour is an ARGB int whose full alpha byte makes it negative.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.buy_sports.label_semji_wheels"), 50, 28, -3407668, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.buy_sports.label_sports_car"), 20, 52, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.buy_sports.label_choose_a_colour"), 20, 66, -12829636, false);
		// Checked each frame, so the label tracks the procedure's current result; labels sit 23
		// pixels below their row's y, e.g. black's row starts at 84, so its label is at 107 under
		// the x 115 column.
		if (AquaconProcedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.buy_sports.label_selected"), 20, 107, -16724992, false);
		if (BlackconProcedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.buy_sports.label_selected1"), 115, 107, -16724992, false);
		if (BlueconProcedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.buy_sports.label_selected2"), 210, 107, -16724992, false);
		if (GreenconProcedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.buy_sports.label_selected3"), 20, 143, -16724992, false);
		if (LimeconProcedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.buy_sports.label_selected4"), 115, 143, -16724992, false);
		if (PinkconProcedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.buy_sports.label_selected5"), 20, 179, -16724992, false);
		// No check exists for orange or white, so those two buttons, in the x 210 column of the
		// lower rows, never show a label.
		if (RedconProcedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.buy_sports.label_selected6"), 115, 179, -16724992, false);
	}

	@Override
	public void init() {
		// The base init sets leftPos and topPos, which every bounds call below adds, so it has to
		// run before any widget is built.
		super.init();
		// Grid columns are at x 20, 115 and 210, rows at y 84, 120 and 156, each button 80 by 20;
		// ids go row by row, so pink in row 2, column 0 gets 2 * 3 + 0 = 6.
		button_aqua = Button.builder(Component.translatable("gui.semji_net.buy_sports.button_aqua"), e -> {
			// The local x and y shadow the fields with the same values, while z is read from the
			// field, so all three match the menu.
			int x = BuySportsScreen.this.x;
			int y = BuySportsScreen.this.y;
			// Sending first and then calling the handler locally means the same action code runs
			// on the server and on this client with identical arguments.
			PacketDistributor.sendToServer(new BuySportsButtonMessage(0, x, y, z));
			BuySportsButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 20, this.topPos + 84, 80, 20).build();
		this.addRenderableWidget(button_aqua);
		button_black = Button.builder(Component.translatable("gui.semji_net.buy_sports.button_black"), e -> {
			int x = BuySportsScreen.this.x;
			int y = BuySportsScreen.this.y;
			PacketDistributor.sendToServer(new BuySportsButtonMessage(1, x, y, z));
			BuySportsButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 115, this.topPos + 84, 80, 20).build();
		this.addRenderableWidget(button_black);
		button_blue = Button.builder(Component.translatable("gui.semji_net.buy_sports.button_blue"), e -> {
			int x = BuySportsScreen.this.x;
			int y = BuySportsScreen.this.y;
			PacketDistributor.sendToServer(new BuySportsButtonMessage(2, x, y, z));
			BuySportsButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 210, this.topPos + 84, 80, 20).build();
		this.addRenderableWidget(button_blue);
		button_green = Button.builder(Component.translatable("gui.semji_net.buy_sports.button_green"), e -> {
			int x = BuySportsScreen.this.x;
			int y = BuySportsScreen.this.y;
			PacketDistributor.sendToServer(new BuySportsButtonMessage(3, x, y, z));
			BuySportsButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 20, this.topPos + 120, 80, 20).build();
		this.addRenderableWidget(button_green);
		button_lime = Button.builder(Component.translatable("gui.semji_net.buy_sports.button_lime"), e -> {
			int x = BuySportsScreen.this.x;
			int y = BuySportsScreen.this.y;
			PacketDistributor.sendToServer(new BuySportsButtonMessage(4, x, y, z));
			BuySportsButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 115, this.topPos + 120, 80, 20).build();
		this.addRenderableWidget(button_lime);
		button_orange = Button.builder(Component.translatable("gui.semji_net.buy_sports.button_orange"), e -> {
			int x = BuySportsScreen.this.x;
			int y = BuySportsScreen.this.y;
			PacketDistributor.sendToServer(new BuySportsButtonMessage(5, x, y, z));
			BuySportsButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 210, this.topPos + 120, 80, 20).build();
		this.addRenderableWidget(button_orange);
		button_pink = Button.builder(Component.translatable("gui.semji_net.buy_sports.button_pink"), e -> {
			int x = BuySportsScreen.this.x;
			int y = BuySportsScreen.this.y;
			PacketDistributor.sendToServer(new BuySportsButtonMessage(6, x, y, z));
			BuySportsButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).bounds(this.leftPos + 20, this.topPos + 156, 80, 20).build();
		this.addRenderableWidget(button_pink);
		button_red = Button.builder(Component.translatable("gui.semji_net.buy_sports.button_red"), e -> {
			int x = BuySportsScreen.this.x;
			int y = BuySportsScreen.this.y;
			PacketDistributor.sendToServer(new BuySportsButtonMessage(7, x, y, z));
			BuySportsButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).bounds(this.leftPos + 115, this.topPos + 156, 80, 20).build();
		this.addRenderableWidget(button_red);
		// White takes id 8, the last in the grid, leaving id 9 for the image button.
		button_white = Button.builder(Component.translatable("gui.semji_net.buy_sports.button_white"), e -> {
			int x = BuySportsScreen.this.x;
			int y = BuySportsScreen.this.y;
			PacketDistributor.sendToServer(new BuySportsButtonMessage(8, x, y, z));
			BuySportsButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).bounds(this.leftPos + 210, this.topPos + 156, 80, 20).build();
		this.addRenderableWidget(button_white);
		// Image button 24 by 16 at the panel's lower left sending id 9; the first sprite is the
		// normal look, the second is used when hovered or focused.
		imagebutton_geri = new ImageButton(this.leftPos + 17, this.topPos + 199, 24, 16,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/geri.png"), ResourceLocation.parse("semji_net:textures/screens/geribas.png")), e -> {
					int x = BuySportsScreen.this.x;
					int y = BuySportsScreen.this.y;
					PacketDistributor.sendToServer(new BuySportsButtonMessage(9, x, y, z));
					BuySportsButtonMessage.handleButtonAction(entity, 9, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// The sprite is drawn as a whole png texture sized to the widget at getX and getY;
				// the x and y parameters are the mouse position and go unused.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_geri);
	}
}
