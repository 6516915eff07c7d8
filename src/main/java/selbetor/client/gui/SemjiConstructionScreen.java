/*
 * Draws the construction index panel over a container menu and turns each category click into a
 * numbered button action. The constructor copies the block position and player from the menu and
 * fixes the panel size. init then places the four category buttons and the close icon relative to
 * the centered panel. Every frame, renderBg paints the background, the frame and the four
 * previews, and renderLabels writes the title, the player's gold balance and a prompt. A click
 * sends the button id with the stored position to the server and also runs the same handler on the
 * client right away.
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
import selbetor.network.SemjiConstructionButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.world.inventory.SemjiConstructionMenu;

/**
 * The SemjiConstruction index: the gold balance, one preview and one button per category (ids 0
 * houses, 1 barns, 2 factories, 3 farmland) and the close icon (id 4).
 */
public class SemjiConstructionScreen extends AbstractContainerScreen<SemjiConstructionMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position taken from the menu. Every button packet carries it unchanged.
	 */
	private final int x, y, z;
	/**
	 * Player whose balance is shown and who is passed to each local button handler.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	Button button_houses;
	Button button_barns;
	Button button_factories;
	Button button_farmland;
	ImageButton imagebutton_carpi;

	public SemjiConstructionScreen(SemjiConstructionMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set in the constructor, before init runs, so the base class can center the panel.
		// leftPos becomes (screen width - 425) / 2, so a 480-wide screen gives 27.
		this.imageWidth = 425;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Background drawn first at the full panel size. The frame and previews in renderBg are
	 * painted over it.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/semji_construction.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The base render draws background, widgets and labels. The tooltip is drawn afterwards so
		// it sits on top of all of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// A white shader color and standard blending let transparent pixels in the textures show
		// what lies beneath. disableBlend at the end turns blending off again so later drawing is
		// not blended.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The same 426x240 frame the building pages draw, here placed on the panel itself.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjiconstructiongui.png"), this.leftPos - 1, this.topPos, 0, 0, 426, 240, 426, 240);
		// The first preview of each category, in the 2x2 grid the building pages use (their
		// positions shifted by the frame's 126,37 offset).
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/house1_1.png"), this.leftPos + 6, this.topPos + 51, 0, 0, 160, 90, 160, 90);
		// Each preview is 160x90 and the grid leaves a 2-pixel gap between previews. The left
		// column ends at 6 + 160 = 166 and the right one starts at 168. The top row ends at 51 +
		// 90 = 141 and the bottom row starts at 143.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/barn1_1.png"), this.leftPos + 168, this.topPos + 51, 0, 0, 160, 90, 160, 90);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/factory1_1.png"), this.leftPos + 6, this.topPos + 143, 0, 0, 160, 90, 160, 90);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/farmland_1.png"), this.leftPos + 168, this.topPos + 143, 0, 0, 160, 90, 160, 90);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.minecraft.player.closeContainer();
			// Returning true marks the key as handled, so the base screen does not process it as
			// well.
			return true;
		}
		// Every other key goes through the normal container screen handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel's top-left corner, because the base class
		// offsets label drawing by leftPos and topPos.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_construction.label_semjiconstruction"), 6, 24, -3407668, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_construction.label_balance"), 6, 35, -12829636, false);
		// The balance is computed again every frame, so it follows purchases while the page is open.
		guiGraphics.drawString(this.font, BakiyealtinProcedure.execute(entity), 51, 35, -16738048, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_construction.label_choose_a_category"), 333, 53, -12829636, false);
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos from the panel size, so it must run before the
		// buttons below are placed.
		super.init();
		// The category buttons are created in id order: 0 houses, 1 barns, 2 factories, 3 farmland.
		button_houses = Button.builder(Component.translatable("gui.semji_net.semji_construction.button_houses"), e -> {
			// The locals copy the screen's coordinates for the packet, and z is read from the
			// field directly. The same id goes to the server and to the local handler in a single
			// click.
			int x = SemjiConstructionScreen.this.x;
			int y = SemjiConstructionScreen.this.y;
			PacketDistributor.sendToServer(new SemjiConstructionButtonMessage(0, x, y, z));
			SemjiConstructionButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 333, this.topPos + 69, 80, 20).build();
		this.addRenderableWidget(button_houses);
		button_barns = Button.builder(Component.translatable("gui.semji_net.semji_construction.button_barns"), e -> {
			int x = SemjiConstructionScreen.this.x;
			int y = SemjiConstructionScreen.this.y;
			PacketDistributor.sendToServer(new SemjiConstructionButtonMessage(1, x, y, z));
			SemjiConstructionButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 333, this.topPos + 96, 80, 20).build();
		this.addRenderableWidget(button_barns);
		button_factories = Button.builder(Component.translatable("gui.semji_net.semji_construction.button_factories"), e -> {
			int x = SemjiConstructionScreen.this.x;
			int y = SemjiConstructionScreen.this.y;
			PacketDistributor.sendToServer(new SemjiConstructionButtonMessage(2, x, y, z));
			SemjiConstructionButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 333, this.topPos + 123, 80, 20).build();
		this.addRenderableWidget(button_factories);
		button_farmland = Button.builder(Component.translatable("gui.semji_net.semji_construction.button_farmland"), e -> {
			int x = SemjiConstructionScreen.this.x;
			int y = SemjiConstructionScreen.this.y;
			PacketDistributor.sendToServer(new SemjiConstructionButtonMessage(3, x, y, z));
			SemjiConstructionButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 333, this.topPos + 150, 80, 20).build();
		this.addRenderableWidget(button_farmland);
		// A 15x15 icon at x 407 ends at 422, inside the 425-wide panel. Its click sends id 4.
		imagebutton_carpi = new ImageButton(this.leftPos + 407, this.topPos + 3, 15, 15,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/carpi.png"), ResourceLocation.parse("semji_net:textures/screens/carpib.png")), e -> {
			int x = SemjiConstructionScreen.this.x;
			int y = SemjiConstructionScreen.this.y;
			PacketDistributor.sendToServer(new SemjiConstructionButtonMessage(4, x, y, z));
			SemjiConstructionButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// The x and y parameters here are mouse coordinates. getX and getY give the
				// button's own position. The whole sprite texture is stretched to the button's
				// size. The second texture is used while the button is active and hovered or
				// focused, and the first one otherwise.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_carpi);
	}
}
