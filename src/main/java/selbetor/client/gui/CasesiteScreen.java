/*
 * Client-side case-opening screen for a CasesiteMenu. The constructor copies the menu's block
 * position and player, and the frame is drawn as a stack of textures, with a case picture chosen
 * by two procedures. The player's name and balance are fetched from procedures on every frame. The
 * open button sends a button message to the server and also runs that message's handler on the
 * client. The skip-animation checkbox reports each new value through the menu's state-update call.
 */
package selbetor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

import selbetor.init.SelbeTorModScreens;
import selbetor.network.CasesiteButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.procedures.CaseclosedProcedure;
import selbetor.procedures.CaseopenProcedure;
import selbetor.procedures.IsimgenelProcedure;
import selbetor.world.inventory.CasesiteMenu;

public class CasesiteScreen extends AbstractContainerScreen<CasesiteMenu> implements SelbeTorModScreens.ScreenAccessor {

   private final Level world;
   private final int x;
   private final int y;
   private final int z;
   private final Player entity;
   /**
    * The skipanimation listener in init sends an update only while this flag is false.
    */
   private boolean menuStateUpdateActive = false;
   Checkbox skipanimation;
   Button button_open;

   /**
    * The size must be set here, before init, because the base init centres the frame from
    * imageWidth and imageHeight; on a 1000-pixel-wide window leftPos becomes (1000 - 425) / 2 =
    * 287 with integer division.
    */
   public CasesiteScreen(CasesiteMenu container, Inventory inventory, Component text) {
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
      this.menuStateUpdateActive = true;
      this.menuStateUpdateActive = false;
   }

   private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/casesite.png");

   @Override
   public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
      // super.render draws the background, widgets and labels first, so the tooltip drawn
      // afterwards lies on top of all of them.
      super.render(guiGraphics, mouseX, mouseY, partialTicks);
      this.renderTooltip(guiGraphics, mouseX, mouseY);
   }

   @Override
   protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
      // An opaque white shader colour leaves the textures untinted, and blending lets transparent
      // pixels in the later overlays show the layers beneath them.
      RenderSystem.setShaderColor(1, 1, 1, 1);
      RenderSystem.enableBlend();
      RenderSystem.defaultBlendFunc();
      // Layers stack in call order, with later ones on top: the frame at its full 425x240, then a
      // 426x240 overlay shifted one pixel left, so it covers the frame plus one extra column.
      guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
      guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/casesitegui.png"), this.leftPos - 1, this.topPos + 0, 0, 0, 426, 240, 426, 240);
      // Each case picture has its own procedure and nothing here makes them exclusive, so when
      // both return true the closed picture is drawn over the open one, which sits 1 pixel further
      // left and 5 pixels higher.
      if (CaseopenProcedure.execute(entity)) {
         guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/caseopen.png"), this.leftPos + 50, this.topPos + 118, 0, 0, 73, 38, 73, 38);
      }
      if (CaseclosedProcedure.execute(entity)) {
         guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/caseclosed.png"), this.leftPos + 51, this.topPos + 123, 0, 0, 76, 33, 76, 33);
      }
      guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/oktop.png"), this.leftPos + 81, this.topPos + 186, 0, 0, 16, 16, 16, 16);

      // Blending is switched off again so the state set at the top does not carry over into later
      // drawing.
      RenderSystem.disableBlend();
   }

   @Override
   public boolean keyPressed(int key, int b, int c) {
      // Escape closes the container
      if (key == 256) {
         this.minecraft.player.closeContainer();
         return true;
      }
      return super.keyPressed(key, b, c);
   }

   @Override
   protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
      // Label positions are relative to the frame's top-left corner. Colours are ARGB packed into
      // a signed int, so an opaque colour with alpha byte 0xFF comes out negative; for example,
      // -256 is 0xFFFFFF00.
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.casesite.label_item_case"), 10, 58, -3355648, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.casesite.label_weltome_to_the_item_case_game_mr"), 9, 72, -6711040, false);
      // The name and the balance come from procedures, so they are redrawn every frame
      // with whatever the procedures return at that moment.
      guiGraphics.drawString(this.font, IsimgenelProcedure.execute(entity), 9, 82, -12829636, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.casesite.label_1_case_opening"), 11, 107, -6711040, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.casesite.label_25_gold"), 98, 107, -256, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.casesite.label_balance"), 9, 92, -3355648, false);
      // The balance value starts at x 53, to the right of the balance label drawn at x 9 on the
      // same y of 92.
      guiGraphics.drawString(this.font, BakiyealtinProcedure.execute(entity), 53, 92, -256, false);
      // The drop list is a fixed column at x 257 that steps 9 pixels per line, from y 62 down to
      // 125.
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.casesite.label_possible_drops"), 257, 62, -16738048, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.casesite.label_unique_item"), 257, 71, -10092442, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.casesite.label_1000_gold"), 257, 80, -10092442, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.casesite.label_netherite_armor_piece"), 257, 89, -10092442, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.casesite.label_524_diamond"), 257, 98, -10092442, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.casesite.label_totem_of_undying"), 257, 107, -10092442, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.casesite.label_new_pc_or_semjiphone"), 257, 116, -10092442, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.casesite.label_or_something_else"), 257, 125, -12829636, false);
   }

   @Override
   public void init() {
      super.init();
      // A click sends button id 0 with the screen's position to the server, then calls the same
      // handler locally with identical arguments, so the action runs on both sides.
      this.button_open = Button.builder(Component.translatable("gui.semji_net.casesite.button_open"), e -> {
         int x = this.x;
         int y = this.y;
         PacketDistributor.sendToServer(new CasesiteButtonMessage(0, x, y, z));
         CasesiteButtonMessage.handleButtonAction(entity, 0, x, y, z);
      }).bounds(this.leftPos + 118, this.topPos + 204, 51, 20).build();
      this.addRenderableWidget(this.button_open);
      // Each toggle passes the new boolean to the menu under the name "skipanimation", unless
      // menuStateUpdateActive is set at that moment.
      this.skipanimation = Checkbox.builder(Component.translatable("gui.semji_net.casesite.skipanimation"), this.font).pos(this.leftPos + 11, this.topPos + 204).onValueChange((checkbox, value) -> {
         if (!this.menuStateUpdateActive) {
            menu.sendMenuStateUpdate(entity, 1, "skipanimation", value, false);
         }
      }).build();
      this.addRenderableWidget(this.skipanimation);
   }
}
