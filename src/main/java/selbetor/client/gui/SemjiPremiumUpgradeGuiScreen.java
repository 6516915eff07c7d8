/*
 * Client screen for a menu that shows the player's premium tier, that tier's perks, the next
 * upgrade fee, and the player's name and balance, all drawn over two background textures. Each
 * frame, renderLabels asks the imported procedures about the player and draws only the labels
 * whose condition holds. containerTick uses two of the same procedures to switch which of the two
 * overlapping action buttons is visible. Every button sends a SemjiPremiumUpgradeGuiButtonMessage
 * to the server with its id (0 to 3) and the menu's position, and also runs handleButtonAction
 * locally with the same arguments.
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
import selbetor.network.SemjiPremiumUpgradeGuiButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.procedures.IsimgenelProcedure;
import selbetor.procedures.PremiumLogic0Procedure;
import selbetor.procedures.PremiumLogic1Procedure;
import selbetor.procedures.PremiumLogic2Procedure;
import selbetor.procedures.PremiumLogic3Procedure;
import selbetor.procedures.PremiumLogic4Procedure;
import selbetor.procedures.PremiumLogicNot4Procedure;
import selbetor.procedures.PremiumlevelProcedure;
import selbetor.world.inventory.SemjiPremiumUpgradeGuiMenu;

/**
 * Implements SelbeTorModScreens.ScreenAccessor, whose updateMenuState hook is overridden below.
 */
