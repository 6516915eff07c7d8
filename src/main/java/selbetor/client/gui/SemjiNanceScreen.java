/*
 * Draws the coin exchange panel and relays its input in both directions. The Adet text box is kept
 * in step with the menu: typed text goes out through the box's responder as a menu state update,
 * and values pushed in arrive through updateMenuState. The menuStateUpdateActive flag stops the
 * incoming path from feeding back into the outgoing one. Each button sends its id with the menu's
 * block position to the server, then runs the same id through the handler on the client. The name,
 * price and both balances are recomputed by procedures in renderLabels on every frame.
 */
package selbetor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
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
import selbetor.network.SemjiNanceButtonMessage;
import selbetor.procedures.BakiyeProcedure;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.procedures.CoinFiyatProcedure;
import selbetor.procedures.IsimProcedure;
import selbetor.world.inventory.SemjiNanceMenu;

/**
 * The coin exchange page (SemjiNance): the Semji Coin price, both balances, the "Adet" amount box
 * and buy/sell buttons. Button ids: 0 buy, 1 sell, 2 close.
 */
public class SemjiNanceScreen extends AbstractContainerScreen<SemjiNanceMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set only while updateMenuState writes into a widget, so the responder can tell a pushed
	 * value from a typed one.
	 */
	private boolean menuStateUpdateActive = false;
	EditBox Adet;
	Button button_buy;
	Button button_sell;
	ImageButton imagebutton_carpi;

	public SemjiNanceScreen(SemjiNanceMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size in pixels; AbstractContainerScreen centres the panel by these, and leftPos
		// and topPos follow from them.
		this.imageWidth = 425;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		// Element type 0 with a String state is a text box value; any other type or name is
		// ignored here.
		if (elementType == 0 && elementState instanceof String stringState) {
			if (name.equals("Adet"))
				Adet.setValue(stringState);
		}
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/semji_nance.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Adet was added with addWidget rather than addRenderableWidget, so super.render does not
		// draw it. It must be drawn here, before the tooltip, so that a tooltip stays on top.
		Adet.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The overlay is 426 wide against a 425 wide panel; starting at leftPos - 1, it covers
		// leftPos - 1 through leftPos + 424.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjinancegui.png"), this.leftPos - 1, this.topPos + 0, 0, 0, 426, 240, 426, 240);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 is GLFW Escape; closing through the player ends the container menu rather
		// than only dropping this screen.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// While the box has focus, every key goes to it and its result is returned.
		// super.keyPressed then never sees letters, such as the inventory key, that would
		// otherwise close the screen.
		if (Adet.isFocused())
			return Adet.keyPressed(key, b, c);
		return super.keyPressed(key, b, c);
	}

	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		// super.resize rebuilds the widgets through init, which makes a fresh empty Adet, so the
		// text is saved first and written back afterwards. The write runs the responder, so the
		// restored value is sent again as a state update.
		String AdetValue = Adet.getValue();
		super.resize(minecraft, width, height);
		Adet.setValue(AdetValue);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel's top-left corner, because the pose is moved
		// to leftPos, topPos before renderLabels runs.
		guiGraphics.drawString(this.font, IsimProcedure.execute(entity), 9, 59, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_nance.label_1_semji_coin"), 9, 84, -3355648, false);
		guiGraphics.drawString(this.font, CoinFiyatProcedure.execute(world), 90, 84, -256, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_nance.label_your_coins"), 255, 80, -6711040, false);
		guiGraphics.drawString(this.font, BakiyeProcedure.execute(entity), 255, 92, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_nance.label_your_golds"), 255, 110, -6711040, false);
		guiGraphics.drawString(this.font, BakiyealtinProcedure.execute(entity), 255, 122, -256, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_nance.label_how_many_coins"), 9, 108, -3355648, false);
	}

	@Override
	public void init() {
		super.init();
		// Created in init, so every resize replaces this box; the field always points at the
		// current one.
		Adet = new EditBox(this.font, this.leftPos + 10, this.topPos + 121, 118, 18, Component.translatable("gui.semji_net.semji_nance.Adet"));
		Adet.setMaxLength(8192);
		// Each edit is forwarded to the menu unless it came from updateMenuState, which would
		// otherwise echo a pushed value straight back.
		Adet.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(this.entity, 0, "Adet", content, false);
		});
		Adet.setHint(Component.translatable("gui.semji_net.semji_nance.Adet"));
		this.addWidget(this.Adet);
		button_buy = Button.builder(Component.translatable("gui.semji_net.semji_nance.button_buy"), e -> {
			int x = SemjiNanceScreen.this.x;
			int y = SemjiNanceScreen.this.y;
			// The packet carries the button id and the menu's block position; the same id is then
			// handled on the client as well.
			PacketDistributor.sendToServer(new SemjiNanceButtonMessage(0, x, y, z));
			SemjiNanceButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 10, this.topPos + 146, 56, 20).build();
		this.addRenderableWidget(button_buy);
		button_sell = Button.builder(Component.translatable("gui.semji_net.semji_nance.button_sell"), e -> {
			int x = SemjiNanceScreen.this.x;
			int y = SemjiNanceScreen.this.y;
			PacketDistributor.sendToServer(new SemjiNanceButtonMessage(1, x, y, z));
			SemjiNanceButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 72, this.topPos + 146, 56, 20).build();
		this.addRenderableWidget(button_sell);
		// The icon ends at leftPos + 423, inside the 425 wide panel.
		imagebutton_carpi = new ImageButton(this.leftPos + 408, this.topPos + 3, 15, 15,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/carpi.png"), ResourceLocation.parse("semji_net:textures/screens/carpib.png")), e -> {
					int x = SemjiNanceScreen.this.x;
					int y = SemjiNanceScreen.this.y;
					PacketDistributor.sendToServer(new SemjiNanceButtonMessage(2, x, y, z));
					SemjiNanceButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Draws the chosen sprite stretched to the 15x15 bounds, using the second texture
				// while hovered or focused.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_carpi);
	}
}
