/*
 * Client-side purchase screen for a Factory1guiMenu. A 176x166 frame is drawn under a 426x240
 * overlay and four 160x90 pictures that reach well outside the frame, with the player's balance
 * and a fixed set of labels beside them. Each of the three buttons sends a
 * Factory1guiButtonMessage with its own id (0, 1 or 2) to the server, then calls the message's
 * handler on the client with the same id and position. The position and player are copied once in
 * the constructor and reused by the button handlers and the balance procedure.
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
import selbetor.network.Factory1guiButtonMessage;
import selbetor.procedures.BakiyealtinProcedure;
import selbetor.world.inventory.Factory1guiMenu;

public class Factory1guiScreen extends AbstractContainerScreen<Factory1guiMenu> implements SelbeTorModScreens.ScreenAccessor {

   private final Level world;
   private final int x;
   private final int y;
   private final int z;
   private final Player entity;
   private boolean menuStateUpdateActive = false;
   Button button_buy_house;
   Button button_empty;
   Button button_empty1;

   public Factory1guiScreen(Factory1guiMenu container, Inventory inventory, Component text) {
      super(container, inventory, text);
      this.world = container.world;
      this.x = container.x;
      this.y = container.y;
      this.z = container.z;
      this.entity = container.entity;
      // The base init centres this 176x166 frame. Every picture, label and button is then placed
      // relative to leftPos and topPos, including the parts drawn at negative offsets.
      this.imageWidth = 176;
      this.imageHeight = 166;
   }

   @Override
   public void updateMenuState(int elementType, String name, Object elementState) {
      this.menuStateUpdateActive = true;
      this.menuStateUpdateActive = false;
   }

   private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/screens/factory_1gui.png");

   @Override
   public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
      super.render(guiGraphics, mouseX, mouseY, partialTicks);
      this.renderTooltip(guiGraphics, mouseX, mouseY);
   }

   @Override
   protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
      // An untinted shader colour and alpha blending are set before drawing, and the blend is
      // switched off again after the last picture.
      RenderSystem.setShaderColor(1, 1, 1, 1);
      RenderSystem.enableBlend();
      RenderSystem.defaultBlendFunc();
      guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
      // The overlay spans leftPos-126 to leftPos+300 and topPos-37 to topPos+203. It overhangs the
      // frame on every side and lies under the buttons placed between x 204 and 276.
      guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/semjiconstructiongui.png"), this.leftPos - 126, this.topPos - 37, 0, 0, 426, 240, 426, 240);
      // The four pictures form a 2x2 grid. The columns sit at -120 and 42 (-120 + 160 = 40,
      // leaving a 2-pixel gap), and the rows at 14 and 106 (14 + 90 = 104, again 2 pixels).
      guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/factory1_1.png"), this.leftPos - 120, this.topPos + 14, 0, 0, 160, 90, 160, 90);
      guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/factory1_2.png"), this.leftPos - 120, this.topPos + 106, 0, 0, 160, 90, 160, 90);
      guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/factory1_3.png"), this.leftPos + 42, this.topPos + 14, 0, 0, 160, 90, 160, 90);
      guiGraphics.blit(ResourceLocation.parse("semji_net:textures/screens/factory1_4.png"), this.leftPos + 42, this.topPos + 106, 0, 0, 160, 90, 160, 90);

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
      // Label coordinates are relative to the frame, so x -120 places the balance label left of
      // it, in line with the left picture column; the value follows at x -75 on the same row.
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.factory_1gui.label_balance"), -120, -2, -12829636, false);
      // The balance comes from a procedure each frame. -16738048 is green 0xFF009900.
      guiGraphics.drawString(this.font, BakiyealtinProcedure.execute(entity), -75, -2, -16738048, false);
      // The details column at x 204 lies beyond the 176-wide frame, and the price and size values
      // sit at x 240 on rows 34 and 52.
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.factory_1gui.label_small_house"), 204, 16, -12829636, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.factory_1gui.label_price"), 204, 34, -12829636, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.factory_1gui.label_100_gold"), 240, 34, -16738048, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.factory_1gui.label_size"), 204, 52, -12829636, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.factory_1gui.label_25x13"), 240, 52, -16738048, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.factory_1gui.label_single_floor"), 204, 70, -12829636, false);
      guiGraphics.drawString(this.font, Component.translatable("gui.semji_net.factory_1gui.label_your_mods_stuff"), 204, 79, -12829636, false);
   }

   @Override
   public void init() {
      super.init();
      // Only the id (0, 1 or 2) tells the three buttons' messages apart. Each click sends its
      // message to the server, then runs the handler locally with the same arguments.
      this.button_buy_house = Button.builder(Component.translatable("gui.semji_net.factory_1gui.button_buy_house"), e -> {
         int x = this.x;
         int y = this.y;
         PacketDistributor.sendToServer(new Factory1guiButtonMessage(0, x, y, z));
         Factory1guiButtonMessage.handleButtonAction(entity, 0, x, y, z);
      }).bounds(this.leftPos + 204, this.topPos + 142, 72, 20).build();
      this.addRenderableWidget(this.button_buy_house);
      this.button_empty = Button.builder(Component.translatable("gui.semji_net.factory_1gui.button_empty"), e -> {
         int x = this.x;
         int y = this.y;
         PacketDistributor.sendToServer(new Factory1guiButtonMessage(1, x, y, z));
         Factory1guiButtonMessage.handleButtonAction(entity, 1, x, y, z);
      }).bounds(this.leftPos + 204, this.topPos + 175, 30, 20).build();
      this.addRenderableWidget(this.button_empty);
      this.button_empty1 = Button.builder(Component.translatable("gui.semji_net.factory_1gui.button_empty1"), e -> {
         int x = this.x;
         int y = this.y;
         PacketDistributor.sendToServer(new Factory1guiButtonMessage(2, x, y, z));
         Factory1guiButtonMessage.handleButtonAction(entity, 2, x, y, z);
      }).bounds(this.leftPos + 246, this.topPos + 175, 30, 20).build();
      this.addRenderableWidget(this.button_empty1);
   }
}
