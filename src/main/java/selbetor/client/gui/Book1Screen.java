/*
 * Shows a page-style container screen. A 402x226 background carries an interior texture, two
 * pictures and a small icon, with translated text laid out in two columns and one image button.
 * Pressing the button sends a Book1ButtonMessage with id 0 and the menu's block position to the
 * server, then runs Book1ButtonMessage.handleButtonAction on the client with the same values. The
 * button draws its own textures so the image changes with hover and focus.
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
import selbetor.network.Book1ButtonMessage;
import selbetor.world.inventory.Book1Menu;

public class Book1Screen extends AbstractContainerScreen<Book1Menu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_ileri;

	public Book1Screen(Book1Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// This size is larger than the usual 176x166. Centring leftPos and topPos depends on it,
		// as does the base blit, which draws the whole texture at this size.
		this.imageWidth = 402;
		this.imageHeight = 226;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/book_1.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// White colour keeps the textures untinted and blending keeps their transparent pixels
		// see-through. The blend state is restored after the last image so later drawing is
		// unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The 400x225 interior drawn at +1,+1 leaves a 1-pixel edge of the base texture on the
		// left, top and right (1+400+1=402). At the bottom it ends flush, since 1+225=226.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/bookinterior.png"), this.leftPos + 1, this.topPos + 1, 0, 0, 400, 225, 400, 225);
		// Each picture is drawn at its full texture size. The 67x67 image here sits at 119..186 by
		// 127..194 in the left column.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/pcbook.png"), this.leftPos + 119, this.topPos + 127, 0, 0, 67, 67, 67, 67);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/componentsbook.png"), this.leftPos + 308, this.topPos + 37, 0, 0, 67, 67, 67, 67);
		// This 16x16 icon shares the top-left corner (308,37) of the 67x67 picture drawn just
		// before it. Because it comes later, it lies on top of that corner.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/islemci.png"), this.leftPos + 308, this.topPos + 37, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Headings use -16737895 and body lines use -12829636. All coordinates are relative to
		// leftPos and topPos.
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_semji_net"), 73, 18, -16737895, false);
		// Body lines step 9 pixels apart, and an 18-pixel step leaves a blank line between
		// paragraphs: 37 to 55 is a break, while 55, 64 and 73 run on.
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_thanks_for_playing_the_mod"), 20, 37, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_in_this_book_you_will_learn"), 20, 55, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_to_play_the_mod_so_you_dont_ne"), 20, 64, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_need_to_figure_it_yourself"), 20, 73, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_creating_a_computer"), 20, 109, -16737895, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_you_need_to_have_a"), 20, 127, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_computer_for"), 20, 136, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_websites_and_dive_into_selbetor"), 20, 145, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_selbetor_universe"), 20, 154, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_you_need_4_components_to_craft_a"), 20, 181, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_you_needto_craft_a_computer"), 20, 190, -12829636, false);
		// The second column starts at x 218, past the left column's text that begins at x 20.
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_components"), 218, 28, -16737895, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_this_4_components"), 218, 46, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_are"), 218, 55, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_monitor"), 218, 73, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_keyboard"), 218, 82, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_mouse"), 218, 91, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_cpu"), 218, 100, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_when_you_crafted_these"), 218, 118, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_you_need_to_place_the_items_in_c"), 218, 127, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_correct_order"), 218, 136, -12829636, false);
		// First lines of the numbered steps start 9 pixels further right (227) than their
		// continuation lines (218), which gives a hanging indent.
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_first_place_your_monitor_as_whe"), 227, 154, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_where_you_want"), 218, 163, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_second_you_need_to_put_your"), 227, 172, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_keyboard_on_monitor"), 218, 181, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_third_put_your_mouse"), 227, 190, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.book_1.label_last"), 218, 199, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		// The 24x16 button covers x 362..386 and y 199..215, inside the 402x226 area. Its first
		// texture is used normally and the second while it is hovered or focused and active.
		this.imagebutton_ileri = new ImageButton(this.leftPos + 362, this.topPos + 199, 24, 16, new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/ileri.png"), ResourceLocation.parse("semji_net:textures/screens/ileribas.png")), e -> {
			int x = this.x;
			int y = this.y;
			// The server is told about id 0 and the stored position first, then the same handler
			// runs on the client with identical arguments.
			PacketDistributor.sendToServer(new Book1ButtonMessage(0, x, y, z));
			Book1ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// The override draws the chosen location as one whole texture stretched to the
				// button's width and height. It replaces the default widget drawing.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		// Registering the widget makes it both drawn by the superclass render and able to receive
		// clicks.
		addRenderableWidget(imagebutton_ileri);
	}
}
