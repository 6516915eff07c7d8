/*
 * Draws a casino-style container screen over a menu, showing the player's model, several
 * translated labels and two procedure-supplied text values, and offering seven buttons. Each
 * button sends a SemjiCasinoButtonMessage with its own id (0 to 6) and the menu's x, y, z to the
 * server, and also runs SemjiCasinoButtonMessage.handleButtonAction on the client with the same
 * arguments. The constructor sets the image size, which init then uses through super.init() to
 * place every widget relative to leftPos and topPos. Rendering is split between renderBg for the
 * textures, renderLabels for text, and render for the entity preview and tooltips.
 */
package selbetor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

import selbetor.init.SelbeTorModScreens;
import selbetor.network.SemjiCasinoButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.procedures.BugfixtipProcedure;
import selbetor.procedures.IsimgenelProcedure;
import selbetor.procedures.PlayerreturnProcedure;
import selbetor.world.inventory.SemjiCasinoMenu;

/**
 * Block coordinates, world and player are copied once from the menu and stay fixed for the
 * screen's lifetime; every button packet carries these same x, y, z.
 */
public class SemjiCasinoScreen extends AbstractContainerScreen<SemjiCasinoMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	Button button_horseracing;
	Button button_rroulette;
	Button button_lotto;
	Button button_item_cases;
	Button button_bugfix;
	ImageButton imagebutton_carpi;
	ImageButton imagebutton_buyitem;

	public SemjiCasinoScreen(SemjiCasinoMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The size must be set here, before init runs, because super.init() centres the screen
		// using imageWidth and imageHeight to compute leftPos and topPos.
		this.imageWidth = 425;
		this.imageHeight = 240;
	}

	/**
	 * Part of the ScreenAccessor contract; no widget here reads the pushed state, so the arguments
	 * go unused and the flag ends false whenever the method returns.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}
	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/semji_casino.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The model follows the cursor: each angle is atan(offset / 40), so a cursor 40 pixels
		// left of leftPos + 168 gives atan(1), about 0.785 radians of yaw. Nothing is drawn when
		// the procedure does not return a LivingEntity.
		if (PlayerreturnProcedure.execute(entity) instanceof LivingEntity _ent)
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, leftPos + 168, topPos + 199, 35, (float) (0 + Math.atan((leftPos + 168 - mouseX) / 40.0)), (float) Math.atan((topPos + 150 - mouseY) / 40.0), _ent);
		boolean customTooltipShown = false;
		// The hover box is exclusive on every side, so only the 23 by 23 pixels strictly between
		// the bounds count. The flag is set even if the procedure returns null, which still
		// suppresses the normal slot tooltip inside this box.
		if (mouseX > leftPos + 347 && mouseX < leftPos + 371 && mouseY > topPos + 35 && mouseY < topPos + 59) {
			String hoverText = BugfixtipProcedure.execute();
			if (hoverText != null) {
				// Each newline in the returned text becomes its own tooltip line.
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).<Component>map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resetting the shader colour to opaque white stops an earlier tint from colouring the
		// textures, and blending lets their transparent pixels show through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// This second texture is 426 wide and starts one pixel left of leftPos, so it covers the
		// 425-wide base image plus one extra column on the left.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjicasinogui.png"), this.leftPos - 1, this.topPos + 0, 0, 0, 426, 240, 426, 240);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.semji_casino.label_play_and_win"), 7, 60, -3355648, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.semji_casino.label_select_your_poison"), 5, 98, -13434880, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.semji_casino.label_this_is_the_winner"), 131, 116, -16738048, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.semji_casino.label_warning_this_games_is_for_enter"), 257, 80, -6711040, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.semji_casino.label_you_need_to_understand_that_you"), 257, 89, -6711040, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.semji_casino.label_lots_of_money_in_this_site"), 257, 98, -6711040, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.semji_casino.label_gambling_is_not_your_friend"), 257, 125, -6711040, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.semji_casino.label_welcome_to_gentlemans_club_mr"), 5, 76, -256, false);
		// The procedure's result is drawn after the label_welcome_to_gentlemans_club_mr text, at
		// the same height of 76.
		guiGraphics.drawString(font, IsimgenelProcedure.execute(entity), 142, 76, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.semji_casino.label_website"), 257, 107, -6711040, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.semji_casino.label_balance"), 5, 86, -3355648, false);
		// The procedure's result appears on row 86, to the right of the label_balance text.
		guiGraphics.drawString(font, BakiyealtinProcedure.execute(entity), 50, 86, -256, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.semji_casino.label_get_your_free_alcholl"), 113, 206, -256, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.semji_casino.label_issues_in_this_website"), 257, 116, -6711040, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.semji_casino.label_empty"), 356, 44, -16724992, false);
	}

	@Override
	public void init() {
		// super.init() must run first, since it recomputes leftPos and topPos and clears the old
		// widgets; init runs again on every resize, so all button fields are rebuilt here.
		super.init();
		button_horseracing = Button.builder(Component.translatable("gui.semji_net.semji_casino.button_horseracing"), e -> {
			// The click handler copies x and y into locals and reads z straight from the field;
			// all three are the menu's block position, sent to the server and passed to the
			// client-side handler as well.
			int x = SemjiCasinoScreen.this.x;
			int y = SemjiCasinoScreen.this.y;
			PacketDistributor.sendToServer(new SemjiCasinoButtonMessage(0, x, y, z));
			SemjiCasinoButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 5, this.topPos + 116, 82, 20).build();
		this.addRenderableWidget(button_horseracing);
		button_rroulette = Button.builder(Component.translatable("gui.semji_net.semji_casino.button_rroulette"), e -> {
			int x = SemjiCasinoScreen.this.x;
			int y = SemjiCasinoScreen.this.y;
			PacketDistributor.sendToServer(new SemjiCasinoButtonMessage(1, x, y, z));
			SemjiCasinoButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 5, this.topPos + 143, 72, 20).build();
		this.addRenderableWidget(button_rroulette);
		button_lotto = Button.builder(Component.translatable("gui.semji_net.semji_casino.button_lotto"), e -> {
			int x = SemjiCasinoScreen.this.x;
			int y = SemjiCasinoScreen.this.y;
			PacketDistributor.sendToServer(new SemjiCasinoButtonMessage(2, x, y, z));
			SemjiCasinoButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 5, this.topPos + 170, 51, 20).build();
		this.addRenderableWidget(button_lotto);
		button_item_cases = Button.builder(Component.translatable("gui.semji_net.semji_casino.button_item_cases"), e -> {
			int x = SemjiCasinoScreen.this.x;
			int y = SemjiCasinoScreen.this.y;
			PacketDistributor.sendToServer(new SemjiCasinoButtonMessage(3, x, y, z));
			SemjiCasinoButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 5, this.topPos + 197, 77, 20).build();
		this.addRenderableWidget(button_item_cases);
		button_bugfix = Button.builder(Component.translatable("gui.semji_net.semji_casino.button_bugfix"), e -> {
			int x = SemjiCasinoScreen.this.x;
			int y = SemjiCasinoScreen.this.y;
			PacketDistributor.sendToServer(new SemjiCasinoButtonMessage(4, x, y, z));
			SemjiCasinoButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 368, this.topPos + 38, 56, 20).build();
		this.addRenderableWidget(button_bugfix);
		// Custom image buttons override renderWidget so the chosen texture is stretched over the
		// full 15 by 15 widget, with the texture's size taken to be the widget's size.
		imagebutton_carpi = new ImageButton(this.leftPos + 407, this.topPos + 3, 15, 15,
				new WidgetSprites(
						ResourceLocation.parse("semji_net:textures/screens/carpi.png"), ResourceLocation.parse("semji_net:textures/screens/carpib.png")),
				e -> {
					int x = SemjiCasinoScreen.this.x;
					int y = SemjiCasinoScreen.this.y;
					PacketDistributor.sendToServer(new SemjiCasinoButtonMessage(5, x, y, z));
					SemjiCasinoButtonMessage.handleButtonAction(entity, 5, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// With the two-texture WidgetSprites, the second texture is chosen while the
				// button is hovered or focused and the first one otherwise.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_carpi);
		// The buy button draws its 32 by 11 texture the same way and sends action id 6.
		imagebutton_buyitem = new ImageButton(this.leftPos + 153, this.topPos + 220, 32, 11,
				new WidgetSprites(
						ResourceLocation.parse("semji_net:textures/screens/buyitem.png"), ResourceLocation.parse("semji_net:textures/screens/buyitemb.png")),
				e -> {
					int x = SemjiCasinoScreen.this.x;
					int y = SemjiCasinoScreen.this.y;
					PacketDistributor.sendToServer(new SemjiCasinoButtonMessage(6, x, y, z));
					SemjiCasinoButtonMessage.handleButtonAction(entity, 6, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buyitem);
	}
}
