/*
 * Connects the mod's menu types to the client screens that display them, and provides a helper
 * that draws a living entity posed toward a direction inside a GUI. The mod event bus calls
 * clientLoad once, on the client only, while menu screens are being registered. After that,
 * opening a menu of any listed type builds the paired screen. The rendering helper briefly
 * overwrites the entity's rotation fields, draws it, and then puts the saved values back, so the
 * live entity ends up with its original pose.
 */
package selbetor.init;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import selbetor.client.gui.AnaekranScreen;
import selbetor.client.gui.ApotheosisScreen;
import selbetor.client.gui.Barn1guiScreen;
import selbetor.client.gui.Barn2guiScreen;
import selbetor.client.gui.Book1Screen;
import selbetor.client.gui.Book2Screen;
import selbetor.client.gui.Book3Screen;
import selbetor.client.gui.Book4Screen;
import selbetor.client.gui.Book5Screen;
import selbetor.client.gui.Book6Screen;
import selbetor.client.gui.Book7Screen;
import selbetor.client.gui.BuyBroadwayScreen;
import selbetor.client.gui.BuyBusScreen;
import selbetor.client.gui.BuyMotorScreen;
import selbetor.client.gui.BuySportsScreen;
import selbetor.client.gui.BuySuvScreen;
import selbetor.client.gui.BuyTruckScreen;
import selbetor.client.gui.BuyphoneguiScreen;
import selbetor.client.gui.CasesiteScreen;
import selbetor.client.gui.Factory1guiScreen;
import selbetor.client.gui.Factory2guiScreen;
import selbetor.client.gui.FarmlandguiScreen;
import selbetor.client.gui.FramedBlocksScreen;
import selbetor.client.gui.GuiUniqueItemsScreen;
import selbetor.client.gui.HorseracingScreen;
import selbetor.client.gui.House1guiScreen;
import selbetor.client.gui.House2guiScreen;
import selbetor.client.gui.House3guiScreen;
import selbetor.client.gui.House4guiScreen;
import selbetor.client.gui.LottoScreen;
import selbetor.client.gui.RouletteScreen;
import selbetor.client.gui.SemjiBankScreen;
import selbetor.client.gui.SemjiBankTransactionScreen;
import selbetor.client.gui.SemjiBuildScreen;
import selbetor.client.gui.SemjiCasinoScreen;
import selbetor.client.gui.SemjiClothing1Screen;
import selbetor.client.gui.SemjiClothing2Screen;
import selbetor.client.gui.SemjiClothing3Screen;
import selbetor.client.gui.SemjiClothing4Screen;
import selbetor.client.gui.SemjiClothing5Screen;
import selbetor.client.gui.SemjiClothing6Screen;
import selbetor.client.gui.SemjiClothing7Screen;
import selbetor.client.gui.SemjiClothing8Screen;
import selbetor.client.gui.SemjiClothingErrorScreen;
import selbetor.client.gui.SemjiClothingScreen;
import selbetor.client.gui.SemjiConstructionScreen;
import selbetor.client.gui.SemjiCreateScreen;
import selbetor.client.gui.SemjiDelightScreen;
import selbetor.client.gui.SemjiMekanismScreen;
import selbetor.client.gui.SemjiNanceScreen;
import selbetor.client.gui.SemjiPremiumPlansScreen;
import selbetor.client.gui.SemjiPremiumScreen;
import selbetor.client.gui.SemjiPremiumUpgradeGuiScreen;
import selbetor.client.gui.SemjiRedstoneScreen;
import selbetor.client.gui.SemjiWheelsErrorScreen;
import selbetor.client.gui.SemjiWheelsScreen;
import selbetor.client.gui.SemjiYemekScreen;
import selbetor.client.gui.SemjicasinoenterScreen;
import selbetor.client.gui.SemjiphoneScreen;
import selbetor.client.gui.VeletScreen;

