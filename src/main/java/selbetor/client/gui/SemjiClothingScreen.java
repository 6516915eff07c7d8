/*
 * Draws the site's index as a 425 by 240 panel holding a four-by-two grid of page buttons and a
 * small close image in the top-right corner. Every button follows the same path. Its click sends a
 * button message with its id and the menu's stored coordinates to the server, then calls the same
 * handler on the client with the same values. Ids run 0 to 3 across the top row, 4 to 7 across the
 * bottom row, and 8 for the corner image. All widgets are rebuilt from leftPos and topPos on each
 * init. Each frame draws the background and logo, then the labels, then tooltips.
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
import selbetor.network.SemjiClothingButtonMessage;
import selbetor.world.inventory.SemjiClothingMenu;

/**
 * Index of the Semji Clothing site: ids 0-7 open pages 1-8, id 8 (X) closes.
 */
public class SemjiClothingScreen extends AbstractContainerScreen<SemjiClothingMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Read from the menu once and sent with every one of the nine buttons, so they stay fixed for
	 * the screen's life.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * All nine widget fields are assigned new instances on every init, such as after a window
	 * resize, so they always match the current panel position.
	 */
	Button button_page_1;
	Button button_page_2;
	Button button_page_3;
	Button button_page_4;
	Button button_page_5;
	Button button_page_6;
	Button button_page_7;
	Button button_page_8;
	ImageButton imagebutton_carpi;

	public SemjiClothingScreen(SemjiClothingMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set before init so the parent can centre the panel. In a GUI 500 wide, leftPos is (500 -
		// 425) / 2 = 37, so the top-left page button lands at screen x 57.
		this.imageWidth = 425;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/semji_clothing.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets any leftover tint so the textures keep their own colours.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Alpha blending for the background and logo is enabled here and disabled again after both
		// blits, so later widgets are drawn without it.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The region equals the texture size, so the 425 by 240 image is drawn whole at 1:1.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjiclothinglogo.png"), this.leftPos + 20, this.topPos + 20, 0, 0, 24, 24, 24, 24);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for Escape. The container is closed through the player, and
		// returning true keeps the parent from handling the key as well.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Panel-relative; x 50 places the title just right of the 24-pixel logo that starts at 20.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_clothing.label_semji_clothing"), 50, 28, -3407668, false);
		// The prompt line sits at y 60, 20 pixels above the first row of buttons at 80.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_clothing.label_clothes_made_by_me_choose_a_page"), 20, 60, -12829636, false);
	}

	@Override
	public void init() {
		// Must run before any bounds call below, since it computes the leftPos and topPos they add
		// to.
		super.init();
		button_page_1 = Button.builder(Component.translatable("gui.semji_net.semji_clothing.button_page_1"), e -> {
			// Copied into locals for the message; z is read directly from the field.
			int x = SemjiClothingScreen.this.x;
			int y = SemjiClothingScreen.this.y;
			// The packet and the local call on the next line carry the same id and coordinates, so
			// both sides run the action for the same button.
			PacketDistributor.sendToServer(new SemjiClothingButtonMessage(0, x, y, z));
			SemjiClothingButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 20, this.topPos + 80, 80, 20).build();
		this.addRenderableWidget(button_page_1);
		button_page_2 = Button.builder(Component.translatable("gui.semji_net.semji_clothing.button_page_2"), e -> {
			int x = SemjiClothingScreen.this.x;
			int y = SemjiClothingScreen.this.y;
			PacketDistributor.sendToServer(new SemjiClothingButtonMessage(1, x, y, z));
			SemjiClothingButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 115, this.topPos + 80, 80, 20).build();
		this.addRenderableWidget(button_page_2);
		button_page_3 = Button.builder(Component.translatable("gui.semji_net.semji_clothing.button_page_3"), e -> {
			int x = SemjiClothingScreen.this.x;
			int y = SemjiClothingScreen.this.y;
			PacketDistributor.sendToServer(new SemjiClothingButtonMessage(2, x, y, z));
			SemjiClothingButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 210, this.topPos + 80, 80, 20).build();
		this.addRenderableWidget(button_page_3);
		button_page_4 = Button.builder(Component.translatable("gui.semji_net.semji_clothing.button_page_4"), e -> {
			int x = SemjiClothingScreen.this.x;
			int y = SemjiClothingScreen.this.y;
			PacketDistributor.sendToServer(new SemjiClothingButtonMessage(3, x, y, z));
			SemjiClothingButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 305, this.topPos + 80, 80, 20).build();
		this.addRenderableWidget(button_page_4);
		button_page_5 = Button.builder(Component.translatable("gui.semji_net.semji_clothing.button_page_5"), e -> {
			int x = SemjiClothingScreen.this.x;
			int y = SemjiClothingScreen.this.y;
			PacketDistributor.sendToServer(new SemjiClothingButtonMessage(4, x, y, z));
			SemjiClothingButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 20, this.topPos + 110, 80, 20).build();
		this.addRenderableWidget(button_page_5);
		button_page_6 = Button.builder(Component.translatable("gui.semji_net.semji_clothing.button_page_6"), e -> {
			int x = SemjiClothingScreen.this.x;
			int y = SemjiClothingScreen.this.y;
			PacketDistributor.sendToServer(new SemjiClothingButtonMessage(5, x, y, z));
			SemjiClothingButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 115, this.topPos + 110, 80, 20).build();
		this.addRenderableWidget(button_page_6);
		button_page_7 = Button.builder(Component.translatable("gui.semji_net.semji_clothing.button_page_7"), e -> {
			int x = SemjiClothingScreen.this.x;
			int y = SemjiClothingScreen.this.y;
			PacketDistributor.sendToServer(new SemjiClothingButtonMessage(6, x, y, z));
			SemjiClothingButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).bounds(this.leftPos + 210, this.topPos + 110, 80, 20).build();
		this.addRenderableWidget(button_page_7);
		button_page_8 = Button.builder(Component.translatable("gui.semji_net.semji_clothing.button_page_8"), e -> {
			int x = SemjiClothingScreen.this.x;
			int y = SemjiClothingScreen.this.y;
			PacketDistributor.sendToServer(new SemjiClothingButtonMessage(7, x, y, z));
			SemjiClothingButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).bounds(this.leftPos + 305, this.topPos + 110, 80, 20).build();
		this.addRenderableWidget(button_page_8);
		// The 15 by 15 close image at x 407 ends at 422, leaving 3 pixels to the right edge, the
		// same as its 3-pixel top margin.
		imagebutton_carpi = new ImageButton(this.leftPos + 407, this.topPos + 3, 15, 15,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/carpi.png"), ResourceLocation.parse("semji_net:textures/screens/carpib.png")), e -> {
					int x = SemjiClothingScreen.this.x;
					int y = SemjiClothingScreen.this.y;
					// Id 8 is one past the last page button, so the handler receives a value
					// distinct from all eight page ids.
					PacketDistributor.sendToServer(new SemjiClothingButtonMessage(8, x, y, z));
					SemjiClothingButtonMessage.handleButtonAction(entity, 8, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Blits the whole texture at 15 by 15, using the second image while the button is
				// active and hovered or focused and the first otherwise.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		// Without this call the close image would be neither drawn nor clickable.
		this.addRenderableWidget(imagebutton_carpi);
	}
}
