/*
 * Shows one guide-book page as a fixed 402 by 226 panel: a framed page background, an icon and two
 * columns of translated text, with a forward and a back image button at the bottom. The
 * constructor copies the coordinates and player from the menu. The panel size is set in the
 * constructor, and init later centres the panel and lays out the buttons from it. Each button
 * click sends its id and the menu's coordinates to the server in a Book5ButtonMessage. It also
 * passes the same values to Book5ButtonMessage.handleButtonAction on the client, so one click runs
 * the handler on both sides.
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
import selbetor.network.Book5ButtonMessage;
import selbetor.world.inventory.Book5Menu;

/**
 * Page 5 of the guide book: the SemjiConstruction website that page 4 points to (categories,
 * prices, what a purchase gives). Id 0 is forward, id 1 back, as on pages 2 to 4.
 */
public class Book5Screen extends AbstractContainerScreen<Book5Menu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Copied once from the menu and never changed. The button handlers pass these same three
	 * values to the packet and to the local handler.
	 */
	private final int x, y, z;
	/**
	 * The player the menu was opened for. It is the entity given to handleButtonAction when a
	 * button runs on the client.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_ileri;
	ImageButton imagebutton_geri;

	public Book5Screen(Book5Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The size is set here and not in init, because super.init centres the panel from it. For
		// example, on a scaled screen 480 wide, leftPos = (480 - 402) / 2 = 39.
		this.imageWidth = 402;
		this.imageHeight = 226;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Parsed once when the class loads. The other textures in renderBg are parsed again on every
	 * frame.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/book_5.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws the background, the widgets and the labels. The tooltip comes after
		// them so it is painted on top.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint left by earlier drawing and turns blending on, so transparent pixels in
		// the PNGs let what is beneath show through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Drawn over the frame texture. The offset of 1 with a size of 400 by 225 leaves a 1-pixel
		// border at left, top and right (1 + 400 = 401 of 402) and none at the bottom (1 + 225 =
		// 226).
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/bookinterior.png"), this.leftPos + 1, this.topPos + 1, 0, 0, 400, 225, 400, 225);
		// The SemjiConstruction icon page 4 uses, beside the introduction.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/scbook.png"), this.leftPos + 19, this.topPos + 35, 0, 0, 67, 67, 67, 67);
		// Blending is turned off again so drawing after the background starts from the default
		// state.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.minecraft.player.closeContainer();
			// Returning true marks the key as handled, so the default key handling does not also
			// run on the now-closing screen.
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Left page: what the website is and how a purchase works; 9-pixel line step as on the
		// other pages.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_semjiconstruction"), 20, 19, -3407668, false);
		// Coordinates here are relative to the panel, as with every label. Text beside the icon
		// starts at x 92, because the icon spans 19 to 86 (19 + 67), which leaves a 6-pixel gap.
		// The negative colours are packed ARGB ints whose alpha byte is set, and that top bit
		// makes the int negative.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_you_can_buy_ready"), 92, 46, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_buildings_with_the"), 92, 55, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_golds_in_your"), 92, 64, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_semjibank_account"), 92, 73, -16777063, false);
		// This heading sits at y 109, just below the icon, which ends at 35 + 67 = 102.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_how_to_buy"), 20, 109, -16737895, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_open_semjiconstruction_on_your"), 20, 127, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_computer_and_choose_a_category"), 20, 136, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_turn_the_pages_with_the_arrows"), 20, 145, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_and_press_buy"), 20, 154, -12829636, false);
		// The gap between paragraphs is two line steps: 154 + 18 = 172.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_you_get_a_house_block_and"), 20, 172, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_the_key_of_your_building"), 20, 181, -12829636, false);
		// Right page: the four categories and their prices, as the building pages charge them.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_buildings"), 218, 19, -16737895, false);
		// The right column starts at x 218, past the middle of the 402-pixel panel at 201.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_houses"), 218, 37, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_small_house_100_golds"), 218, 46, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_medium_house_250_golds"), 218, 55, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_modern_house_350_golds"), 218, 64, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_mansion_1000_golds"), 218, 73, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_barns"), 218, 91, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_small_barn_100_golds"), 218, 100, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_big_barn_100_golds"), 218, 109, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_factories"), 218, 127, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_small_factory_100_golds"), 218, 136, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_big_factory_100_golds"), 218, 145, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_farmland"), 218, 163, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_5.label_farmland_100_golds"), 218, 172, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		// The forward arrow spans 362 to 386, which leaves 16 pixels to the panel's right edge and
		// roughly mirrors the back arrow's 17-pixel left inset.
		this.imagebutton_ileri = new ImageButton(this.leftPos + 362, this.topPos + 199, 24, 16,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/ileri.png"), ResourceLocation.parse("semji_net:textures/screens/ileribas.png")), e -> {
			// İleri: id 0 goes forward to page 6.
			int x = Book5Screen.this.x;
			int y = Book5Screen.this.y;
			// The same id and coordinates go both to the server and to the client-side handler. z
			// is read from the field, while x and y are locals that shadow the fields with the
			// same values.
			PacketDistributor.sendToServer(new Book5ButtonMessage(0, x, y, z));
			Book5ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Draws the chosen PNG one to one over the 24 by 16 widget, because the texture
				// size passed equals the widget size. This replaces the default sprite-atlas
				// drawing. With the two-texture WidgetSprites, the second image is picked whenever
				// the button is hovered or focused.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_ileri);
		this.imagebutton_geri = new ImageButton(this.leftPos + 17, this.topPos + 199, 24, 16,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/geri.png"), ResourceLocation.parse("semji_net:textures/screens/geribas.png")), e -> {
			// Geri: id 1 goes back to page 4.
			int x = Book5Screen.this.x;
			int y = Book5Screen.this.y;
			PacketDistributor.sendToServer(new Book5ButtonMessage(1, x, y, z));
			// The back arrow follows the same pattern with id 1, so the handler tells the two
			// buttons apart only by this number.
			Book5ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		// init runs again when the window is resized and leftPos and topPos change. That is why
		// both buttons are built here from those values and not in the constructor.
		this.addRenderableWidget(imagebutton_geri);
	}
}