public class SemjiPremiumUpgradeGuiScreen extends AbstractContainerScreen<SemjiPremiumUpgradeGuiMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Position copied from the menu in the constructor and sent unchanged with every button
	 * message.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set only inside updateMenuState, and false again before that method returns.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * The two action buttons are created in init and read in containerTick, so they are null until
	 * init has run.
	 */
	Button button_upgrade;
	Button button_use_extra_ticket;
	ImageButton imagebutton_carpi;
	ImageButton imagebutton_geri;

	/**
	 * imageWidth and imageHeight must be set here, before init, because
	 * AbstractContainerScreen.init centres the panel with them: on a GUI 480 units wide, leftPos =
	 * (480 - 418) / 2 = 31.
	 */
	public SemjiPremiumUpgradeGuiScreen(SemjiPremiumUpgradeGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 418;
		this.imageHeight = 238;
	}

	/**
	 * The arguments are not read here, and menuStateUpdateActive is false again on return.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		this.menuStateUpdateActive = true;
		this.menuStateUpdateActive = false;
	}

	/**
	 * Main panel texture, drawn at the full 418 by 238 panel size.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/semji_premium_upgrade_gui.png");

	/**
	 * super.render draws the background, widgets and labels, and renderTooltip then adds the
	 * hovered slot's item tooltip on top of them.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	/**
	 * The shader colour is reset to opaque white and blending is enabled so transparent pixels in
	 * either texture let what lies beneath show through. Blending is switched off again afterwards
	 * so later drawing in the frame is unaffected.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The overlay is 426 by 240, 8 wider and 2 taller than the panel. With the -5 and -1
		// offsets it reaches 3 units past the panel's right edge and 1 below its bottom.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/premiumupgrade.png"), this.leftPos - 5, this.topPos - 1, 0, 0, 426, 240, 426, 240);
		RenderSystem.disableBlend();
	}

	/**
	 * 256 is GLFW's Escape key code: the player closes the container and the key is consumed.
	 * Every other key falls through to the default handling.
	 */
	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * Coordinates here are relative to the panel's top-left corner, because the parent screen
	 * translates to leftPos and topPos before calling this. The left column at x 19 and the right
	 * column at x 199 share rows 115, 133 and 151, and several tier conditions draw at the same
	 * spot. What appears in each slot therefore depends on which procedures return true for the
	 * player, and each condition is evaluated again for every label on every frame.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The level text from PremiumlevelProcedure is drawn without any condition at the head of
		// the left column.
		guiGraphics.drawString(this.font, PremiumlevelProcedure.execute(entity), 19, 115, -52225, false);
		if (PremiumLogic0Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_no_extra_stock_for_vanilla_shops"), 19, 133, -1, false);
		}
		if (PremiumLogic0Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_no_extra_stock_for_modded_shops"), 19, 151, -1, false);
		}
		if (PremiumLogic1Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_no_extra_stock_for_modded_shops1"), 19, 151, -1, false);
		}
		if (PremiumLogic1Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_ssa2x_ssfwebsite_stocks_for_vanill"), 19, 133, -12829636, false);
		}
		if (PremiumLogic2Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_ssa3x_ssfwebsite_stocks_for_vanill"), 19, 133, -12829636, false);
		}
		if (PremiumLogic2Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_ssa2x_ssfwebsite_stocks_for_modded"), 19, 151, -12829636, false);
		}
		if (PremiumLogic3Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_ssa4x_ssfwebsite_stocks_for_vanill"), 19, 133, -12829636, false);
		}
		if (PremiumLogic3Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_ssa4x_ssfwebsite_stocks_for_modded"), 19, 151, -12829636, false);
		}
		if (PremiumLogic4Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_ssainfinite_ssfstocks_for_vanilla"), 19, 133, -12829636, false);
		}
		if (PremiumLogic4Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_ssainfinite_ssfstocks_for_modded_s"), 19, 151, -12829636, false);
		}
		if (PremiumLogic0Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_rookie_investor"), 199, 115, -52225, false);
		}
		if (PremiumLogic1Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_experienced_investor"), 199, 115, -52225, false);
		}
		if (PremiumLogic2Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_serious_moneylover"), 199, 115, -52225, false);
		}
		if (PremiumLogic3Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_professional_gambler"), 199, 115, -52225, false);
		}
		if (PremiumLogic4Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_you_are_already_at_the_highest_l"), 199, 115, -16724992, false);
		}
		if (PremiumLogic0Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_ssa2x_ssf_stocks_for_vanilla_shops"), 199, 133, -12829636, false);
		}
		if (PremiumLogic0Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_no_extra_stock_for_modded_shops2"), 199, 151, -1, false);
		}
		if (PremiumLogic1Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_ssa3x_ssf_stocks_for_vanilla_shops"), 199, 133, -12829636, false);
		}
		if (PremiumLogic1Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_ssa2x_ssf_stocks_for_modded_shops"), 199, 151, -12829636, false);
		}
		if (PremiumLogic2Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_ssa4x_ssf_stocks_for_vanilla_shops"), 199, 133, -12829636, false);
		}
		if (PremiumLogic2Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_ssa4x_ssf_stocks_for_modded_shops"), 199, 151, -12829636, false);
		}
		if (PremiumLogic3Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_ssainfinite_ssfstocks_for_vanilla1"), 199, 133, -12829636, false);
		}
		if (PremiumLogic3Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_ssainfinite_ssfstocks_for_modded_s1"), 199, 151, -12829636, false);
		}
		// The fee heading uses the same PremiumLogicNot4Procedure check that controls the upgrade
		// button's visibility and its click.
		if (PremiumLogicNot4Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_upgrade_fee"), 199, 175, -52225, false);
		}
		// One fee amount is drawn per tier procedure from 0 to 3; none is drawn for
		// PremiumLogic4Procedure.
		if (PremiumLogic0Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_1000_golds"), 199, 187, -256, false);
		}
		if (PremiumLogic1Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_1500_golds"), 199, 187, -256, false);
		}
		if (PremiumLogic2Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_2000_golds"), 199, 187, -256, false);
		}
		if (PremiumLogic3Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_2500_golds"), 199, 187, -256, false);
		}
		// The greeting block at x 244 is drawn without conditions. The name at x 271 and the
		// balance at x 287 start just after the label_dear and label_balance texts on rows 34 and
		// 48.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_welcome_to_real_investors_club"), 244, 25, -52225, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_dear"), 244, 34, -52225, false);
		guiGraphics.drawString(this.font, IsimgenelProcedure.execute(entity), 271, 34, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_balance"), 244, 48, -52225, false);
		guiGraphics.drawString(this.font, BakiyealtinProcedure.execute(entity), 287, 48, -256, false);
		// These four PremiumLogic4Procedure labels fill rows 142, 151 and 160 of the right column,
		// the same area the tier perks use at rows 133 and 151.
		if (PremiumLogic4Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_but_if_you_have_extra_premium_u"), 199, 142, -16724992, false);
		}
		if (PremiumLogic4Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_tickets_you_can_still_use_them"), 199, 151, -16724992, false);
		}
		if (PremiumLogic4Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_500_gold"), 199, 160, -256, false);
		}
		if (PremiumLogic4Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium_upgrade_gui.label_instead"), 244, 160, -16724992, false);
		}
	}

	/**
	 * super.init computes leftPos and topPos, so every widget bound below depends on it running
	 * first. The fields are reassigned to new widget instances each time init runs.
	 */
	@Override
	public void init() {
		super.init();
		this.button_upgrade = Button.builder(Component.translatable("gui.semji_net.semji_premium_upgrade_gui.button_upgrade"), e -> {
			int x = SemjiPremiumUpgradeGuiScreen.this.x;
			int y = SemjiPremiumUpgradeGuiScreen.this.y;
			// The condition is checked again at click time, so message 0 is sent only while
			// PremiumLogicNot4Procedure holds, even if visibility set on the last tick is out of
			// date. The message goes to the server and the same action also runs locally at once.
			if (PremiumLogicNot4Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new SemjiPremiumUpgradeGuiButtonMessage(0, x, y, z));
				SemjiPremiumUpgradeGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 199, this.topPos + 199, 67, 20).build();
		this.addRenderableWidget(this.button_upgrade);
		this.button_use_extra_ticket = Button.builder(Component.translatable("gui.semji_net.semji_premium_upgrade_gui.button_use_extra_ticket"), e -> {
			int x = SemjiPremiumUpgradeGuiScreen.this.x;
			int y = SemjiPremiumUpgradeGuiScreen.this.y;
			// Id 1 is sent only while PremiumLogic4Procedure holds, the same condition that makes
			// this button visible.
			if (PremiumLogic4Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new SemjiPremiumUpgradeGuiButtonMessage(1, x, y, z));
				SemjiPremiumUpgradeGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).bounds(this.leftPos + 199, this.topPos + 199, 108, 20).build();
		this.addRenderableWidget(this.button_use_extra_ticket);
		// The two image buttons send ids 2 and 3 with no condition attached.
		imagebutton_carpi = new ImageButton(this.leftPos + 403, this.topPos + 4, 15, 15,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/carpi.png"), ResourceLocation.parse("semji_net:textures/screens/carpib.png")), e -> {
			int x = SemjiPremiumUpgradeGuiScreen.this.x;
			int y = SemjiPremiumUpgradeGuiScreen.this.y;
			PacketDistributor.sendToServer(new SemjiPremiumUpgradeGuiButtonMessage(2, x, y, z));
			SemjiPremiumUpgradeGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			// Draws the whole chosen texture file at the widget's size, treating the file as
			// exactly width by height (15 by 15 here), rather than using the sprite atlas.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_carpi);
		imagebutton_geri = new ImageButton(this.leftPos + 17, this.topPos + 71, 24, 16,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/geri.png"), ResourceLocation.parse("semji_net:textures/screens/geribas.png")), e -> {
			int x = SemjiPremiumUpgradeGuiScreen.this.x;
			int y = SemjiPremiumUpgradeGuiScreen.this.y;
			PacketDistributor.sendToServer(new SemjiPremiumUpgradeGuiButtonMessage(3, x, y, z));
			SemjiPremiumUpgradeGuiButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {
			// Same whole-file drawing as the other image button, here at 24 by 16.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_geri);
	}

	/**
	 * Runs once per client tick after init, setting each action button's visibility from the same
	 * procedure its click handler checks. A hidden button receives no clicks, so of the
	 * overlapping pair only a visible one can react.
	 */
	@Override
	protected void containerTick() {
		super.containerTick();
		this.button_upgrade.visible = PremiumLogicNot4Procedure.execute(entity);
		this.button_use_extra_ticket.visible = PremiumLogic4Procedure.execute(entity);
	}
}
