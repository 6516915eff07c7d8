/*
 * Draws the Semji Wheels index panel: logo, title, a prompt, a 3x2 grid of text buttons and an
 * image close button in the top-right corner. All widgets are built in init and offset from
 * leftPos and topPos, so they move with the centred panel. Every click follows one pattern: send a
 * SemjiWheelsButtonMessage carrying the button's id and the block position copied from the menu to
 * the server, then call handleButtonAction with the same arguments on the client. Ids run 0 to 5
 * in reading order across the grid and 6 for the close image.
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
import selbetor.network.SemjiWheelsButtonMessage;
import selbetor.world.inventory.SemjiWheelsMenu;

/**
 * Index of the Semji Wheels site: ids 0-5 open the six vehicle pages, id 6 (X) closes.
 */
public class SemjiWheelsScreen extends AbstractContainerScreen<SemjiWheelsMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	Button button_suv;
	Button button_broadway;
	Button button_truck;
	Button button_sports_car;
	Button button_motorcycle;
	Button button_bus;
	ImageButton imagebutton_carpi;

	public SemjiWheelsScreen(SemjiWheelsMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Needed before init, where super.init derives leftPos and topPos from these sizes to
		// centre the panel.
		this.imageWidth = 425;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/semji_wheels.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The tooltip is drawn after everything super renders so it stays on top.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Blending is enabled only around the two blits so the logo's transparent pixels show the
		// panel beneath, then disabled so the following text and widgets are not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/wheelslogo.png"), this.leftPos + 20, this.topPos + 20, 0, 0, 24, 24, 24, 24);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape (GLFW key 256) closes the container through the player; any other key falls
		// through to the default handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Drawn relative to the panel corner; the title at x 50 clears the 24-pixel logo drawn at
		// x 20.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_wheels.label_semji_wheels"), 50, 28, -3407668, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_wheels.label_choose_a_vehicle"), 20, 60, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		// Grid columns start at x 20, 115 and 210 with 80-pixel buttons, leaving 15-pixel gaps;
		// rows sit at y 80 and 110, leaving 10 pixels between 20-pixel buttons.
		button_suv = Button.builder(Component.translatable("gui.semji_net.semji_wheels.button_suv"), e -> {
			int x = SemjiWheelsScreen.this.x;
			int y = SemjiWheelsScreen.this.y;
			// Id 0 is sent first to the server and then handled locally, so both sides receive the
			// same id and position; changing an id here means changing it in both calls.
			PacketDistributor.sendToServer(new SemjiWheelsButtonMessage(0, x, y, z));
			SemjiWheelsButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 20, this.topPos + 80, 80, 20).build();
		this.addRenderableWidget(button_suv);
		button_broadway = Button.builder(Component.translatable("gui.semji_net.semji_wheels.button_broadway"), e -> {
			int x = SemjiWheelsScreen.this.x;
			int y = SemjiWheelsScreen.this.y;
			PacketDistributor.sendToServer(new SemjiWheelsButtonMessage(1, x, y, z));
			SemjiWheelsButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 115, this.topPos + 80, 80, 20).build();
		this.addRenderableWidget(button_broadway);
		button_truck = Button.builder(Component.translatable("gui.semji_net.semji_wheels.button_truck"), e -> {
			int x = SemjiWheelsScreen.this.x;
			int y = SemjiWheelsScreen.this.y;
			PacketDistributor.sendToServer(new SemjiWheelsButtonMessage(2, x, y, z));
			SemjiWheelsButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 210, this.topPos + 80, 80, 20).build();
		this.addRenderableWidget(button_truck);
		// Second row: ids 3 to 5 sit below ids 0 to 2 in the same columns.
		button_sports_car = Button.builder(Component.translatable("gui.semji_net.semji_wheels.button_sports_car"), e -> {
			int x = SemjiWheelsScreen.this.x;
			int y = SemjiWheelsScreen.this.y;
			PacketDistributor.sendToServer(new SemjiWheelsButtonMessage(3, x, y, z));
			SemjiWheelsButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 20, this.topPos + 110, 80, 20).build();
		this.addRenderableWidget(button_sports_car);
		button_motorcycle = Button.builder(Component.translatable("gui.semji_net.semji_wheels.button_motorcycle"), e -> {
			int x = SemjiWheelsScreen.this.x;
			int y = SemjiWheelsScreen.this.y;
			PacketDistributor.sendToServer(new SemjiWheelsButtonMessage(4, x, y, z));
			SemjiWheelsButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 115, this.topPos + 110, 80, 20).build();
		this.addRenderableWidget(button_motorcycle);
		button_bus = Button.builder(Component.translatable("gui.semji_net.semji_wheels.button_bus"), e -> {
			int x = SemjiWheelsScreen.this.x;
			int y = SemjiWheelsScreen.this.y;
			PacketDistributor.sendToServer(new SemjiWheelsButtonMessage(5, x, y, z));
			SemjiWheelsButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 210, this.topPos + 110, 80, 20).build();
		this.addRenderableWidget(button_bus);
		// A 15x15 button at x 407 ends at 422, leaving 3 pixels to the panel's right edge at 425,
		// and it sits 3 pixels below the top.
		imagebutton_carpi = new ImageButton(this.leftPos + 407, this.topPos + 3, 15, 15,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/carpi.png"), ResourceLocation.parse("semji_net:textures/screens/carpib.png")), e -> {
					int x = SemjiWheelsScreen.this.x;
					int y = SemjiWheelsScreen.this.y;
					// Id 6 follows the six vehicle ids and uses the same send-then-handle pattern.
					PacketDistributor.sendToServer(new SemjiWheelsButtonMessage(6, x, y, z));
					SemjiWheelsButtonMessage.handleButtonAction(entity, 6, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Overrides the default drawing so the whole texture is drawn at the 15x15 widget
				// size, taking the second texture while the button is active and hovered or
				// focused.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_carpi);
	}
}
