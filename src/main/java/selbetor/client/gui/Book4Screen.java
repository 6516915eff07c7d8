/*
 * Draws a fixed 402 by 226 pixel book page over a Book4Menu container and offers two arrow buttons
 * that turn the page. The constructor copies the world, position and player from the menu. init
 * places the buttons once leftPos and topPos are known. Each frame, renderBg layers the page
 * textures and icons, renderLabels writes the translated text at page-relative coordinates, and
 * render adds tooltips last. A button click sends a Book4ButtonMessage to the server and also runs
 * Book4ButtonMessage.handleButtonAction on the client, with the same button id and coordinates.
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
import selbetor.network.Book4ButtonMessage;
import selbetor.world.inventory.Book4Menu;

public class Book4Screen extends AbstractContainerScreen<Book4Menu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Copied once from the menu. The button handlers pass these same three values in every
	 * Book4ButtonMessage, so they stay fixed for the life of the screen.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set true only for the span of an updateMenuState call and back to false before it returns.
	 */
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_ileri;
	ImageButton imagebutton_geri;

	public Book4Screen(Book4Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The container screen centers the page from these sizes when init runs, so they must be
		// set here first. On a 480-pixel-wide window leftPos becomes (480 - 402) / 2 = 39.
		this.imageWidth = 402;
		this.imageHeight = 226;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	/**
	 * Parsed once and shared by every instance, while the other textures in renderBg are parsed on
	 * each draw.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/book_4.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Drawn after super.render so the tooltip lies over the page, labels and buttons.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to opaque white so state left by earlier rendering does not color the
		// page.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Blending lets the transparent pixels of the icon PNGs show the page beneath them. It is
		// turned off again at the end so later drawing is not affected.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Passing the image size as both region and texture size draws the whole PNG at 1:1 scale.
		// Each later blit lands on top of the earlier ones, so the frame must come first.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The 400 by 225 interior starts one pixel in from the top-left corner, inside the 402 by
		// 226 frame drawn just before.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/bookinterior.png"), this.leftPos + 1, this.topPos + 1, 0, 0, 400, 225, 400, 225);
		// Each icon is a whole 67 by 67 texture placed beside the text block it goes with in
		// renderLabels.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/phonebook.png"), this.leftPos + 15, this.topPos + 50, 0, 0, 67, 67, 67, 67);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/spbook.png"), this.leftPos + 77, this.topPos + 27, 0, 0, 67, 67, 67, 67);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjibuildbook.png"), this.leftPos + 213, this.topPos + 29, 0, 0, 67, 67, 67, 67);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/redstonebook.png"), this.leftPos + 213, this.topPos + 94, 0, 0, 67, 67, 67, 67);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/scbook.png"), this.leftPos + 214, this.topPos + 157, 0, 0, 67, 67, 67, 67);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/foodbook.png"), this.leftPos + 19, this.topPos + 140, 0, 0, 67, 67, 67, 67);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Closing through the player closes the container rather than only removing the
			// screen. Returning true stops the key from reaching other handlers.
			this.minecraft.player.closeContainer();
			return true;
		}
		// Any other key keeps the default container handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to leftPos and topPos, because the container screen
		// translates the pose before calling renderLabels. Lines of one paragraph step down by 9
		// pixels, and the final false draws without shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_shopping_websites"), 20, 19, -16737895, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_semjiphone"), 20, 37, -16777063, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_buy_a_semjiphone_for_50"), 73, 82, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_golds_and_always_get"), 73, 91, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_notifications_about_semjicoin"), 73, 100, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_semjicoin_prices_when_it"), 73, 109, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_it_updates"), 73, 118, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_semjifood"), 20, 136, -10079488, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_semjibuild"), 218, 28, -16751104, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_you_can_buy_build_stuff"), 281, 37, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_blocks_and_some_tools"), 281, 46, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_in_this_website"), 281, 55, -12829636, false);
		// The purchase-limit lines use the -52429 color value, set apart from the -12829636 used
		// for body text.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_maximum_8_purchases_per_day"), 281, 64, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_per_day"), 281, 73, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_semjiredstone"), 218, 91, -6750208, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_you_can_buy_redstone"), 281, 100, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_stuffs_in_this"), 281, 109, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_website"), 281, 118, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_maximum_8_purchases"), 281, 127, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_per_day1"), 281, 136, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_semjiconstruction"), 218, 154, -3407668, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_you_can_buy_buildings"), 281, 172, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_amazing_buildings"), 281, 181, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_check_next_page"), 281, 190, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_you_can_buy_foods_via"), 89, 145, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_with_this_website"), 89, 154, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_maximum_8_purchases1"), 89, 163, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_4.label_per_day2"), 89, 172, -52429, false);
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos, which the button positions below depend on, so
		// it must run first.
		super.init();
        // A 24 by 16 button near the bottom-right corner; its right edge at 362 + 24 = 386 stays
        // inside the 402-pixel width.
        this.imagebutton_ileri = new ImageButton(this.leftPos + 362, this.topPos + 199, 24, 16,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/ileri.png"), ResourceLocation.parse("semji_net:textures/screens/ileribas.png")), e -> {
			if (true) {
				int x = this.x;int y = this.y;
				// The same id 0 and coordinates go to both the server message and the local
				// handler, so both sides act on the same button.
				PacketDistributor.sendToServer(new Book4ButtonMessage(0, x, y, z));
				Book4ButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Draws the chosen PNG as one whole texture stretched to the button size. With the
				// two-argument WidgetSprites, the second texture is picked while hovered or
				// focused and the first otherwise.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_ileri);
        // Mirrors the first button at the bottom-left corner and sends button id 1 instead.
        this.imagebutton_geri = new ImageButton(this.leftPos + 17, this.topPos + 199, 24, 16,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/geri.png"), ResourceLocation.parse("semji_net:textures/screens/geribas.png")), e -> {
			if (true) {
				int x = this.x;int y = this.y;
				PacketDistributor.sendToServer(new Book4ButtonMessage(1, x, y, z));
				Book4ButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_geri);
	}
}
