/*
 * Draws a fixed 402 by 226 pixel book page over a Book6Menu container, with rows of small logos,
 * larger book icons and translated text, plus two arrow buttons for turning the page. The
 * constructor copies the world, position and player from the menu. init places the buttons after
 * the page is centered. Each frame, renderBg layers the textures, renderLabels writes text at
 * page-relative positions, and render finishes with tooltips. Here imagebutton_geri sends id 0 and
 * imagebutton_ileri sends id 1, each both to the server through Book6ButtonMessage and to its
 * local handleButtonAction.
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
import selbetor.network.Book6ButtonMessage;
import selbetor.world.inventory.Book6Menu;

public class Book6Screen extends AbstractContainerScreen<Book6Menu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Copied once from the menu and passed unchanged in every Book6ButtonMessage.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState runs, false before and after.
	 */
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_geri;
	ImageButton imagebutton_ileri;

	public Book6Screen(Book6Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Must be set before init, which centers the page from them: on a 500-pixel-wide window
		// leftPos is (500 - 402) / 2 = 49.
		this.imageWidth = 402;
		this.imageHeight = 226;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	/**
	 * Parsed once for all instances, unlike the textures parsed inline in renderBg on every frame.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/book_6.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Comes after super.render so tooltips sit above everything else on the page.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Clears any tint left by earlier rendering so the textures keep their own colors.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Needed for the transparent edges of the logos and books. Blending is switched off again
		// at the end of the method.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The frame is drawn first because every later blit paints over what is already there.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The 400 by 225 interior begins one pixel inside the frame's top-left corner.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/bookinterior.png"), this.leftPos + 1, this.topPos + 1, 0, 0, 400, 225, 400, 225);
		// The 24 by 24 logos form one row at y 73, 36 pixels apart: 20, 56, 92, 128 and 164. The
		// one at 164 is drawn last but belongs to the same row.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/createlogo.png"), this.leftPos + 20, this.topPos + 73, 0, 0, 24, 24, 24, 24);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/farmersdelight.png"), this.leftPos + 56, this.topPos + 73, 0, 0, 24, 24, 24, 24);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/apotheosislogo.png"), this.leftPos + 92, this.topPos + 73, 0, 0, 24, 24, 24, 24);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/mekanismlogo.png"), this.leftPos + 128, this.topPos + 73, 0, 0, 24, 24, 24, 24);
		// The 67 by 67 book icons sit beside their paragraphs: this one at the lower left, the
		// others in a column at x 213.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/createbook.png"), this.leftPos + 20, this.topPos + 146, 0, 0, 67, 67, 67, 67);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/apotheosisbook.png"), this.leftPos + 213, this.topPos + 91, 0, 0, 67, 67, 67, 67);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/mekanismbook.png"), this.leftPos + 213, this.topPos + 160, 0, 0, 67, 67, 67, 67);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/farmersbook.png"), this.leftPos + 213, this.topPos + 22, 0, 0, 67, 67, 67, 67);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/framedlogo.png"), this.leftPos + 164, this.topPos + 73, 0, 0, 24, 24, 24, 24);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Closes the container through the player and consumes the key.
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key falls through to the default container handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions are relative to the page corner, since the container screen translates the
		// pose before renderLabels. Paragraph lines step down 9 pixels, and false turns off the
		// shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_supported_mods"), 20, 19, -16737895, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_if_you_installed_one_of_this_mod"), 20, 37, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_you_will_see_this_mods_icons_in"), 20, 46, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_your_desktop"), 20, 55, -12829636, false);
		// The names under the logo row run from y 97 to 133 in 9-pixel steps. The last of them, at
		// y 133, is drawn at the end of the method.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_create"), 20, 97, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_farmers_delight"), 20, 106, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_apotheosis"), 20, 115, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_mekanism"), 20, 124, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_create_website"), 20, 145, -3407668, false);
		// x 92 starts the text just right of the book icon that spans 20 to 87.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_you_can_buy_create_mods"), 92, 154, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_mods_stuff"), 92, 163, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_you_can_buy_max_8"), 92, 181, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_blaze_cakes_per_day"), 92, 190, -52429, false);
		// Fills the y 172 row between the lines at 163 and 181, though it is written after them.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_stuff"), 92, 172, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_farmers_delight_website"), 213, 19, -3407668, false);
		// x 281 is one pixel past the right edge of the icon column (213 + 67 = 280).
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_you_can_buy_farmers"), 281, 34, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_delight_mods_delicious_foods"), 281, 44, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_delicious_foods"), 281, 53, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_you_can_buy_max_81"), 281, 63, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_foods_per_day"), 281, 72, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_apotheosis_website"), 213, 88, -3407668, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_you_can_buy_apotheosis"), 281, 100, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_apotheosis_mods"), 281, 109, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_valuable_items_and"), 281, 118, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_gems"), 281, 127, -16751104, false);
		// Shares the y 127 row with the line at x 281, starting further right at x 308.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_can_only_buy_2_gems"), 308, 127, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_2_gems_per_day"), 281, 136, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_mekanism_website"), 213, 157, -3407668, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_you_can_buy_mekanism"), 281, 172, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_mods_stuffs"), 281, 181, -16751104, false);
		// Shares the y 181 row with the line at x 281, starting at x 344.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_can_only_buy"), 344, 181, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_buy_2_quantum_ent"), 281, 190, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_per_day"), 281, 199, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_6.label_framed_blocks"), 20, 133, -16751104, false);
	}

	@Override
	public void init() {
		// Runs first so leftPos and topPos are set before the buttons are positioned.
		super.init();
        // The back-arrow button is built first here and sits at the bottom-left corner, 17 pixels
        // in.
        this.imagebutton_geri = new ImageButton(this.leftPos + 17, this.topPos + 199, 24, 16,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/geri.png"), ResourceLocation.parse("semji_net:textures/screens/geribas.png")), e -> {
			if (true) {
				int x = this.x;int y = this.y;
				// Id 0 belongs to imagebutton_geri in this screen, and the same id goes to both
				// server and client handlers.
				PacketDistributor.sendToServer(new Book6ButtonMessage(0, x, y, z));
				Book6ButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Draws the whole chosen PNG stretched to 24 by 16. The second texture is chosen
				// while hovered or focused, the first otherwise.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_geri);
        // Its right edge at 362 + 24 = 386 stays inside the 402-pixel page.
        this.imagebutton_ileri = new ImageButton(this.leftPos + 362, this.topPos + 199, 24, 16,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/ileri.png"), ResourceLocation.parse("semji_net:textures/screens/ileribas.png")), e -> {
			if (true) {
				int x = this.x;int y = this.y;
				// Id 1 belongs to imagebutton_ileri here, so both message and local handler see
				// that button's id.
				PacketDistributor.sendToServer(new Book6ButtonMessage(1, x, y, z));
				Book6ButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Same whole-texture drawing as the other button, switching to the second PNG on
				// hover or focus.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_ileri);
	}
}
