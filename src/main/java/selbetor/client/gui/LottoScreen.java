/*
 * Client-side container screen for a lotto game, built on LottoMenu and sized 425 by 240. It draws
 * stacked background textures, up to ten check marks chosen by per-slot procedures run against the
 * player, text labels with a balance string, two text fields and two buttons. Edits to the text
 * fields go to the menu through sendMenuStateUpdate. Values pushed back in arrive through
 * updateMenuState, guarded by menuStateUpdateActive so they are not sent out again. Fields and
 * buttons are created in init, so init must run before render, keyPressed, resize or
 * updateMenuState touch them.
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
import selbetor.network.LottoButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.procedures.Lotto10Procedure;
import selbetor.procedures.Lotto1Procedure;
import selbetor.procedures.Lotto2Procedure;
import selbetor.procedures.Lotto3Procedure;
import selbetor.procedures.Lotto4Procedure;
import selbetor.procedures.Lotto5Procedure;
import selbetor.procedures.Lotto6Procedure;
import selbetor.procedures.Lotto7Procedure;
import selbetor.procedures.Lotto8Procedure;
import selbetor.procedures.Lotto9Procedure;
import selbetor.world.inventory.LottoMenu;

public class LottoScreen extends AbstractContainerScreen<LottoMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState is writing into a field. The responders check it so that a
	 * pushed-in value is not sent back as though the user had typed it.
	 */
	private boolean menuStateUpdateActive = false;
	EditBox lottobet;
	EditBox selectnumber;
	Button button_play;
	ImageButton imagebutton_carpi;

	/**
	 * Takes the level, block position and player from the menu. The panel size set here is what
	 * the parent screen uses to compute leftPos and topPos.
	 */
	public LottoScreen(LottoMenu container, Inventory inventory, Component text) {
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
		menuStateUpdateActive = true;
		if (elementType == 0 && elementState instanceof String stringState) {
			if (name.equals("lottobet")) {
				lottobet.setValue(stringState);
			} else if (name.equals("selectnumber")) {
				selectnumber.setValue(stringState);
			}
		}
		// setValue calls the field's responder synchronously, so the flag can be cleared as soon
		// as both writes are done.
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/lotto.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The parent draws the background, the widgets added with addRenderableWidget and the
		// labels. The two edit boxes were only registered with addWidget, so they are drawn here
		// by hand. The tooltip goes last so it sits on top.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		lottobet.render(guiGraphics, mouseX, mouseY, partialTicks);
		selectnumber.render(guiGraphics, mouseX, mouseY, partialTicks);
		renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each blit passes the region size as the texture size, so the whole image is drawn at
		// 1:1.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Drawn after lotto.png, so it covers it, starting one pixel further left and 426 wide.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjicasinogui.png"), this.leftPos - 1, this.topPos + 0, 0, 0, 426, 240, 426, 240);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/cerceve.png"), this.leftPos + 7, this.topPos + 78, 0, 0, 200, 150, 200, 150);
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/lottogui.png"), this.leftPos + 7, this.topPos + 78, 0, 0, 200, 150, 200, 150);
		// The ten checks run every frame, and each one that passes draws ok.png in one row at
		// topPos+159. The x offset starts at 18 and steps by 18, so slot 5 lands at 18+4*18=90 and
		// slot 10 at 180.
		if (Lotto1Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/ok.png"), this.leftPos + 18, this.topPos + 159, 0, 0, 16, 30, 16, 30);
		if (Lotto2Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/ok.png"), this.leftPos + 36, this.topPos + 159, 0, 0, 16, 30, 16, 30);
		if (Lotto3Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/ok.png"), this.leftPos + 54, this.topPos + 159, 0, 0, 16, 30, 16, 30);
		if (Lotto4Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/ok.png"), this.leftPos + 72, this.topPos + 159, 0, 0, 16, 30, 16, 30);
		if (Lotto5Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/ok.png"), this.leftPos + 90, this.topPos + 159, 0, 0, 16, 30, 16, 30);
		if (Lotto6Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/ok.png"), this.leftPos + 108, this.topPos + 159, 0, 0, 16, 30, 16, 30);
		if (Lotto7Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/ok.png"), this.leftPos + 126, this.topPos + 159, 0, 0, 16, 30, 16, 30);
		if (Lotto8Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/ok.png"), this.leftPos + 144, this.topPos + 159, 0, 0, 16, 30, 16, 30);
		if (Lotto9Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/ok.png"), this.leftPos + 162, this.topPos + 159, 0, 0, 16, 30, 16, 30);
		if (Lotto10Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/ok.png"), this.leftPos + 180, this.topPos + 159, 0, 0, 16, 30, 16, 30);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 closes the container before any field sees it.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// A focused field's result is returned even when false, so the parent's key handling
		// (which can also close the screen) is skipped while typing.
		if (lottobet.isFocused())
			return lottobet.keyPressed(key, b, c);
		if (selectnumber.isFocused())
			return selectnumber.keyPressed(key, b, c);
		return super.keyPressed(key, b, c);
	}

	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		// super.resize runs init again, which builds new EditBoxes, so the text is saved first.
		// Restoring it fires the responders with the flag false, so the values are sent to the
		// menu again.
		String lottobetValue = lottobet.getValue();
		String selectnumberValue = selectnumber.getValue();
		super.resize(minecraft, width, height);
		lottobet.setValue(lottobetValue);
		selectnumber.setValue(selectnumberValue);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel's top-left corner, unlike the widget bounds
		// in init, which add leftPos and topPos.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.lotto.label_roulette_game"), 9, 59, -3355648, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.lotto.label_balance"), 232, 69, -3355648, false);
		// The balance text is fetched from the procedure on every frame and placed just right of
		// its label.
		guiGraphics.drawString(this.font, BakiyealtinProcedure.execute(entity), 276, 69, -256, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.lotto.label_enter_your_bet_and_choose_your_c"), 231, 84, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.lotto.label_good_luck"), 231, 94, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.lotto.label_select_your_number"), 18, 88, -10092544, false);
	}

	@Override
	public void init() {
		super.init();
		// The maximum length of 8192 is the only limit on input, and nothing here restricts the
		// field to digits.
		lottobet = new EditBox(this.font, this.leftPos + 232, this.topPos + 108, 118, 18, Component.translatable("gui.semji_net.lotto.lottobet"));
		lottobet.setMaxLength(8192);
		// Fires on every change and sends the field's whole current content, not a delta.
		lottobet.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(this.entity, 0, "lottobet", content, false);
		});
		lottobet.setHint(Component.translatable("gui.semji_net.lotto.lottobet"));
		this.addWidget(this.lottobet);
		selectnumber = new EditBox(this.font, this.leftPos + 44, this.topPos + 101, 118, 18, Component.translatable("gui.semji_net.lotto.selectnumber"));
		selectnumber.setMaxLength(8192);
		selectnumber.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(this.entity, 0, "selectnumber", content, false);
		});
		selectnumber.setHint(Component.translatable("gui.semji_net.lotto.selectnumber"));
		this.addWidget(this.selectnumber);
		// Sends button id 0 to the server and also runs the same handler on the client at once.
		button_play = Button.builder(Component.translatable("gui.semji_net.lotto.button_play"), e -> {
			PacketDistributor.sendToServer(new LottoButtonMessage(0, x, y, z));
			LottoButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 76, this.topPos + 121, 51, 20).build();
		this.addRenderableWidget(button_play);
		// The close-corner button uses id 1, following the same send-then-run-locally pattern as
		// the play button.
		imagebutton_carpi = new ImageButton(this.leftPos + 408, this.topPos + 3, 15, 15,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/carpi.png"),
						ResourceLocation.parse("semji_net:textures/screens/carpib.png")),
				e -> {
					PacketDistributor.sendToServer(new LottoButtonMessage(1, x, y, z));
					LottoButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Replaces the default sprite drawing with a blit that treats the chosen texture
				// as exactly the 15 by 15 button size. The texture is picked by whether the button
				// is active and hovered or focused.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_carpi);
	}
}
