/*
 * Client screen for placing a race bet: a 425×240 panel with one text box for the bet, a top-right
 * button with id 0, five selection buttons with ids 1 to 5, and grids of animal models redrawn
 * every frame. The menu supplies the world, a position and the player. Every button sends its id
 * and that position to the server in a HorseracingButtonMessage, then runs the same handler on the
 * client. The bet text reaches the menu through the box's responder, and menu state comes back
 * through updateMenuState; menuStateUpdateActive keeps the two directions from feeding each other.
 * Which models appear, and where, is worked out each frame from procedure calls on the world and
 * the player, so the screen keeps no race state of its own.
 */
package selbetor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

import selbetor.init.SelbeTorModScreens;
import selbetor.network.HorseracingButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.procedures.Chicken1Procedure;
import selbetor.procedures.Chicken2Procedure;
import selbetor.procedures.Chicken3Procedure;
import selbetor.procedures.Chicken4Procedure;
import selbetor.procedures.Chicken5Procedure;
import selbetor.procedures.Chicken6Procedure;
import selbetor.procedures.ChickenProcedure;
import selbetor.procedures.Cow1Procedure;
import selbetor.procedures.Cow2Procedure;
import selbetor.procedures.Cow3Procedure;
import selbetor.procedures.Cow4Procedure;
import selbetor.procedures.Cow5Procedure;
import selbetor.procedures.Cow6Procedure;
import selbetor.procedures.CowProcedure;
import selbetor.procedures.Horse1Procedure;
import selbetor.procedures.Horse2Procedure;
import selbetor.procedures.Horse3Procedure;
import selbetor.procedures.Horse4Procedure;
import selbetor.procedures.Horse5Procedure;
import selbetor.procedures.Horse6Procedure;
import selbetor.procedures.HorseProcedure;
import selbetor.procedures.Pig1Procedure;
import selbetor.procedures.Pig2Procedure;
import selbetor.procedures.Pig3Procedure;
import selbetor.procedures.Pig4Procedure;
import selbetor.procedures.Pig5Procedure;
import selbetor.procedures.Pig6Procedure;
import selbetor.procedures.PigProcedure;
import selbetor.procedures.RacingfalseProcedure;
import selbetor.procedures.Sheep1Procedure;
import selbetor.procedures.Sheep2Procedure;
import selbetor.procedures.Sheep3Procedure;
import selbetor.procedures.Sheep4Procedure;
import selbetor.procedures.Sheep5Procedure;
import selbetor.procedures.Sheep6Procedure;
import selbetor.procedures.SheepProcedure;
import selbetor.world.inventory.HorseracingMenu;

/**
 * ScreenAccessor requires updateMenuState, which is how menu-side state is pushed into this
 * screen's text box.
 */
public class HorseracingScreen extends AbstractContainerScreen<HorseracingMenu> implements SelbeTorModScreens.ScreenAccessor {
	/**
	 * World, position and player are copied once from the menu in the constructor and never
	 * reassigned. The world feeds the animal procedures, and the position goes out unchanged in
	 * every button message.
	 */
	private final Level world;
	private final int x, y, z;
	/**
	 * Player passed to every numbered check, to the balance procedure, to sendMenuStateUpdate and
	 * to the local button handler.
	 */
	private final Player entity;
	/**
	 * True only while updateMenuState is running. The bet box's responder reads it.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Created in init, not in the constructor, so it is null until init runs and is replaced by a
	 * new box on every init.
	 */
	EditBox horsebet;
	ImageButton imagebutton_carpi;
	ImageButton imagebutton_16x16;
	ImageButton imagebutton_16x161;
	ImageButton imagebutton_16x162;
	ImageButton imagebutton_16x163;
	ImageButton imagebutton_16x164;