/**
 * Subscribing on the MOD bus with Dist.CLIENT means this class is only loaded and invoked on the
 * physical client. Client-only screen classes are therefore never referenced on a dedicated
 * server.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SelbeTorModScreens {
	/**
	 * Declares a callback that takes an element type code, an element name and an arbitrary state
	 * object. Implementers decide how each element type maps onto their own widgets.
	 */
	public interface ScreenAccessor {
		/**
		 * The elementState parameter is untyped, so the implementer must cast it according to
		 * elementType.
		 */
		void updateMenuState(int elementType, String name, Object elementState);
	}

	/**
	 * NeoForge fires RegisterMenuScreensEvent after registries are populated, which is why each
	 * deferred menu holder can be resolved with get() here without failing.
	 */
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// Each call maps one menu type to a screen constructor reference. When the server opens
		// that menu, the client invokes the constructor with the menu, the player inventory and
		// the title. A menu type with no entry here has no screen and cannot be shown on the
		// client.
		event.register(SelbeTorModMenus.ANAEKRAN.get(), AnaekranScreen::new);
		event.register(SelbeTorModMenus.SEMJI_NANCE.get(), SemjiNanceScreen::new);
		event.register(SelbeTorModMenus.SEMJI_BANK.get(), SemjiBankScreen::new);
		event.register(SelbeTorModMenus.SEMJI_YEMEK.get(), SemjiYemekScreen::new);
		event.register(SelbeTorModMenus.SEMJIPHONE.get(), SemjiphoneScreen::new);
		event.register(SelbeTorModMenus.SEMJI_BUILD.get(), SemjiBuildScreen::new);
		event.register(SelbeTorModMenus.BUYPHONEGUI.get(), BuyphoneguiScreen::new);
		event.register(SelbeTorModMenus.SEMJI_CASINO.get(), SemjiCasinoScreen::new);
		event.register(SelbeTorModMenus.SEMJICASINOENTER.get(), SemjicasinoenterScreen::new);
		event.register(SelbeTorModMenus.VELET.get(), VeletScreen::new);
		event.register(SelbeTorModMenus.HORSERACING.get(), HorseracingScreen::new);
		event.register(SelbeTorModMenus.ROULETTE.get(), RouletteScreen::new);
		event.register(SelbeTorModMenus.LOTTO.get(), LottoScreen::new);
		event.register(SelbeTorModMenus.CASESITE.get(), CasesiteScreen::new);
		event.register(SelbeTorModMenus.GUI_UNIQUE_ITEMS.get(), GuiUniqueItemsScreen::new);
		event.register(SelbeTorModMenus.SEMJI_CONSTRUCTION.get(), SemjiConstructionScreen::new);
		event.register(SelbeTorModMenus.HOUSE_1GUI.get(), House1guiScreen::new);
		event.register(SelbeTorModMenus.HOUSE_2GUI.get(), House2guiScreen::new);
		event.register(SelbeTorModMenus.HOUSE_3GUI.get(), House3guiScreen::new);
		event.register(SelbeTorModMenus.HOUSE_4GUI.get(), House4guiScreen::new);
		event.register(SelbeTorModMenus.BARN_1GUI.get(), Barn1guiScreen::new);
		event.register(SelbeTorModMenus.BARN_2GUI.get(), Barn2guiScreen::new);
		event.register(SelbeTorModMenus.FACTORY_1GUI.get(), Factory1guiScreen::new);
		event.register(SelbeTorModMenus.FACTORY_2GUI.get(), Factory2guiScreen::new);
		event.register(SelbeTorModMenus.FARMLANDGUI.get(), FarmlandguiScreen::new);
		event.register(SelbeTorModMenus.SEMJI_REDSTONE.get(), SemjiRedstoneScreen::new);
		event.register(SelbeTorModMenus.SEMJI_CREATE.get(), SemjiCreateScreen::new);
		event.register(SelbeTorModMenus.SEMJI_DELIGHT.get(), SemjiDelightScreen::new);
		event.register(SelbeTorModMenus.APOTHEOSIS.get(), ApotheosisScreen::new);
		event.register(SelbeTorModMenus.SEMJI_MEKANISM.get(), SemjiMekanismScreen::new);
		event.register(SelbeTorModMenus.BOOK_1.get(), Book1Screen::new);
		event.register(SelbeTorModMenus.BOOK_2.get(), Book2Screen::new);
		event.register(SelbeTorModMenus.BOOK_3.get(), Book3Screen::new);
		event.register(SelbeTorModMenus.BOOK_4.get(), Book4Screen::new);
		event.register(SelbeTorModMenus.BOOK_5.get(), Book5Screen::new);
		event.register(SelbeTorModMenus.BOOK_6.get(), Book6Screen::new);
		event.register(SelbeTorModMenus.FRAMED_BLOCKS.get(), FramedBlocksScreen::new);
		event.register(SelbeTorModMenus.BOOK_7.get(), Book7Screen::new);
		event.register(SelbeTorModMenus.SEMJI_CLOTHING.get(), SemjiClothingScreen::new);
		event.register(SelbeTorModMenus.SEMJI_CLOTHING_ERROR.get(), SemjiClothingErrorScreen::new);
		event.register(SelbeTorModMenus.SEMJI_CLOTHING_1.get(), SemjiClothing1Screen::new);
		event.register(SelbeTorModMenus.SEMJI_CLOTHING_2.get(), SemjiClothing2Screen::new);
		event.register(SelbeTorModMenus.SEMJI_CLOTHING_3.get(), SemjiClothing3Screen::new);
		event.register(SelbeTorModMenus.SEMJI_CLOTHING_4.get(), SemjiClothing4Screen::new);
		event.register(SelbeTorModMenus.SEMJI_CLOTHING_5.get(), SemjiClothing5Screen::new);
		event.register(SelbeTorModMenus.SEMJI_CLOTHING_6.get(), SemjiClothing6Screen::new);
		event.register(SelbeTorModMenus.SEMJI_CLOTHING_7.get(), SemjiClothing7Screen::new);
		event.register(SelbeTorModMenus.SEMJI_CLOTHING_8.get(), SemjiClothing8Screen::new);
		event.register(SelbeTorModMenus.SEMJI_WHEELS.get(), SemjiWheelsScreen::new);
		event.register(SelbeTorModMenus.SEMJI_WHEELS_ERROR.get(), SemjiWheelsErrorScreen::new);
		event.register(SelbeTorModMenus.BUY_SUV.get(), BuySuvScreen::new);
		event.register(SelbeTorModMenus.BUY_BROADWAY.get(), BuyBroadwayScreen::new);
		event.register(SelbeTorModMenus.BUY_TRUCK.get(), BuyTruckScreen::new);
		event.register(SelbeTorModMenus.BUY_SPORTS.get(), BuySportsScreen::new);
		event.register(SelbeTorModMenus.BUY_MOTOR.get(), BuyMotorScreen::new);
		event.register(SelbeTorModMenus.BUY_BUS.get(), BuyBusScreen::new);
		event.register(SelbeTorModMenus.SEMJI_BANK_TRANSACTION.get(), SemjiBankTransactionScreen::new);
		event.register(SelbeTorModMenus.SEMJI_PREMIUM.get(), SemjiPremiumScreen::new);
		event.register(SelbeTorModMenus.SEMJI_PREMIUM_PLANS.get(), SemjiPremiumPlansScreen::new);
		event.register(SelbeTorModMenus.SEMJI_PREMIUM_UPGRADE_GUI.get(), SemjiPremiumUpgradeGuiScreen::new);
	}

	/*
		Renders an entity within an inventory-style GUI screen, rotated by the given angle components.
		Body, view and head rotations are set separately and restored after rendering.
	*/
	public static void renderEntityInInventoryFollowsAngle(GuiGraphics guiGraphics, int x, int y, int scale, float angleXComponent, float angleYComponent, LivingEntity entity) {
		// The Z rotation by pi turns the model upright for GUI space, whose y axis points down.
		// This matches the pose that vanilla InventoryScreen uses.
		Quaternionf quaternionf = new Quaternionf().rotateZ((float) Math.PI);
		// The vertical tilt is angleYComponent times 20 degrees, converted to radians. For
		// angleYComponent = 1 that gives 20 * pi / 180, about 0.349 rad. The same quaternion is
		// later passed as the camera orientation.
		Quaternionf quaternionf1 = new Quaternionf().rotateX(angleYComponent * 20f * ((float) Math.PI / 180F));
		quaternionf.mul(quaternionf1);
		// Five rotation fields are saved before they are overwritten. Without them, the pose
		// forced for drawing would stay on the real entity and change how it renders and behaves
		// in the world.
		float f = entity.yBodyRot;
		float f1 = entity.getYRot();
		float f2 = entity.getXRot();
		float f3 = entity.yHeadRotO;
		float f4 = entity.yHeadRot;
		// The body turns 20 degrees and the head 40 degrees per unit of angleXComponent, so the
		// head leads the body. For angleXComponent = 1, yBodyRot = 200 and yRot = 220.
		entity.yBodyRot = 180f + angleXComponent * 20f;
		entity.setYRot(180f + angleXComponent * 40f);
		// The pitch is negated so that a positive angleYComponent tilts the head upward. For
		// angleYComponent = 1, the pitch is -20.
		entity.setXRot(-angleYComponent * 20f);
		entity.yHeadRot = entity.getYRot();
		// Setting both the previous and the current head yaw to the same value makes partial-tick
		// interpolation between them produce exactly that yaw. Otherwise the drawn head would
		// blend toward its old in-world facing.
		entity.yHeadRotO = entity.getYRot();
		// Passes a zero translation vector, so the model is placed only by x, y and scale.
		InventoryScreen.renderEntityInInventory(guiGraphics, x, y, scale, new Vector3f(0, 0, 0), quaternionf, quaternionf1, entity);
		// The values are restored in the order they were saved; every field overwritten above
		// has to be restored here.
		entity.yBodyRot = f;
		entity.setYRot(f1);
		entity.setXRot(f2);
		entity.yHeadRotO = f3;
		entity.yHeadRot = f4;
	}
}
