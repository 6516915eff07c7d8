/*
 * Client-side purchase screen for a Factory2guiMenu. The frame is 176x166, with a 426x240 overlay
 * and four 160x90 pictures extending beyond it, plus the player's balance and fixed detail labels.
 * Two buttons each send a Factory2guiButtonMessage carrying id 0 or 1 and the menu's position to
 * the server. Each button then calls that message's handler on the client with the same values.
 */
package selbetor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

import selbetor.init.SelbeTorModScreens;
import selbetor.network.Factory2guiButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.world.inventory.Factory2guiMenu;

public class Factory2guiScreen extends AbstractContainerScreen<Factory2guiMenu> implements SelbeTorModScreens.ScreenAccessor {

   private final Level world;
   private final int x;
   private final int y;
   private final int z;
   private final Player entity;
   private boolean menuStateUpdateActive = false;
   Button button_buy_house;
   Button button_empty;

   public Factory2guiScreen(Factory2guiMenu container, Inventory inventory, Component text) {
      super(container, inventory, text);
      this.world = container.world;
      this.x = container.x;
      this.y = container.y;
      this.z = container.z;
      this.entity = container.entity;
      // These sizes must be in place before the base init runs, because the frame is centred from
      // them; with a 176-wide frame on a 400-wide window, leftPos is (400 - 176) / 2 = 112.
      this.imageWidth = 176;
      this.imageHeight = 166;
   }

   @Override
   public void updateMenuState(int elementType, String name, Object elementState) {
      this.menuStateUpdateActive = true;
      this.menuStateUpdateActive = false;
   }

   private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/factory_2gui.png");

   @Override
   public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
      super.render(guiGraphics, mouseX, mouseY, partialTicks);
      this.renderTooltip(guiGraphics, mouseX, mouseY);
   }

   @Override
   protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
      // Textures are drawn untinted with blending on, so transparent areas of each later layer
      // reveal the ones below.
      RenderSystem.setShaderColor(1, 1, 1, 1);
      RenderSystem.enableBlend();
      RenderSystem.defaultBlendFunc();
      guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
      // Placed at -126,-37 and 426 wide, the overlay reaches leftPos+300, far past the frame's
      // right edge at leftPos+176. The right-hand labels and buttons therefore sit on the overlay
      // rather than on the frame.
      guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjiconstructiongui.png"), this.leftPos - 126, this.topPos - 37, 0, 0, 426, 240, 426, 240);
      // Pictures fill a 2x2 grid: x offsets -120 and 42, y offsets 14 and 106. Each 160x90 picture
      // leaves a 2-pixel gap to its neighbour.
      guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/factory2_1.png"), this.leftPos - 120, this.topPos + 14, 0, 0, 160, 90, 160, 90);
      guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/factory2_2.png"), this.leftPos - 120, this.topPos + 106, 0, 0, 160, 90, 160, 90);
      guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/factory2_3.png"), this.leftPos + 42, this.topPos + 14, 0, 0, 160, 90, 160, 90);
      guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/factory2_4.png"), this.leftPos + 42, this.topPos + 106, 0, 0, 160, 90, 160, 90);

      // Turning blending off here keeps the blend state from reaching later drawing.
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
      // The balance row sits at y -2, just above the frame's top edge. The value is drawn at x
      // -75, to the right of its label at -120.
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.factory_2gui.label_balance"), -120, -2, -12829636, false);
      guiGraphics.drawString(this.font, BakiyealtinProcedure.execute(entity), -75, -2, -16738048, false);
      // Details run down a column at x 204 in 18-pixel steps (16, 34, 52, 70). The last line
      // follows 9 pixels lower at 79, and the values are drawn at x 240.
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.factory_2gui.label_small_house"), 204, 16, -12829636, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.factory_2gui.label_price"), 204, 34, -12829636, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.factory_2gui.label_100_gold"), 240, 34, -16738048, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.factory_2gui.label_size"), 204, 52, -12829636, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.factory_2gui.label_25x13"), 240, 52, -16738048, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.factory_2gui.label_single_floor"), 204, 70, -12829636, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.factory_2gui.label_your_mods_stuff"), 204, 79, -12829636, false);
   }

   @Override
   public void init() {
      super.init();
      // Button id 0 goes to the server inside the message and is also passed to the local handler
      // with the same position, so both sides act on one click.
      this.button_buy_house = Button.builder(Component.translatable("gui.semji_net.factory_2gui.button_buy_house"), e -> {
         int x = this.x;
         int y = this.y;
         PacketDistributor.sendToServer(new Factory2guiButtonMessage(0, x, y, z));
         Factory2guiButtonMessage.handleButtonAction(entity, 0, x, y, z);
      }).bounds(this.leftPos + 204, this.topPos + 142, 72, 20).build();
      this.addRenderableWidget(this.button_buy_house);
      // Id 1 distinguishes this button's message from the buy button's. It is 30 wide on the row
      // at y 175, below the buy button.
      this.button_empty = Button.builder(Component.translatable("gui.semji_net.factory_2gui.button_empty"), e -> {
         int x = this.x;
         int y = this.y;
         PacketDistributor.sendToServer(new Factory2guiButtonMessage(1, x, y, z));
         Factory2guiButtonMessage.handleButtonAction(entity, 1, x, y, z);
      }).bounds(this.leftPos + 204, this.topPos + 175, 30, 20).build();
      this.addRenderableWidget(this.button_empty);
   }
}
