/*
 * Displays one page of a two-column book inside a 402 by 226 pixel container frame. renderBg draws
 * the frame, an inner page texture and four pictures. renderLabels lays translated text lines over
 * them, and init adds two image buttons along the bottom edge. The block position and player are
 * copied from the Book2Menu when the screen is built. A click sends them, with a button id, to the
 * server in a Book2ButtonMessage. Both layout and buttons depend on leftPos and topPos, which the
 * superclass computes during init.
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
import selbetor.network.Book2ButtonMessage;
import selbetor.world.inventory.Book2Menu;

public class Book2Screen extends AbstractContainerScreen<Book2Menu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block coordinates copied from the menu; the button handlers pass them unchanged in every
	 * message and local call.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Reassigned on every init call; the superclass clears its widget list before rerunning init,
	 * for example on resize, so old buttons are not kept.
	 */
	ImageButton imagebutton_ileri;
	ImageButton imagebutton_geri;

	public Book2Screen(Book2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Replaces the default container size before init runs, so the superclass centres this
		// frame: a 480-wide window gives leftPos (480 - 402) / 2 = 39.
		this.imageWidth = 402;
		this.imageHeight = 226;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/book_2.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The superclass draws background, widgets and labels; the tooltip is drawn afterwards so
		// it lies on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white so earlier state cannot colour the textures, and enables
		// blending for transparent pixels; blending is switched off again at the end so later
		// drawing is not blended.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Region size and texture size are equal, so the whole PNG is drawn once at 1:1 with no
		// cropping or tiling.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The 400 by 225 interior starts one pixel in, leaving a 1 px frame border at left, top
		// and right (1 + 400 = 401 of 402) and none at the bottom (1 + 225 = 226).
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/bookinterior.png"), this.leftPos + 1, this.topPos + 1, 0, 0, 400, 225, 400, 225);
		// Pictures are blitted after the interior so they appear over it; each location is parsed
		// again on every frame.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/gold_ingot.png"), this.leftPos + 21, this.topPos + 31, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/bankbook.png"), this.leftPos + 19, this.topPos + 89, 0, 0, 67, 67, 67, 67);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/nancebook.png"), this.leftPos + 212, this.topPos + 80, 0, 0, 67, 67, 67, 67);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 closes the container through the player and returns true so the key is not
		// handled further; every other key goes to the superclass.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to the container origin, because the superclass translates to
		// leftPos and topPos before calling this method. Colours are packed ARGB ints, which are
		// negative when the alpha byte is high, and false turns off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_economy_system"), 20, 19, -16737895, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_the_main_currency_in_selbetor_mo"), 38, 37, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_is"), 20, 46, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_but_you_need_to"), 20, 64, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_golds_into_your_ss1semjibank"), 20, 73, -12829636, false);
		// Placed on the same row (y 73) as the surrounding labels, with a different colour, so
		// several calls build one visual line.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_semjibank"), 101, 73, -16777063, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_account"), 151, 73, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_for_using_them_in_websites"), 20, 82, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_with"), 92, 100, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_semjibank1"), 119, 100, -16777063, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_website_you"), 92, 109, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_deposit_withdraw"), 92, 118, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_and_send_golds"), 92, 136, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_your_friends_accs"), 20, 145, -12829636, false);
		// Shares row y 46 with the label drawn at x 20, so position, not call order, decides where
		// text appears.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_gold_ingots"), 56, 46, -256, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_golds_and"), 92, 127, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_if_you_got_gold_in_your_bank"), 20, 163, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_can_use_them_in_other_websites"), 20, 172, -12829636, false);
		// The second column begins at x 218, a little past the middle of the 402-wide frame.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_earning_money_in_selbetor"), 218, 19, -16737895, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_there_is_2_other_way_than_deposi"), 218, 37, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_depositting_your_gold_in_bank"), 218, 55, -12829636, false);
		// Drawn at y 46, above the label just before it at y 55; rows follow their coordinates,
		// not their order in this method.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_money_than_depositting"), 218, 46, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_selbetor"), 218, 64, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_semjinance"), 218, 73, -10066432, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_or"), 276, 73, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_semjicasino"), 290, 73, -6750208, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_semjinance1"), 281, 91, -10066432, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_allows_you"), 338, 91, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_you_to_buy"), 281, 100, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_coin"), 281, 109, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_semjicoins"), 308, 109, -256, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_so_you_can_invest"), 281, 118, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_your_golds_with_them"), 281, 127, -12829636, false);
		// Starts at x 215 instead of the column's usual 218, so this heading sits 3 px further
		// left.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_important_about_golds_and_coins"), 215, 152, -6750208, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_golds_and_coins_must_be_integer"), 218, 163, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_numbers_they_cannot_be_fraction"), 218, 172, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_fractionalized"), 218, 181, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_2.label_numbers_are_not_posibble"), 218, 190, -12829636, false);
	}

	@Override
	public void init() {
		// Must run first: it computes leftPos and topPos, which the button positions below use.
		super.init();
		// With x 362 and width 24 the button ends at 386, 16 px inside the right edge; y 199 + 16
		// = 215 keeps it within the 226-pixel height.
		imagebutton_ileri = new ImageButton(this.leftPos + 362, this.topPos + 199, 24, 16,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/ileri.png"), ResourceLocation.parse("semji_net:textures/screens/ileribas.png")), e -> {
			// İleri
			int x = Book2Screen.this.x;
			int y = Book2Screen.this.y;
			// Id 0 tells the receiver which button was pressed; the same action is then also run
			// on the client at once with identical arguments.
			PacketDistributor.sendToServer(new Book2ButtonMessage(0, x, y, z));
			Book2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Draws the sprite picked by active and hovered-or-focused state, stretched over
				// the full 24 by 16 widget area.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		addRenderableWidget(imagebutton_ileri);
		// Mirrors the other button, 17 px from the left edge on the same row.
		imagebutton_geri = new ImageButton(this.leftPos + 17, this.topPos + 199, 24, 16,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/geri.png"), ResourceLocation.parse("semji_net:textures/screens/geribas.png")),
				e -> {
					// Geri
					int x = Book2Screen.this.x;
					int y = Book2Screen.this.y;
					// Id 1 marks this button; the server message and the local call receive the
					// same values.
					PacketDistributor.sendToServer(new Book2ButtonMessage(1, x, y, z));
					Book2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		addRenderableWidget(imagebutton_geri);
	}
}
