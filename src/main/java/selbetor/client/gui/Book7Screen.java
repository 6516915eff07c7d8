/*
 * Draws a fixed-size book page screen for a Book7Menu container and gives it one image button. The
 * constructor copies the menu's world, position and player and sets the panel size, which the base
 * class uses in init to centre the panel as leftPos and topPos. Each frame, renderBg layers
 * textures under the panel and renderLabels writes translated text in two columns. Escape closes
 * the container. The button reports action 0, with the stored position, both to the server and to
 * the local handler.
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
import selbetor.network.Book7ButtonMessage;
import selbetor.world.inventory.Book7Menu;

public class Book7Screen extends AbstractContainerScreen<Book7Menu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	ImageButton imagebutton_geri;

	/**
	 * Only copies state from the menu. The copied position and player are what the button later
	 * sends, so the screen refers to whatever the menu was opened for.
	 */
	public Book7Screen(Book7Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both sizes must be set before init runs, since the base init centres the panel from
		// them; for example, a 480-wide window gives leftPos (480 - 402) / 2 = 39.
		this.imageWidth = 402;
		this.imageHeight = 226;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/book_7.png");

	/**
	 * The base render draws the background, the widgets and the labels. The tooltip is drawn after
	 * them so it stays on top of everything else.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Each blit passes the drawn size as the texture size too, so every image is drawn whole and
	 * unscaled at an offset from the panel's top-left corner.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Blending is needed so transparent pixels in the overlaid images let the layers beneath
		// show through.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);

		// The 400 by 225 interior sits one pixel inside the 402 by 226 frame, which leaves a thin
		// edge of the frame image visible.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/bookinterior.png"), this.leftPos + 1, this.topPos + 1, 0, 0, 400, 225, 400, 225);

		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/framedbook.png"), this.leftPos + 20, this.topPos + 35, 0, 0, 67, 67, 67, 67);

		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjiclothinglogo.png"), this.leftPos + 218, this.topPos + 65, 0, 0, 24, 24, 24, 24);

		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjiclothingbook.png"), this.leftPos + 212, this.topPos + 84, 0, 0, 67, 67, 67, 67);

		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/wheelslogo.png"), this.leftPos + 218, this.topPos + 144, 0, 0, 24, 24, 24, 24);

		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/wheelsbook.png"), this.leftPos + 212, this.topPos + 160, 0, 0, 67, 67, 67, 67);


		// Blending is turned back off so that later rendering this frame does not inherit it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.minecraft.player.closeContainer();
			// Returning true marks the key as handled, so the base class does not process it as
			// well.
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * Coordinates here are relative to the panel's corner, because the base class shifts the
	 * drawing position by leftPos and topPos before it calls this method. Lines are spaced 9
	 * pixels apart. The left column starts at x 20, and the right column starts at 218, 245 or 281
	 * so the text sits beside the images drawn in renderBg. Each call's last two arguments are the
	 * text colour and false, which turns off the shadow.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_supported_mods"), 20, 19, -16737895, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_create_website"), 20, 35, -3407668, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_you_can_buy_mekanism"), 92, 53, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_mods_stuffs"), 92, 62, -16751104, false);
		// This line shares row 80 with the text at x 92, so the two strings appear side by side on
		// one line.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_can_only_buy"), 155, 80, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_and_decorate_everything"), 92, 71, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_everything"), 92, 80, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_unlimited_items"), 92, 89, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_other_semji_mods"), 20, 107, -16737895, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_semji_net_mod_will_always_suppor"), 20, 125, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_the_mod_i_will_create"), 20, 134, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_if_you_click_another_semji_mods"), 20, 152, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_icon_you_can_download_and_instal"), 20, 161, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_install_the_other_mod_from_the"), 20, 170, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_official_curseforge_page"), 20, 179, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_other_semji_mods1"), 218, 20, -16737895, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_currently_available_products_cre"), 218, 38, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_created_by_me"), 218, 47, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_semji_clothing"), 245, 63, -3407668, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_craft_luxury_outfits_and"), 245, 72, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_showcase_your_style"), 245, 81, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_you_can_buy_clothings"), 281, 99, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_clothes_made_by_me"), 281, 108, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_instead_of_crafting"), 281, 117, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_them"), 281, 126, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_semji_wheels"), 245, 144, -3407668, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_craft_a_vehicle_and"), 245, 153, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_like_a_real_driver1"), 245, 162, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_you_can_buy_a_brand"), 281, 180, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_new_vehicle_and_drive"), 281, 189, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_7.label_drive"), 281, 198, -16751104, false);
	}

	/**
	 * The button is made here and not in the constructor because leftPos and topPos only become
	 * valid after super.init. Each time the screen is re-initialised, for example after a resize,
	 * a new button is built at the updated position.
	 */
	@Override
	public void init() {
		super.init();
		// On press, the button sends action 0 with the stored coordinates to the server and runs
		// the same handler at once on the client, so both sides act on the click.
		imagebutton_geri = new ImageButton(this.leftPos + 17, this.topPos + 199, 24, 16, new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/geri.png"), ResourceLocation.parse("semji_net:textures/screens/geribas.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Book7ButtonMessage(0, x, y, z));
			Book7ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			// Overrides the default sprite drawing and instead blits the chosen image as a
			// complete texture scaled to the 24 by 16 button. The second texture is shown while
			// the button is hovered or focused.
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		// Registering the button is what makes it both drawn and clickable; a button that is only
		// created is neither.
		this.addRenderableWidget(imagebutton_geri);
	}
}
