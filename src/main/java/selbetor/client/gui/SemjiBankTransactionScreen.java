/*
 * Builds the client side of the transfer page: three text boxes, a send button, five buttons
 * labelled by Suggestion1 to Suggestion5Procedure, and a back image button. Each box reports user
 * edits to the menu under its own name. The server can overwrite any box through updateMenuState,
 * and a guard flag stops that write from echoing back. Buttons send only an id and the block
 * position, so the box values reach the menu only through those earlier updates. The name and
 * balance labels are re-read each frame, and the five button labels are set at init and again on
 * every container tick.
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
import selbetor.network.SemjiBankTransactionButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.procedures.IsimBankProcedure;
import selbetor.procedures.Suggestion1Procedure;
import selbetor.procedures.Suggestion2Procedure;
import selbetor.procedures.Suggestion3Procedure;
import selbetor.procedures.Suggestion4Procedure;
import selbetor.procedures.Suggestion5Procedure;
import selbetor.world.inventory.SemjiBankTransactionMenu;

/**
 * The bank's transfer page: player name ("oyuncuisim"), amount ("tutargirin") and note ("message")
 * boxes, the send button (ParagonderProcedure), five recent recipients and the way back to the
 * bank. Button ids: 0 send, 1 to 5 recent recipient 1 to 5, 6 back to the bank.
 */
