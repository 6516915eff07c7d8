/*
 * Displays a later page of the same kind of book in a 402 by 226 pixel container frame. It has a
 * left text column beside one large picture, and a right column with smaller pictures at its edge.
 * renderBg blits the frame, the page interior and five pictures. renderLabels writes translated
 * lines at fixed offsets, and init adds two bottom buttons. The block position and player are
 * taken from the Book3Menu in the constructor. A click sends them with a button id in a
 * Book3ButtonMessage.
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
import selbetor.network.Book3ButtonMessage;
import selbetor.world.inventory.Book3Menu;

public class Book3Screen extends AbstractContainerScreen<Book3Menu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position from the menu, forwarded as is by both buttons.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Replaced whenever init runs again; the superclass clears existing widgets first.
	 */
	ImageButton imagebutton_ileri;
	ImageButton imagebutton_geri;

	public Book3Screen(Book3Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set before init, where the superclass centres the frame: in a 600 by 300 window leftPos
		// = (600 - 402) / 2 = 99 and topPos = (300 - 226) / 2 = 37.
		this.imageWidth = 402;
		this.imageHeight = 226;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/book_3.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Tooltip comes last so it overlays the widgets and labels drawn by the superclass.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Untinted colour plus blending for the textures' transparent areas; blending is turned
		// off at the end for whatever is drawn next.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Passing equal region and texture sizes draws the entire image at its own scale.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/bookinterior.png"), this.leftPos + 1, this.topPos + 1, 0, 0, 400, 225, 400, 225);
		// A 67 by 67 picture spanning x 19 to 86; the text at its right begins at x 92, leaving a
		// 6 px gap.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/casinobook.png"), this.leftPos + 19, this.topPos + 24, 0, 0, 67, 67, 67, 67);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/katanabook.png"), this.leftPos + 317, this.topPos + 19, 0, 0, 67, 67, 67, 67);
		// The smaller 32-pixel pictures sit in the far-right strip, past most of the right-column
		// text that starts at x 218.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/lightning_bow.png"), this.leftPos + 334, this.topPos + 82, 0, 0, 32, 32, 32, 32);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/unique_pickaxebook.png"), this.leftPos + 333, this.topPos + 112, 0, 0, 32, 32, 32, 32);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/unique_showelbook.png"), this.leftPos + 314, this.topPos + 177, 0, 0, 32, 32, 32, 32);
		// Restores the default non-blended state after all blits.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 closes the container and stops further handling; other keys use the
		// superclass behaviour.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions are relative to the frame's top-left corner; colours are packed ARGB ints, and
		// shadows are off.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_economy_system"), 20, 19, -16737895, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_semjicasino"), 92, 41, -6750208, false);
		// Continues row y 41 to the right of the coloured label at x 92.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_is_the_other_way"), 155, 41, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_other_way_to_make_money"), 92, 50, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_money_but_you"), 92, 59, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_to_be_18_to"), 92, 68, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_or_older_to_enter_this_website"), 20, 77, -12829636, false);
		// Back at x 20, below the large picture, the text uses the full column width.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_there_are_4_games_in_semjicasino"), 20, 91, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_check_them_in_website"), 20, 100, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_unique_items"), 20, 118, -6750208, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_with_semjicasino_you_can_get"), 20, 127, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_unique_items_that_you_cannot_get"), 20, 136, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_nowhere_else"), 20, 145, -12829636, false);
		// The four item names share one colour and sit on consecutive 9-pixel rows from y 154 to
		// 181.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_damascus_steel_katana"), 20, 154, -10092442, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_lightning_bow"), 20, 163, -10092442, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_miners_dream"), 20, 172, -10092442, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_elder_pirates_shovel"), 20, 181, -10092442, false);
		// The right column starts at x 218; item headings reuse the colour of the left-side names.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_damascus_steel_katana1"), 218, 23, -10092442, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_a_high_damage_sword_that_gives"), 218, 32, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_that_gives_wither_and"), 218, 41, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_slowness_to_your_enemies"), 218, 50, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_and_have_a_dash_ability_with"), 218, 59, -12829636, false);
		// Here the row step is 10 px (59 to 69) instead of the usual 9.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_with_right_click"), 218, 69, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_lightning_bow1"), 218, 84, -10092442, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_strike_lightnings_where_you"), 218, 94, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_your_arrows"), 218, 103, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_miners_dream1"), 218, 117, -10092442, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_an_integred_silk_touch_with"), 218, 127, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_with_right_click1"), 218, 136, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_you_can_have_both"), 218, 145, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_silk_touch_in_pickaxe"), 218, 154, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_break_bedrock_but_does_not_get_i"), 218, 163, -12829636, false);
		// The last heading at y 176 and its two lines at 186 and 196 end just above the buttons at
		// y 199.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_elder_pirates_shovel1"), 218, 176, -10092442, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_you_can_find_golds_when_digging"), 218, 186, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.book_3.label_when_digging"), 218, 196, -12829636, false);
	}

	@Override
	public void init() {
		// Runs first so leftPos and topPos are set before the buttons below are placed.
		super.init();
		// x 362 + 24 = 386, leaving 16 px to the frame's right edge; y 199 + 16 = 215 stays inside
		// the height.
		imagebutton_ileri = new ImageButton(this.leftPos + 362, this.topPos + 199, 24, 16, new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/ileri.png"), ResourceLocation.parse("semji_net:textures/screens/ileribas.png")), e -> {
			// İleri
			int x = Book3Screen.this.x;
			int y = Book3Screen.this.y;
			// Id 0 identifies this button to the receiver; the same call is then made locally on
			// the client with identical values.
			PacketDistributor.sendToServer(new Book3ButtonMessage(0, x, y, z));
			Book3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Picks the sprite by active and hovered-or-focused state and stretches it across
				// the whole widget.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		addRenderableWidget(imagebutton_ileri);
		// Same row as the other button, 17 px in from the left edge.
		imagebutton_geri = new ImageButton(this.leftPos + 17, this.topPos + 199, 24, 16,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/geri.png"), ResourceLocation.parse("semji_net:textures/screens/geribas.png")), e -> {
					// Geri
					int x = Book3Screen.this.x;
					int y = Book3Screen.this.y;
					// Id 1 separates this button from the one above in both the packet and the
					// local call.
					PacketDistributor.sendToServer(new Book3ButtonMessage(1, x, y, z));
					Book3ButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		addRenderableWidget(imagebutton_geri);
	}
}
