/*
 * Renders the premium home page and routes its three buttons. Each button sends its id and the
 * menu's block position to the server, then calls the same handler on the client. The player's
 * name, gold balance and tier text come from procedures that take the player and are drawn in
 * renderLabels. No widget here holds state, so updateMenuState has nothing to apply.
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
import selbetor.network.SemjiPremiumButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.procedures.IsimgenelProcedure;
import selbetor.procedures.PremiumlevelProcedure;
import selbetor.world.inventory.SemjiPremiumMenu;

/**
 * The SelbeTor Premium home page: the player's name, gold balance and current tier, with buttons
 * to the plans page (id 0) and the upgrade page (id 1), and the close icon (id 2).
 */
public class SemjiPremiumScreen extends AbstractContainerScreen<SemjiPremiumMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * No widget on this page takes pushed state, so the flag is only set and cleared.
	 */
	private boolean menuStateUpdateActive = false;
	Button button_premium_plans;
	Button button_upgrade;
	ImageButton imagebutton_carpi;

	public SemjiPremiumScreen(SemjiPremiumMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The same panel size as the upgrade page of this site.
		this.imageWidth = 418;
		this.imageHeight = 238;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/semji_premium.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The widgets were added with addRenderableWidget, so super.render draws them; the tooltip
		// is drawn last so it stays on top.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// One texture covers the whole panel one to one, since its source size and texture size
		// both equal 418x238.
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
		// Other keys fall through to the default container handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions are relative to the panel's top-left corner, because renderLabels is drawn
		// after the pose is moved to leftPos, topPos.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium.label_welcome_to_selbetor_premium"), 19, 25, -52225, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium.label_dear"), 19, 43, -52225, false);
		// Name, balance and tier are computed again every frame, so an upgrade shows at once.
		guiGraphics.drawString(this.font, IsimgenelProcedure.execute(entity), 46, 43, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium.label_balance"), 19, 57, -52225, false);
		// The balance starts at x 62, after the balance label at x 19, on the same line.
		guiGraphics.drawString(this.font, BakiyealtinProcedure.execute(entity), 62, 57, -256, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium.label_your_membership"), 19, 97, -12829636, false);
		// The tier text sits on its own line, 18 pixels under the membership heading at y 97.
		guiGraphics.drawString(this.font, PremiumlevelProcedure.execute(entity), 19, 115, -52225, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium.label_become_a_premium_member_and_get"), 19, 142, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_premium.label_more_stock_in_every_shop"), 19, 151, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		// Id 0, 93x20 at panel (19, 199); the Upgrade button shares this row at x 199.
		button_premium_plans = Button.builder(Component.translatable("gui.semji_net.semji_premium.button_premium_plans"), e -> {
			int x = SemjiPremiumScreen.this.x;
			int y = SemjiPremiumScreen.this.y;
			// Each handler sends the packet first, then runs the same id through
			// handleButtonAction on the client.
			PacketDistributor.sendToServer(new SemjiPremiumButtonMessage(0, x, y, z));
			SemjiPremiumButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 19, this.topPos + 199, 93, 20).build();
		this.addRenderableWidget(button_premium_plans);
		button_upgrade = Button.builder(Component.translatable("gui.semji_net.semji_premium.button_upgrade"), e -> {
			int x = SemjiPremiumScreen.this.x;
			int y = SemjiPremiumScreen.this.y;
			PacketDistributor.sendToServer(new SemjiPremiumButtonMessage(1, x, y, z));
			SemjiPremiumButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 199, this.topPos + 199, 67, 20).build();
		this.addRenderableWidget(button_upgrade);
		// The icon ends at leftPos + 418, flush with the right edge of the 418 wide panel.
		imagebutton_carpi = new ImageButton(this.leftPos + 403, this.topPos + 4, 15, 15,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/carpi.png"), ResourceLocation.parse("semji_net:textures/screens/carpib.png")), e -> {
			int x = SemjiPremiumScreen.this.x;
			int y = SemjiPremiumScreen.this.y;
			PacketDistributor.sendToServer(new SemjiPremiumButtonMessage(2, x, y, z));
			SemjiPremiumButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// The sprite is stretched to 15x15, using the second texture while hovered or
				// focused.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_carpi);
	}
}
