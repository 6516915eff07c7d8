/*
 * Runs the client side of the bank page: a panel with an amount text box, three text buttons and
 * an image button at the top right. On every user edit, the box's text goes to the menu through
 * sendMenuStateUpdate. The server can write back into the box through updateMenuState, and a guard
 * flag keeps those two paths from echoing each other. The buttons send only an id and the block
 * position, so the amount reaches the menu only through the box's own updates. The labels re-read
 * the IsimBankProcedure and BakiyealtinProcedure texts on every frame.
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
import selbetor.network.SemjiBankButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.procedures.IsimBankProcedure;
import selbetor.world.inventory.SemjiBankMenu;

/**
 * The bank page (SemjiBank): greeting, gold balance, the "miktar" amount box with deposit and
 * withdraw, and the way to the transfer page. Button ids: 0 deposit, 1 withdraw, 2 transfer page,
 * 3 close.
 */
public class SemjiBankScreen extends AbstractContainerScreen<SemjiBankMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Created in init and rebuilt on every resize. It is added with addWidget, not
	 * addRenderableWidget, so it takes input, but render has to draw it by hand.
	 */
	EditBox miktar;
	Button button_deposit;
	Button button_withdraw;
	Button button_send_gold;
	ImageButton imagebutton_carpi;

	public SemjiBankScreen(SemjiBankMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 425;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// The flag is raised around setValue because setValue fires the box's responder, which
		// would otherwise send the same value straight back to the menu.
		menuStateUpdateActive = true;
		// Only String state of type 0 named miktar is applied; any other type, state or name is
		// ignored.
		if (elementType == 0 && elementState instanceof String stringState) {
			if (name.equals("miktar"))
				miktar.setValue(stringState);
		}
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/semji_bank.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Drawn after super.render so it sits above the panel and widgets, and before the tooltip
		// so a tooltip can still cover it.
		miktar.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Both blits draw their whole texture at 1:1. The semjibankgui overlay starts one pixel
		// left and is one pixel wider than the panel.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjibankgui.png"), this.leftPos - 1, this.topPos + 0, 0, 0, 426, 240, 426, 240);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape is tested before the box, so it still closes the page while the box has focus.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// A focused box gets every other key, and its result is returned without calling super.
		// This keeps the base screen's inventory key from closing the page in the middle of
		// typing, but a key the box ignores is simply dropped.
		if (miktar.isFocused())
			return miktar.keyPressed(key, b, c);
		return super.keyPressed(key, b, c);
	}

	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		// resize runs init again, which builds a fresh empty box, so the text is saved first and
		// restored afterwards. The restore also fires the responder, which resends the text to the
		// menu.
		String miktarValue = miktar.getValue();
		super.resize(minecraft, width, height);
		miktar.setValue(miktarValue);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The balance value at x 60 shares row 84 with its label at x 9. Both texts come from
		// procedures evaluated on every frame.
		guiGraphics.drawString(this.font, IsimBankProcedure.execute(entity), 9, 59, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_bank.label_balance"), 9, 84, -3355648, false);
		guiGraphics.drawString(this.font, BakiyealtinProcedure.execute(entity), 60, 84, -256, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_bank.label_gold_ingots"), 9, 108, -3355648, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_bank.label_send_gold_to_another_player"), 255, 80, -6711040, false);
	}

	@Override
	public void init() {
		super.init();
		// At x 10 and 118 wide, the box spans 10 to 128, the same range as the two buttons below
		// it: 10 to 66 and 72 to 128.
		miktar = new EditBox(this.font, this.leftPos + 10, this.topPos + 121, 118, 18, Component.translatable("gui.semji_net.semji_bank.miktar"));
		// EditBox's default limit is 32 characters; this raises it to 8192.
		miktar.setMaxLength(8192);
		miktar.setResponder(content -> {
			// Edits go to the menu as type 0 under miktar, the name updateMenuState matches.
			// Nothing is sent while a server value is being applied.
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(this.entity, 0, "miktar", content, false);
		});
		miktar.setHint(Component.translatable("gui.semji_net.semji_bank.miktar"));
		this.addWidget(this.miktar);
		// The button keyed button_deposit is id 0 and the one keyed button_withdraw is id 1. Each
		// sends its id and the block position to the server, then runs the same handler on the
		// client with identical arguments.
		button_deposit = Button.builder(Component.translatable("gui.semji_net.semji_bank.button_deposit"), e -> {
			int x = SemjiBankScreen.this.x;
			int y = SemjiBankScreen.this.y;
			PacketDistributor.sendToServer(new SemjiBankButtonMessage(0, x, y, z));
			SemjiBankButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 10, this.topPos + 146, 56, 20).build();
		this.addRenderableWidget(button_deposit);
		button_withdraw = Button.builder(Component.translatable("gui.semji_net.semji_bank.button_withdraw"), e -> {
			int x = SemjiBankScreen.this.x;
			int y = SemjiBankScreen.this.y;
			PacketDistributor.sendToServer(new SemjiBankButtonMessage(1, x, y, z));
			SemjiBankButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 72, this.topPos + 146, 56, 20).build();
		this.addRenderableWidget(button_withdraw);
		// Id 2, keyed button_send_gold, sits 14 pixels below the label drawn at 255,80.
		button_send_gold = Button.builder(Component.translatable("gui.semji_net.semji_bank.button_send_gold"), e -> {
			int x = SemjiBankScreen.this.x;
			int y = SemjiBankScreen.this.y;
			PacketDistributor.sendToServer(new SemjiBankButtonMessage(2, x, y, z));
			SemjiBankButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 255, this.topPos + 94, 72, 20).build();
		this.addRenderableWidget(button_send_gold);
		// Id 3, 15x15 at the top right. The anonymous subclass draws the selected texture whole,
		// using the second texture while the button is hovered or focused.
		imagebutton_carpi = new ImageButton(this.leftPos + 408, this.topPos + 3, 15, 15,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/carpi.png"), ResourceLocation.parse("semji_net:textures/screens/carpib.png")), e -> {
					int x = SemjiBankScreen.this.x;
					int y = SemjiBankScreen.this.y;
					PacketDistributor.sendToServer(new SemjiBankButtonMessage(3, x, y, z));
					SemjiBankButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_carpi);
	}
}
