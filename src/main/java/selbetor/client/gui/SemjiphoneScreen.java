/*
 * Shows a read-only phone page: two textures are drawn over each other, and text rows pair fixed
 * translated captions with values that procedures work out from the player or the world. The
 * world, position and player come from the menu in the constructor. The labels call the procedures
 * again on every frame, so balances and the price follow any change while the page stays open.
 * Escape closes the container through the player.
 */
package selbetor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import selbetor.init.SelbeTorModScreens;
import selbetor.procedures.BakiyeProcedure;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.procedures.CoinFiyatProcedure;
import selbetor.procedures.IsimgenelProcedure;
import selbetor.world.inventory.SemjiphoneMenu;

/**
 * The page the SemjiPhone opens: greeting, coin and gold balances and the Semji Coin price. It has
 * no buttons; Escape closes it.
 */
public class SemjiphoneScreen extends AbstractContainerScreen<SemjiphoneMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	public SemjiphoneScreen(SemjiphoneMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set before init runs, because the base class centres the page from these values: on a
		// 1280-wide window leftPos becomes (1280 - 425) / 2 = 427.
		this.imageWidth = 425;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/semjiphone.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets any leftover tint so the textures show their own colours. Blending lets the
		// transparent pixels of the frame show the page beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Drawn second so it lies over the page. It is one pixel wider than the page and starts
		// one pixel to the left.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjiphonegui.png"), this.leftPos - 1, this.topPos + 0, 0, 0, 426, 240, 426, 240);
		// Switches blending back off so later drawing does not inherit it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			// Returning true marks the key as handled, so the parent handler does not also act on
			// Escape.
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to the page's corner. Colours are ARGB ints: -3355648 is
		// 0xFFCCCC00, an opaque yellow, and -256 is 0xFFFFFF00.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semjiphone.label_hello"), 9, 59, -3355648, false);
		guiGraphics.drawString(this.font, IsimgenelProcedure.execute(entity), 45, 59, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semjiphone.label_semji_coin_price"), 9, 84, -3355648, false);
		guiGraphics.drawString(this.font, CoinFiyatProcedure.execute(world), 110, 84, -256, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semjiphone.label_your_coins"), 9, 104, -6711040, false);
		guiGraphics.drawString(this.font, BakiyeProcedure.execute(entity), 110, 104, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semjiphone.label_your_golds"), 9, 124, -6711040, false);
		guiGraphics.drawString(this.font, BakiyealtinProcedure.execute(entity), 110, 124, -256, false);
	}

	@Override
	public void init() {
		super.init();
	}
}
