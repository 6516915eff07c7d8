/*
 * Shows a fixed age question on a 425 by 240 panel with three controls whose clicks become
 * numbered actions. The Yes button sends id 0, the No button sends id 1 and the image button in
 * the corner sends id 2. Each action goes to the server with the menu's block position and then
 * runs locally through `SemjicasinoenterButtonMessage.handleButtonAction`, the same pattern the
 * food screen uses.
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
import selbetor.network.SemjicasinoenterButtonMessage;
import selbetor.world.inventory.SemjicasinoenterMenu;

/**
 * The casino's entry gate: asks whether the player is 18 or older. Yes (id 0) opens the casino,
 * no (id 1) opens the Velet page, the X (id 2) closes.
 */
public class SemjicasinoenterScreen extends AbstractContainerScreen<SemjicasinoenterMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	Button button_yes;
	Button button_no;
	ImageButton imagebutton_carpi;

	public SemjicasinoenterScreen(SemjicasinoenterMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set before `init` so that the base `init` centres a panel of this size.
		this.imageWidth = 425;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/semjicasinoenter.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Overlay layer drawn one pixel to the left and one pixel wider, so it ends at the same
		// right edge as the base texture.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjicasinogui.png"), this.leftPos - 1, this.topPos + 0, 0, 0, 426, 240, 426, 240);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW key code for Escape. Closing through the player ends the container
		// rather than only dropping the screen.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions are relative to the panel corner. The question lines start at x = 130, the
		// same x as the Yes button, and run down at y 110, 120 and 140, above the buttons at y
		// 160.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semjicasinoenter.label_welcome_to_semji_casino"), 7, 60, -3355648, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semjicasinoenter.label_you_need_to_be_18_or_older"), 130, 110, -256, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semjicasinoenter.label_to_enter_this_website"), 130, 120, -256, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semjicasinoenter.label_are_you_18_or_older"), 130, 140, -3355648, false);
	}

	@Override
	public void init() {
		super.init();
		// Yes and No are standard 60 by 20 buttons on one row at y offset 160, at x 130 and 235,
		// which leaves a 45-pixel gap between them (190 to 235).
		button_yes = Button.builder(Component.translatable("gui.semji_net.semjicasinoenter.button_yes"), e -> {
			int x = SemjicasinoenterScreen.this.x;
			int y = SemjicasinoenterScreen.this.y;
			// `z` is read straight from the field while `x` and `y` use local copies. All three
			// carry the same stored values.
			PacketDistributor.sendToServer(new SemjicasinoenterButtonMessage(0, x, y, z));
			SemjicasinoenterButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 130, this.topPos + 160, 60, 20).build();
		this.addRenderableWidget(button_yes);
		button_no = Button.builder(Component.translatable("gui.semji_net.semjicasinoenter.button_no"), e -> {
			int x = SemjicasinoenterScreen.this.x;
			int y = SemjicasinoenterScreen.this.y;
			PacketDistributor.sendToServer(new SemjicasinoenterButtonMessage(1, x, y, z));
			SemjicasinoenterButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 235, this.topPos + 160, 60, 20).build();
		this.addRenderableWidget(button_no);
		// The same 15 by 15 corner image as on the food screen, at (407, 3). Its texture switches
		// while it is hovered or focused.
		imagebutton_carpi = new ImageButton(this.leftPos + 407, this.topPos + 3, 15, 15,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/carpi.png"), ResourceLocation.parse("semji_net:textures/screens/carpib.png")), e -> {
					int x = SemjicasinoenterScreen.this.x;
					int y = SemjicasinoenterScreen.this.y;
					PacketDistributor.sendToServer(new SemjicasinoenterButtonMessage(2, x, y, z));
					SemjicasinoenterButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// The parameters named `x` and `y` here are the mouse position and go unused. The
				// sprite is drawn at the widget's own position instead.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_carpi);
	}
}