public class SemjiBankTransactionScreen extends AbstractContainerScreen<SemjiBankTransactionMenu> implements SelbeTorModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * The three boxes are rebuilt by every init. They are added with addWidget only, so render
	 * draws them itself and resize carries their text over.
	 */
	EditBox oyuncuisim;
	EditBox tutargirin;
	EditBox message;
	Button button_send;
	Button button_suggestion1;
	Button button_suggestion2;
	Button button_suggestion3;
	Button button_suggestion4;
	Button button_suggestion5;
	ImageButton imagebutton_geri;

	public SemjiBankTransactionScreen(SemjiBankTransactionMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 425;
		this.imageHeight = 240;
	}

	/**
	 * Writes values pushed by the server into the boxes: ParagonderProcedure reports errors in the
	 * name and amount boxes, and PrintSug1-5Procedure put a recent recipient into the name box.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// The flag has to be up before any setValue, because setValue runs the responder; without
		// it, every server write would go straight back out as a client update.
		menuStateUpdateActive = true;
		// Only String state of type 0 is applied; a name other than the three box names changes
		// nothing.
		if (elementType == 0 && elementState instanceof String stringState) {
			if (name.equals("oyuncuisim")) {
				oyuncuisim.setValue(stringState);
			} else if (name.equals("tutargirin")) {
				tutargirin.setValue(stringState);
			} else if (name.equals("message")) {
				message.setValue(stringState);
			}
		}
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/semji_bank_transaction.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The boxes are drawn after the panel and widgets so they appear on top, and before the
		// tooltip so it can cover them.
		oyuncuisim.render(guiGraphics, mouseX, mouseY, partialTicks);
		tutargirin.render(guiGraphics, mouseX, mouseY, partialTicks);
		message.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The same semjibankgui overlay as the main bank page, one pixel left and 426 wide, so
		// both pages share a frame.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjibankgui.png"), this.leftPos - 1, this.topPos + 0, 0, 0, 426, 240, 426, 240);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape is tested first, so it closes the page even while a box has focus.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Keys go to the first focused box, in the order name, amount, note, and its result is
		// returned without calling super. The inventory key therefore cannot close the page during
		// typing, but a key the box ignores is dropped.
		if (oyuncuisim.isFocused())
			return oyuncuisim.keyPressed(key, b, c);
		if (tutargirin.isFocused())
			return tutargirin.keyPressed(key, b, c);
		if (message.isFocused())
			return message.keyPressed(key, b, c);
		return super.keyPressed(key, b, c);
	}

	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		// init runs again inside resize and creates three new empty boxes, so all values are saved
		// first. Each setValue afterwards fires that box's responder, which resends its value to
		// the menu.
		String oyuncuisimValue = oyuncuisim.getValue();
		String tutargirinValue = tutargirin.getValue();
		String messageValue = message.getValue();
		super.resize(minecraft, width, height);
		oyuncuisim.setValue(oyuncuisimValue);
		tutargirin.setValue(tutargirinValue);
		message.setValue(messageValue);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The left column shows the IsimBankProcedure text at 9,59. The balance value at 300,59
		// sits beside its label at 255,59. Both values are fetched again every frame.
		guiGraphics.drawString(this.font, IsimBankProcedure.execute(entity), 9, 59, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_bank_transaction.label_balance"), 255, 59, -3355648, false);
		guiGraphics.drawString(this.font, BakiyealtinProcedure.execute(entity), 300, 59, -256, false);
		// Each field label sits 11 pixels above its box: 85 over 96, 121 over 132 and 157 over
		// 168.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_bank_transaction.label_player_name"), 10, 85, -3355648, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_bank_transaction.label_amount_of_gold"), 10, 121, -3355648, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_bank_transaction.label_message"), 10, 157, -3355648, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.semji_bank_transaction.label_recent"), 255, 80, -6711040, false);
	}

	@Override
	public void init() {
		super.init();
		// The boxes are 160 wide and step down 36 pixels each (96, 132, 168), leaving room for a
		// label above each one.
		oyuncuisim = new EditBox(this.font, this.leftPos + 10, this.topPos + 96, 160, 18, Component.translatable("gui.semji_net.semji_bank_transaction.oyuncuisim"));
		// Raises EditBox's default 32-character limit to 8192.
		oyuncuisim.setMaxLength(8192);
		// Edits are sent as type 0 under oyuncuisim, the key updateMenuState matches; the flag
		// check skips the send while a server value is being applied.
		oyuncuisim.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(this.entity, 0, "oyuncuisim", content, false);
		});
		oyuncuisim.setHint(Component.translatable("gui.semji_net.semji_bank_transaction.oyuncuisim"));
		this.addWidget(this.oyuncuisim);
		tutargirin = new EditBox(this.font, this.leftPos + 10, this.topPos + 132, 160, 18, Component.translatable("gui.semji_net.semji_bank_transaction.tutargirin"));
		tutargirin.setMaxLength(8192);
		// Same pattern under tutargirin. The text is sent exactly as typed, with no number check
		// on the client.
		tutargirin.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(this.entity, 0, "tutargirin", content, false);
		});
		tutargirin.setHint(Component.translatable("gui.semji_net.semji_bank_transaction.tutargirin"));
		this.addWidget(this.tutargirin);
		message = new EditBox(this.font, this.leftPos + 10, this.topPos + 168, 160, 18, Component.translatable("gui.semji_net.semji_bank_transaction.message"));
		message.setMaxLength(8192);
		// Note box edits go out under message in the same way.
		message.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(this.entity, 0, "message", content, false);
		});
		message.setHint(Component.translatable("gui.semji_net.semji_bank_transaction.message"));
		this.addWidget(this.message);
		// The button keyed button_send is id 0, at 10,194, just below the note box, which ends at
		// 168 + 18 = 186. It sends the id and block position to the server, then runs the same
		// handler on the client with identical arguments.
		button_send = Button.builder(Component.translatable("gui.semji_net.semji_bank_transaction.button_send"), e -> {
			int x = SemjiBankTransactionScreen.this.x;
			int y = SemjiBankTransactionScreen.this.y;
			PacketDistributor.sendToServer(new SemjiBankTransactionButtonMessage(0, x, y, z));
			SemjiBankTransactionButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 10, this.topPos + 194, 56, 20).build();
		this.addRenderableWidget(button_send);
		// Ids 1 to 5 run top to bottom at x 255, 118 wide, stepping 24 pixels from y 94 (94, 118,
		// 142, 166, 190). Each first label is read here so no button is blank before the first
		// tick.
		button_suggestion1 = Button.builder(Component.literal(Suggestion1Procedure.execute(entity)), e -> {
			int x = SemjiBankTransactionScreen.this.x;
			int y = SemjiBankTransactionScreen.this.y;
			PacketDistributor.sendToServer(new SemjiBankTransactionButtonMessage(1, x, y, z));
			SemjiBankTransactionButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 255, this.topPos + 94, 118, 20).build();
		this.addRenderableWidget(button_suggestion1);
		// Id 2 on the second row: 94 + 24 = 118.
		button_suggestion2 = Button.builder(Component.literal(Suggestion2Procedure.execute(entity)), e -> {
			int x = SemjiBankTransactionScreen.this.x;
			int y = SemjiBankTransactionScreen.this.y;
			PacketDistributor.sendToServer(new SemjiBankTransactionButtonMessage(2, x, y, z));
			SemjiBankTransactionButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 255, this.topPos + 118, 118, 20).build();
		this.addRenderableWidget(button_suggestion2);
		button_suggestion3 = Button.builder(Component.literal(Suggestion3Procedure.execute(entity)), e -> {
			int x = SemjiBankTransactionScreen.this.x;
			int y = SemjiBankTransactionScreen.this.y;
			PacketDistributor.sendToServer(new SemjiBankTransactionButtonMessage(3, x, y, z));
			SemjiBankTransactionButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 255, this.topPos + 142, 118, 20).build();
		this.addRenderableWidget(button_suggestion3);
		// Id 4 on the fourth row: 94 + 3 × 24 = 166.
		button_suggestion4 = Button.builder(Component.literal(Suggestion4Procedure.execute(entity)), e -> {
			int x = SemjiBankTransactionScreen.this.x;
			int y = SemjiBankTransactionScreen.this.y;
			PacketDistributor.sendToServer(new SemjiBankTransactionButtonMessage(4, x, y, z));
			SemjiBankTransactionButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 255, this.topPos + 166, 118, 20).build();
		this.addRenderableWidget(button_suggestion4);
		// Id 5, the last row at 190, ends at 210, clear of the 240-high panel's bottom.
		button_suggestion5 = Button.builder(Component.literal(Suggestion5Procedure.execute(entity)), e -> {
			int x = SemjiBankTransactionScreen.this.x;
			int y = SemjiBankTransactionScreen.this.y;
			PacketDistributor.sendToServer(new SemjiBankTransactionButtonMessage(5, x, y, z));
			SemjiBankTransactionButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 255, this.topPos + 190, 118, 20).build();
		this.addRenderableWidget(button_suggestion5);
		// Id 6, 24x16 at 398,3, so it ends at 422 inside the 425-wide panel. The geribas texture
		// replaces geri while the button is hovered or focused.
		imagebutton_geri = new ImageButton(this.leftPos + 398, this.topPos + 3, 24, 16,
				new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/geri.png"), ResourceLocation.parse("semji_net:textures/screens/geribas.png")), e -> {
					int x = SemjiBankTransactionScreen.this.x;
					int y = SemjiBankTransactionScreen.this.y;
					PacketDistributor.sendToServer(new SemjiBankTransactionButtonMessage(6, x, y, z));
					SemjiBankTransactionButtonMessage.handleButtonAction(entity, 6, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Inside renderWidget, this refers to the button, so sprites, width and height are
				// the button's own; the texture is drawn whole at 24x16.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_geri);
	}

	/**
	 * The recent-recipient buttons show the names kept in suggestion1-5, refreshed each tick so
	 * they follow the synced player data.
	 */
	@Override
	protected void containerTick() {
		// super runs first so the base tick finishes before the labels change. setMessage replaces
		// only the text, so each button's position and handler stay as built in init.
		super.containerTick();
		this.button_suggestion1.setMessage(Component.literal(Suggestion1Procedure.execute(entity)));
		this.button_suggestion2.setMessage(Component.literal(Suggestion2Procedure.execute(entity)));
		this.button_suggestion3.setMessage(Component.literal(Suggestion3Procedure.execute(entity)));
		this.button_suggestion4.setMessage(Component.literal(Suggestion4Procedure.execute(entity)));
		this.button_suggestion5.setMessage(Component.literal(Suggestion5Procedure.execute(entity)));
	}
}
