/*
 * Shows a fixed comparison of the four premium tiers and offers two ways off the page. The back
 * icon and the Upgrade button each send their id with the menu's block position to the server,
 * then run the same handler on the client. Nothing drawn here is read from the player:
 * renderLabels places only translated keys at fixed spots. The panel size and the Upgrade button's
 * place match the premium home page, so moving between the two keeps the layout steady.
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
import selbetor.network.SemjiPremiumPlansButtonMessage;
import selbetor.world.inventory.SemjiPremiumPlansMenu;

/**
 * The premium plans page: a fixed table of the four tiers with their shop stocks and upgrade fees
 * (as PurshasegiveProcedure and the upgrade page give them), the back icon (id 0, premium home)
 * and a button to the upgrade page (id 1).
 */
public class SemjiPremiumPlansScreen extends AbstractContainerScreen<SemjiPremiumPlansMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * This page has no widget that takes pushed state, so the flag is only set and cleared.
	 */
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_geri;
	Button button_upgrade;

	public SemjiPremiumPlansScreen(SemjiPremiumPlansMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The same 418x238 panel as the premium home page.
		this.imageWidth = 418;
		this.imageHeight = 238;
	}

	/**
	 * Called when a menu state change arrives. With no text boxes or toggles here there is nothing
	 * to apply, so the flag is set and cleared at once.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/semji_premium_plans.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Every widget here was added with addRenderableWidget, so super.render draws them along
		// with the background and labels.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// One texture covers the whole page; its source size and texture size both equal the panel
		// size, so it is drawn one to one.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Any other key takes the default container handling, which includes closing on the
		// inventory key.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to the panel's top-left corner; the negative colours are ARGB
		// ints with full alpha.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_premium_plans"), 19, 25, -52225, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_without_premium_8_purchases_a_day"), 19, 43, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_2_in_apotheosis_and_mekanism"), 19, 52, -12829636, false);
		// The four tiers in a 2x2 table: name, the two stock lines and the fee for reaching the
		// tier from the one below.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_rookie_investor"), 48, 97, -52225, false);
		// In each block, the two stock lines sit 12 and 21 pixels below the tier name and the fee
		// sits 33 below. For example, the first tier name is at y 97, its lines at 109 and 118,
		// and its fee at 130.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_2x_stocks_for_vanilla_shops"), 48, 109, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_no_extra_stock_for_modded_shops"), 48, 118, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_1000_golds"), 48, 130, -256, false);
		// The right column of the table starts at x 230, on the same rows as the left column.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_experienced_investor"), 230, 97, -52225, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_3x_stocks_for_vanilla_shops"), 230, 109, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_2x_stocks_for_modded_shops"), 230, 118, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_1500_golds"), 230, 130, -256, false);
		// The second row of blocks starts at y 148, 51 pixels below the first, with the same 12,
		// 21 and 33 offsets.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_serious_moneylover"), 48, 148, -52225, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_4x_stocks_for_vanilla_shops"), 48, 160, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_4x_stocks_for_modded_shops"), 48, 169, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_2000_golds"), 48, 181, -256, false);
		// The last block mirrors the one to its left at x 230, y 148.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_professional_gambler"), 230, 148, -52225, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_infinite_stocks_for_vanilla_shops"), 230, 160, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_infinite_stocks_for_modded_shops"), 230, 169, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_plans.label_2500_golds"), 230, 181, -256, false);
	}

	@Override
	public void init() {
		super.init();
		// The back icon sits where the upgrade page has its own.
		imagebutton_geri = new ImageButton(this.leftPos + 17, this.topPos + 71, 24, 16,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/geri.png"), ResourceLocation.parse("semji_net:textures/screens/geribas.png")), e -> {
			int x = SemjiPremiumPlansScreen.this.x;
			int y = SemjiPremiumPlansScreen.this.y;
			// Id 0 with the menu's block position; the handler then runs locally with the same
			// values.
			PacketDistributor.sendToServer(new SemjiPremiumPlansButtonMessage(0, x, y, z));
			SemjiPremiumPlansButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Stretches the sprite to the 24x16 bounds, using the second texture while hovered
				// or focused.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_geri);
		// Id 1, 67x20 at panel (199, 199), the same spot and size as the Upgrade button on the
		// premium home page.
		button_upgrade = Button.builder(Component.translatable("gui.semji_net.semji_premium_plans.button_upgrade"), e -> {
			int x = SemjiPremiumPlansScreen.this.x;
			int y = SemjiPremiumPlansScreen.this.y;
			PacketDistributor.sendToServer(new SemjiPremiumPlansButtonMessage(1, x, y, z));
			SemjiPremiumPlansButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 199, this.topPos + 199, 67, 20).build();
		this.addRenderableWidget(button_upgrade);
	}
}