	/**
	 * imageWidth and imageHeight set here decide how the panel is centred in init and the size
	 * used for the main background blit.
	 */
	public HorseracingScreen(HorseracingMenu container, Inventory inventory, Component text) {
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
	 * Only elementType 0 with a String state named horsebet is applied. Any other type, state
	 * class or name leaves the box unchanged, though the flag is still raised and cleared.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// The flag is raised before setValue so that the box's responder, set up in init, does not
		// send the same value straight back to the menu and start an update loop. It is cleared
		// once setValue returns.
		this.menuStateUpdateActive = true;
		if (elementType == 0 && elementState instanceof String stringState) {
			if (name.equals("horsebet"))
				horsebet.setValue(stringState);
		}
		this.menuStateUpdateActive = false;
	}

	/**
	 * Main background, drawn at exactly imageWidth × imageHeight in renderBg.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/horseracing.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws renderBg, the labels and every widget added with addRenderableWidget.
		// The bet box was added with addWidget only, so it must be drawn by hand on the next line.
		// The models come afterwards, so they sit on top of the widgets.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		horsebet.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Left race panel, one row per animal: horse at y 107, cow 137, sheep 165 to 166, pig 194
		// to 195, chicken 224. This first column, at x 15 to 17 with both angles 0, is drawn only
		// while RacingfalseProcedure holds for the player. The horse is drawn at scale 8 and the
		// others at 10. The world procedure and RacingfalseProcedure are called again for every
		// draw, and nothing is cached between them.
		if (HorseProcedure.execute(world) instanceof LivingEntity livingentity4 && (RacingfalseProcedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 15, this.topPos + 107, 8, 0.0F, 0.0F, livingentity4);
		}
		if (CowProcedure.execute(world) instanceof LivingEntity livingentity5 && (RacingfalseProcedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 16, this.topPos + 137, 10, 0.0F, 0.0F, livingentity5);
		}
		if (SheepProcedure.execute(world) instanceof LivingEntity livingentity6 && (RacingfalseProcedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 16, this.topPos + 165, 10, 0.0F, 0.0F, livingentity6);
		}
		if (PigProcedure.execute(world) instanceof LivingEntity livingentity7 && (RacingfalseProcedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 16, this.topPos + 194, 10, 0.0F, 0.0F, livingentity7);
		}
		if (ChickenProcedure.execute(world) instanceof LivingEntity livingentity8 && (RacingfalseProcedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 17, this.topPos + 224, 10, 0.0F, 0.0F, livingentity8);
		}
		// These five draws have no player condition, so they appear whenever the world procedure
		// returns a LivingEntity. They form one row at topPos + 137, spaced 28 px apart (263, 291,
		// 319, 347, 375), which lines the animals up above the five selection buttons at y 120. The
		// scale grows from 8 to 15 across the row.
		if (HorseProcedure.execute(world) instanceof LivingEntity livingentity9) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 263, this.topPos + 137, 8, 0.0F, 0.0F, livingentity9);
		}
		if (CowProcedure.execute(world) instanceof LivingEntity livingentity10) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 291, this.topPos + 137, 10, 0.0F, 0.0F, livingentity10);
		}
		if (SheepProcedure.execute(world) instanceof LivingEntity livingentity11) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 319, this.topPos + 137, 12, 0.0F, 0.0F, livingentity11);
		}
		if (PigProcedure.execute(world) instanceof LivingEntity livingentity12) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 347, this.topPos + 137, 14, 0.0F, 0.0F, livingentity12);
		}
		if (ChickenProcedure.execute(world) instanceof LivingEntity livingentity13) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 375, this.topPos + 137, 15, 0.0F, 0.0F, livingentity13);
		}
		// Columns 1 to 6 sit at x 51, 79, 107, 135, 163 and 191, which is 28 px apart with an odd
		// 106 or 192. Each column is gated by that animal's numbered check on the player, and
		// these draws pass -2.25F as the first angle argument instead of 0. Example: if
		// HorseProcedure returns a LivingEntity and Horse3Procedure returns true, the horse is
		// drawn at leftPos + 107, topPos + 107. Every check is evaluated on its own, so an animal
		// appears in each column whose check is true.
		if (HorseProcedure.execute(world) instanceof LivingEntity livingentity14 && (Horse1Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 51, this.topPos + 107, 8, -2.25F, 0.0F, livingentity14);
		}
		if (CowProcedure.execute(world) instanceof LivingEntity livingentity15 && (Cow1Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 51, this.topPos + 137, 10, -2.25F, 0.0F, livingentity15);
		}
		if (SheepProcedure.execute(world) instanceof LivingEntity livingentity16 && (Sheep1Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 51, this.topPos + 166, 10, -2.25F, 0.0F, livingentity16);
		}
		if (PigProcedure.execute(world) instanceof LivingEntity livingentity17 && (Pig1Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 51, this.topPos + 195, 10, -2.25F, 0.0F, livingentity17);
		}
		if (ChickenProcedure.execute(world) instanceof LivingEntity livingentity18 && (Chicken1Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 51, this.topPos + 224, 10, -2.25F, 0.0F, livingentity18);
		}
		// The remaining horse columns are listed after the other animals' column 1, but draw order
		// only matters where models overlap.
		if (HorseProcedure.execute(world) instanceof LivingEntity livingentity19 && (Horse2Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 79, this.topPos + 107, 8, -2.25F, 0.0F, livingentity19);
		}
		if (HorseProcedure.execute(world) instanceof LivingEntity livingentity20 && (Horse3Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 107, this.topPos + 107, 8, -2.25F, 0.0F, livingentity20);
		}
		if (HorseProcedure.execute(world) instanceof LivingEntity livingentity21 && (Horse4Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 135, this.topPos + 107, 8, -2.25F, 0.0F, livingentity21);
		}
		if (HorseProcedure.execute(world) instanceof LivingEntity livingentity22 && (Horse5Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 163, this.topPos + 107, 8, -2.25F, 0.0F, livingentity22);
		}
		if (HorseProcedure.execute(world) instanceof LivingEntity livingentity23 && (Horse6Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 191, this.topPos + 107, 8, -2.25F, 0.0F, livingentity23);
		}
		if (CowProcedure.execute(world) instanceof LivingEntity livingentity24 && (Cow2Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 79, this.topPos + 137, 10, -2.25F, 0.0F, livingentity24);
		}
		if (CowProcedure.execute(world) instanceof LivingEntity livingentity25 && (Cow3Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 107, this.topPos + 137, 10, -2.25F, 0.0F, livingentity25);
		}
		if (CowProcedure.execute(world) instanceof LivingEntity livingentity26 && (Cow4Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 135, this.topPos + 137, 10, -2.25F, 0.0F, livingentity26);
		}
		if (CowProcedure.execute(world) instanceof LivingEntity livingentity27 && (Cow5Procedure.execute(entity))) {
			// Cow columns 5 and 6 are drawn at y 136, one pixel above columns 1 to 4, and column 6
			// uses x 192 rather than 191.
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 163, this.topPos + 136, 10, -2.25F, 0.0F, livingentity27);
		}
		if (CowProcedure.execute(world) instanceof LivingEntity livingentity28 && (Cow6Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 192, this.topPos + 136, 10, -2.25F, 0.0F, livingentity28);
		}
		if (SheepProcedure.execute(world) instanceof LivingEntity livingentity29 && (Sheep2Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 79, this.topPos + 166, 10, -2.25F, 0.0F, livingentity29);
		}
		if (SheepProcedure.execute(world) instanceof LivingEntity livingentity30 && (Sheep3Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 106, this.topPos + 166, 10, -2.25F, 0.0F, livingentity30);
		}
		if (SheepProcedure.execute(world) instanceof LivingEntity livingentity31 && (Sheep4Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 135, this.topPos + 166, 10, -2.25F, 0.0F, livingentity31);
		}
		if (SheepProcedure.execute(world) instanceof LivingEntity livingentity32 && (Sheep5Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 163, this.topPos + 166, 10, -2.25F, 0.0F, livingentity32);
		}
		if (SheepProcedure.execute(world) instanceof LivingEntity livingentity33 && (Sheep6Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 192, this.topPos + 166, 10, -2.25F, 0.0F, livingentity33);
		}
		if (PigProcedure.execute(world) instanceof LivingEntity livingentity34 && (Pig2Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 79, this.topPos + 195, 10, -2.25F, 0.0F, livingentity34);
		}
		if (PigProcedure.execute(world) instanceof LivingEntity livingentity35 && (Pig3Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 106, this.topPos + 195, 10, -2.25F, 0.0F, livingentity35);
		}
		if (PigProcedure.execute(world) instanceof LivingEntity livingentity36 && (Pig4Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 135, this.topPos + 195, 10, -2.25F, 0.0F, livingentity36);
		}
		if (PigProcedure.execute(world) instanceof LivingEntity livingentity37 && (Pig5Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 163, this.topPos + 195, 10, -2.25F, 0.0F, livingentity37);
		}
		if (PigProcedure.execute(world) instanceof LivingEntity livingentity38 && (Pig6Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 192, this.topPos + 195, 10, -2.25F, 0.0F, livingentity38);
		}
		if (ChickenProcedure.execute(world) instanceof LivingEntity livingentity39 && (Chicken2Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 79, this.topPos + 224, 10, -2.25F, 0.0F, livingentity39);
		}
		if (ChickenProcedure.execute(world) instanceof LivingEntity livingentity40 && (Chicken3Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 106, this.topPos + 224, 10, -2.25F, 0.0F, livingentity40);
		}
		if (ChickenProcedure.execute(world) instanceof LivingEntity livingentity41 && (Chicken4Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 135, this.topPos + 224, 10, -2.25F, 0.0F, livingentity41);
		}
		if (ChickenProcedure.execute(world) instanceof LivingEntity livingentity42 && (Chicken5Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 163, this.topPos + 224, 10, -2.25F, 0.0F, livingentity42);
		}
		if (ChickenProcedure.execute(world) instanceof LivingEntity livingentity43 && (Chicken6Procedure.execute(entity))) {
			SelbeTorModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 192, this.topPos + 224, 10, -2.25F, 0.0F, livingentity43);
		}
		// Drawn last so a hovered tooltip stays above the models and widgets.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets any tint left by earlier drawing, so the textures appear in their own colours.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Blending lets transparent areas of each later layer show the layers beneath.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Texture size equals the drawn size, so the whole image maps one to one onto the panel.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Second full layer, 426 px wide and shifted one pixel left, so it covers the panel plus
		// one extra column on the left.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjicasinogui.png"), this.leftPos - 1, this.topPos + 0, 0, 0, 426, 240, 426, 240);
		// The 200×150 race area at offset (7, 78) lies under the model grid drawn in render, whose
		// rows begin near y 107.
		guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/horsesracing.png"), this.leftPos + 7, this.topPos + 78, 0, 0, 200, 150, 200, 150);
		// Blend is switched off again so later rendering does not inherit it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 is GLFW's escape key. It closes the container straight away and reports the
		// key as handled.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// While the box has focus, its result is returned even when false, so typed keys never
		// reach the container screen's own key handling.
		if (horsebet.isFocused())
			return horsebet.keyPressed(key, b, c);
		return super.keyPressed(key, b, c);
	}

	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		// super.resize runs init again, which builds a fresh, empty bet box. The typed text is
		// saved first and then restored. The restore goes through the new box's responder, so the
		// value is also sent to the menu again.
		String horsebetValue = horsebet.getValue();
		super.resize(minecraft, width, height);
		horsebet.setValue(horsebetValue);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel's top-left corner, not the window. The
		// balance label and the value at x 301 share the baseline y 61.
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.horseracing.label_balance"), 258, 61, -3355648, false);
		// The balance is recomputed from the player on every frame that labels are drawn.
		guiGraphics.drawString(this.font, BakiyealtinProcedure.execute(entity), 301, 61, -256, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.horseracing.label_horseracing"), 10, 61, -6711040, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.horseracing.label_enter_your_bet_and_select_your_h"), 258, 72, -16738048, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.horseracing.label_horse"), 258, 83, -16738048, false);
	}

	@Override
	public void init() {
		// super.init sets leftPos and topPos from imageWidth and imageHeight, so every widget
		// below must be positioned after it. Example: with a scaled width of 427, leftPos = (427 −
		// 425) / 2 = 1, and the bet box lands at x 260.
		super.init();
		horsebet = new EditBox(this.font, this.leftPos + 259, this.topPos + 95, 118, 18, Component.translatable("gui.semji_net.horseracing.horsebet"));
		// Allows up to 8192 characters of bet text. Any parsing of the amount happens outside this
		// screen.
		horsebet.setMaxLength(8192);
		// Each edit sends the whole current text to the menu under element type 0 and name
		// horsebet, unless the change came from updateMenuState.
		horsebet.setResponder(content -> {
			if (!this.menuStateUpdateActive)
				this.menu.sendMenuStateUpdate(entity, 0, "horsebet", content, false);
		});
		horsebet.setHint(Component.translatable("gui.semji_net.horseracing.horsebet"));
		// Registered for input and focus only, which is why render draws it by hand.
		this.addWidget(horsebet);
		// Button id 0 sits in the top-right corner at (407, 2), 15×15. It shows carpi.png normally
		// and carpib.png when hovered or focused.
		imagebutton_carpi = new ImageButton(this.leftPos + 407, this.topPos + 2, 15, 15, new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/carpi.png"), ResourceLocation.parse("semji_net:textures/screens/carpib.png")), e -> {
			// These locals shadow the fields with the same values, while z is read from the field.
			// All four go into the message unchanged.
			int x = this.x;
			int y = this.y;
			// The message goes to the server first, then the same id runs through
			// handleButtonAction on the client, so both sides act on one click.
			PacketDistributor.sendToServer(new HorseracingButtonMessage(0, x, y, z));
			HorseracingButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Chooses the sprite by active and hovered-or-focused state, then stretches the
				// whole texture over the button by passing the button's size as the texture size.
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0F, 0F, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_carpi);
		// First of five selection buttons at y 120, placed 28 px apart at x 255, 283, 311, 339 and
		// 367 with ids 1 to 5. Each button's centre (255 + 8 = 263, and so on) lines up with one
		// column of the right-hand model row. Both sprites are the same image, so hovering does
		// not change how it looks.
		imagebutton_16x16 = new ImageButton(this.leftPos + 255, this.topPos + 120, 16, 16, new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/16x16.png"), ResourceLocation.parse("semji_net:textures/screens/16x16.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new HorseracingButtonMessage(1, x, y, z));
			HorseracingButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0F, 0F, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_16x16);
		// Id 2 sits under the cow model at x 291.
		imagebutton_16x161 = new ImageButton(this.leftPos + 283, this.topPos + 120, 16, 16, new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/16x16.png"), ResourceLocation.parse("semji_net:textures/screens/16x16.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new HorseracingButtonMessage(2, x, y, z));
			HorseracingButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0F, 0F, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_16x161);
		// Id 3 sits under the sheep model at x 319.
		imagebutton_16x162 = new ImageButton(this.leftPos + 311, this.topPos + 120, 16, 16, new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/16x16.png"), ResourceLocation.parse("semji_net:textures/screens/16x16.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new HorseracingButtonMessage(3, x, y, z));
			HorseracingButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0F, 0F, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_16x162);
		// Id 4 sits under the pig model at x 347.
		imagebutton_16x163 = new ImageButton(this.leftPos + 339, this.topPos + 120, 16, 16, new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/16x16.png"), ResourceLocation.parse("semji_net:textures/screens/16x16.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new HorseracingButtonMessage(4, x, y, z));
			HorseracingButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0F, 0F, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_16x163);
		// Id 5, the last selection button, sits under the chicken model at x 375. Like the others,
		// it sends to the server and then handles the click locally.
		imagebutton_16x164 = new ImageButton(this.leftPos + 367, this.topPos + 120, 16, 16, new WidgetSprites(ResourceLocation.parse("semji_net:textures/screens/16x16.png"), ResourceLocation.parse("semji_net:textures/screens/16x16.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new HorseracingButtonMessage(5, x, y, z));
			HorseracingButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0F, 0F, this.width, this.height, this.width, this.height);
			}
		};
		// Only the buttons are renderable widgets. They are drawn by super.render before the
		// models, so a model can cover part of a button.
		this.addRenderableWidget(imagebutton_16x164);
	}
}
