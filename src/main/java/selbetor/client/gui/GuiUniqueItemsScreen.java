/*
 * Shows a selection screen: a 425×240 panel covered by a same-sized backdrop, item descriptions in
 * coloured text, and the result of IsimgenelProcedure for the menu's player. Five image buttons
 * share one texture and differ only in their x position and action id, from 0 to 4. A click sends
 * that id with the menu's block position to the server, then runs the same handler on the client
 * with identical arguments. Escape closes the container without passing the key to the base class.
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
import selbetor.network.GuiUniqueItemsButtonMessage;
import selbetor.procedures.IsimgenelProcedure;
import selbetor.world.inventory.GuiUniqueItemsMenu;

public class GuiUniqueItemsScreen extends AbstractContainerScreen<GuiUniqueItemsMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Position copied from the menu. It is only forwarded with button clicks.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_get;
	ImageButton imagebutton_get1;
	ImageButton imagebutton_get2;
	ImageButton imagebutton_get3;
	ImageButton imagebutton_get4;

	public GuiUniqueItemsScreen(GuiUniqueItemsMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel is almost screen-sized, so centring gives little margin. With a width of 480,
		// leftPos = (480 - 425) / 2 = 27 through integer division.
		this.imageWidth = 425;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		// The flag is set and then cleared straight away, so every call leaves it false and
		// changes nothing else.
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/gui_unique_items.png");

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
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth,
				this.imageHeight);
		// The backdrop is 426 wide and starts at leftPos - 1, so it spans leftPos - 1 to leftPos +
		// 425. That is one pixel left of the panel, ending on its right edge. Because it is drawn
		// after the base texture, it hides that texture wherever its pixels are opaque.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjicasinouniquegui.png"), this.leftPos - 1, this.topPos + 0, 0, 0, 426, 240, 426,
				240);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// GLFW Escape (256) closes the container right away, and returning true consumes the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Rows step by 9 pixels at x 5. -16738048 is opaque 0x009900 green and -1 is opaque white.
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.gui_unique_items.label_congratulations"), 5, 62, -16738048, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.gui_unique_items.label_you_won_an_unique_item"), 5, 71, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.gui_unique_items.label_select_one_of_the_items_below"), 5, 80, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.gui_unique_items.label_and_have_fun"), 5, 89, -1, false);
		// These calls are not in vertical order: the katana1 key is drawn at y 107, above the
		// katana key at y 116. Magenta rows (-65281, 0xFF00FF) at y 107, 143, 188 and 215 are each
		// followed by 0xCCCC00 lines (-3355648).
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.gui_unique_items.label_ss9_damascus_steel_katana"), 5, 116, -3355648, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.gui_unique_items.label_ss9_damascus_steel_katana1"), 5, 107, -65281, false);
		// This is evaluated on every frame and drawn on the same row as the first label (y 62),
		// starting at x 89.
		guiGraphics.drawString(font, IsimgenelProcedure.execute(entity), 89, 62, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.gui_unique_items.label_unique_pickaxe"), 5, 143, -65281, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.gui_unique_items.label_integrated_silk_touck_with_right"), 5, 152, -3355648, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.gui_unique_items.label_so_you_can_both_fortuna_and_silk"), 5, 161, -3355648, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.gui_unique_items.label_can_even_break_bedrock_but_does"), 5, 170, -3355648, false);
		// Drawn at y 125, so it sits directly under the katana rows even though it is called after
		// the pickaxe lines.
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.gui_unique_items.label_hit_and_give_your_enemies_wither"), 5, 125, -3355648, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.gui_unique_items.label_elder_pirates_shovel"), 5, 188, -65281, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.gui_unique_items.label_you_can_find_golds_inside_dirts"), 5, 197, -3355648, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.gui_unique_items.label_lightning_bow"), 5, 215, -65281, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.gui_unique_items.label_strike_lightning_with_your_arrow"), 5, 224, -3355648, false);
		// -256 is opaque 0xFFFF00 yellow. This row at y 105 sits below the "or" row at y 95, both
		// at x 381, near the last button at x 389.
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.gui_unique_items.label_or_500_gold"), 381, 105, -256, false);
		guiGraphics.drawString(font, Component.translatable("gui.semji_net.gui_unique_items.label_or"), 381, 95, -256, false);
	}

	@Override
	public void init() {
		// leftPos and topPos are only valid after super.init(), and every button below is placed
		// relative to them.
		super.init();
		// All five buttons are 24×13 at topPos + 118. Their x offsets 265, 296, 326, 355 and 389
		// are not evenly spaced.
		imagebutton_get = new ImageButton(this.leftPos + 265, this.topPos + 118, 24, 13,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/get.png"), ResourceLocation.parse("semji_net:textures/screens/get.png")), e -> {
					int x = GuiUniqueItemsScreen.this.x;
					int y = GuiUniqueItemsScreen.this.y;
					// Id 0 is sent to the server first and then handled on the client with the
					// same id and position.
					PacketDistributor.sendToServer(new GuiUniqueItemsButtonMessage(0, x, y, z));
					GuiUniqueItemsButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// This override blits the chosen sprite location as a whole texture. UV is 0,0 and
				// the texture size equals the 24×13 widget size, so the entire image is drawn
				// stretched to the button.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(imagebutton_get);
		imagebutton_get1 = new ImageButton(this.leftPos + 296, this.topPos + 118, 24, 13,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/get.png"), ResourceLocation.parse("semji_net:textures/screens/get.png")), e -> {
					int x = GuiUniqueItemsScreen.this.x;
					int y = GuiUniqueItemsScreen.this.y;
					// Id 1 marks the second button in both the packet and the local call.
					PacketDistributor.sendToServer(new GuiUniqueItemsButtonMessage(1, x, y, z));
					GuiUniqueItemsButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(imagebutton_get1);
		imagebutton_get2 = new ImageButton(this.leftPos + 326, this.topPos + 118, 24, 13,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/get.png"), ResourceLocation.parse("semji_net:textures/screens/get.png")), e -> {
					int x = GuiUniqueItemsScreen.this.x;
					int y = GuiUniqueItemsScreen.this.y;
					// Id 2, the third button.
					PacketDistributor.sendToServer(new GuiUniqueItemsButtonMessage(2, x, y, z));
					GuiUniqueItemsButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(imagebutton_get2);
		imagebutton_get3 = new ImageButton(this.leftPos + 355, this.topPos + 118, 24, 13,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/get.png"), ResourceLocation.parse("semji_net:textures/screens/get.png")), e -> {
					int x = GuiUniqueItemsScreen.this.x;
					int y = GuiUniqueItemsScreen.this.y;
					// Id 3, the fourth button.
					PacketDistributor.sendToServer(new GuiUniqueItemsButtonMessage(3, x, y, z));
					GuiUniqueItemsButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(imagebutton_get3);
		imagebutton_get4 = new ImageButton(this.leftPos + 389, this.topPos + 118, 24, 13,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/get.png"), ResourceLocation.parse("semji_net:textures/screens/get.png")), e -> {
					int x = GuiUniqueItemsScreen.this.x;
					int y = GuiUniqueItemsScreen.this.y;
					// Id 4 belongs to the rightmost button, at leftPos + 389.
					PacketDistributor.sendToServer(new GuiUniqueItemsButtonMessage(4, x, y, z));
					GuiUniqueItemsButtonMessage.handleButtonAction(entity, 4, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(imagebutton_get4);
	}
}
