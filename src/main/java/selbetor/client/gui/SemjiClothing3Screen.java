/*
 * Draws one numbered page of the clothing site as a fixed 425 by 240 panel with a single back
 * arrow. The constructor copies the menu's coordinates and player, and init places the arrow from
 * leftPos and topPos. Each frame draws the background and logo, then the labels, then any tooltip.
 * A click on the arrow sends button id 0 with the stored coordinates to the server and also runs
 * the same handler on the client at once.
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
import selbetor.network.SemjiClothing3ButtonMessage;
import selbetor.world.inventory.SemjiClothing3Menu;

/**
 * Page 3 of the Semji Clothing site; nothing is sold here, the back arrow (id 0) returns to the
 * index.
 */
public class SemjiClothing3Screen extends AbstractContainerScreen<SemjiClothing3Menu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_geri;

	public SemjiClothing3Screen(SemjiClothing3Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Must be set before init, because the parent centres the panel from these values: in a
		// GUI 480 wide, leftPos is (480 - 425) / 2 = 27.
		this.imageWidth = 425;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/semji_clothing_3.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Blending lets transparent pixels in the textures show through. It is switched off again
		// after the two blits so later drawing is not affected.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Region size and texture size are both the panel size, so the whole image is drawn once
		// at 1:1.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjiclothinglogo.png"), this.leftPos + 20, this.topPos + 20, 0, 0, 24, 24, 24, 24);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for Escape. Returning true stops the parent from handling the key
		// as well.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions are relative to the panel corner; x 50 puts the title just right of the logo,
		// which spans 20 to 44.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_clothing_3.label_semji_clothing"), 50, 28, -3407668, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_clothing_3.label_page_3"), 20, 60, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		// Built here rather than in the constructor because leftPos and topPos are only set by
		// super.init. The 24 by 16 arrow spans y 199 to 215, inside the 240-pixel panel.
		imagebutton_geri = new ImageButton(this.leftPos + 17, this.topPos + 199, 24, 16,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/geri.png"), ResourceLocation.parse("semji_net:textures/screens/geribas.png")), e -> {
					int x = SemjiClothing3Screen.this.x;
					int y = SemjiClothing3Screen.this.y;
					PacketDistributor.sendToServer(new SemjiClothing3ButtonMessage(0, x, y, z));
					// Uses the same id and coordinates as the packet, so the client acts without
					// waiting for the server.
					SemjiClothing3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Blits the whole texture file at the button's size. WidgetSprites made from two
				// images gives the second while the button is active and hovered or focused, and
				// the first otherwise.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_geri);
	}
}
