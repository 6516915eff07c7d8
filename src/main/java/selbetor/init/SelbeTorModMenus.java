/*
 * Registers the mod's menu types under the semji_net namespace and defines a shared contract for
 * menu state kept in a string-keyed map. Each static holder pairs a registry name with a factory
 * that builds its menu class. The holders become usable once the deferred register has fired. The
 * nested accessor stores a value locally under an "elementType:name" key. It then mirrors that
 * value to the other side with one update message, keeping server and client copies in step.
 */
package selbetor.init;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import selbetor.network.MenuStateUpdateMessage;
import selbetor.world.inventory.AnaekranMenu;
import selbetor.world.inventory.ApotheosisMenu;
import selbetor.world.inventory.Barn1guiMenu;
import selbetor.world.inventory.Barn2guiMenu;
import selbetor.world.inventory.Book1Menu;
import selbetor.world.inventory.Book2Menu;
import selbetor.world.inventory.Book3Menu;
import selbetor.world.inventory.Book4Menu;
import selbetor.world.inventory.Book5Menu;
import selbetor.world.inventory.Book6Menu;
import selbetor.world.inventory.Book7Menu;
import selbetor.world.inventory.BuyBroadwayMenu;
import selbetor.world.inventory.BuyBusMenu;
import selbetor.world.inventory.BuyMotorMenu;
import selbetor.world.inventory.BuySportsMenu;
import selbetor.world.inventory.BuySuvMenu;
import selbetor.world.inventory.BuyTruckMenu;
import selbetor.world.inventory.BuyphoneguiMenu;
import selbetor.world.inventory.CasesiteMenu;
import selbetor.world.inventory.Factory1guiMenu;
import selbetor.world.inventory.Factory2guiMenu;
import selbetor.world.inventory.FarmlandguiMenu;
import selbetor.world.inventory.FramedBlocksMenu;
import selbetor.world.inventory.GuiUniqueItemsMenu;
import selbetor.world.inventory.HorseracingMenu;
import selbetor.world.inventory.House1guiMenu;
import selbetor.world.inventory.House2guiMenu;
import selbetor.world.inventory.House3guiMenu;
import selbetor.world.inventory.House4guiMenu;
import selbetor.world.inventory.LottoMenu;
import selbetor.world.inventory.RouletteMenu;
import selbetor.world.inventory.SemjiBankMenu;
import selbetor.world.inventory.SemjiBankTransactionMenu;
import selbetor.world.inventory.SemjiBuildMenu;
import selbetor.world.inventory.SemjiCasinoMenu;
import selbetor.world.inventory.SemjiClothing1Menu;
import selbetor.world.inventory.SemjiClothing2Menu;
import selbetor.world.inventory.SemjiClothing3Menu;
import selbetor.world.inventory.SemjiClothing4Menu;
import selbetor.world.inventory.SemjiClothing5Menu;
import selbetor.world.inventory.SemjiClothing6Menu;
import selbetor.world.inventory.SemjiClothing7Menu;
import selbetor.world.inventory.SemjiClothing8Menu;
import selbetor.world.inventory.SemjiClothingErrorMenu;
import selbetor.world.inventory.SemjiClothingMenu;
import selbetor.world.inventory.SemjiConstructionMenu;
import selbetor.world.inventory.SemjiCreateMenu;
import selbetor.world.inventory.SemjiDelightMenu;
import selbetor.world.inventory.SemjiMekanismMenu;
import selbetor.world.inventory.SemjiNanceMenu;
import selbetor.world.inventory.SemjiPremiumMenu;
import selbetor.world.inventory.SemjiPremiumPlansMenu;
import selbetor.world.inventory.SemjiPremiumUpgradeGuiMenu;
import selbetor.world.inventory.SemjiRedstoneMenu;
import selbetor.world.inventory.SemjiWheelsErrorMenu;
import selbetor.world.inventory.SemjiWheelsMenu;
import selbetor.world.inventory.SemjiYemekMenu;
import selbetor.world.inventory.SemjicasinoenterMenu;
import selbetor.world.inventory.SemjiphoneMenu;
import selbetor.world.inventory.VeletMenu;

/**
 * Acts only as a static holder for the menu registrations and the nested state interface.
 */
public class SelbeTorModMenus {
	/**
	 * Deferred register for the vanilla menu registry. Each register call below only queues a
	 * supplier. The MenuType objects are created once this register is attached to the mod event
	 * bus and the registry event runs, so reading a holder's value earlier fails. Registering the
	 * same name twice throws, so each path string must be unique and a valid resource path
	 * (lowercase letters, digits, underscores and a few punctuation marks).
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "semji_net");
	/**
	 * IMenuTypeExtension.create wraps the constructor reference as a factory that receives the
	 * window id, the player inventory and the extra buffer sent when the menu opens, so each menu
	 * class needs a constructor with that shape. The holder's type parameter keeps the concrete
	 * menu class, so callers get a typed MenuType without casting. Every entry below follows the
	 * same pattern.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<AnaekranMenu>> ANAEKRAN = REGISTRY.register("anaekran", () -> IMenuTypeExtension.create(AnaekranMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiNanceMenu>> SEMJI_NANCE = REGISTRY.register("semji_nance", () -> IMenuTypeExtension.create(SemjiNanceMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiBankMenu>> SEMJI_BANK = REGISTRY.register("semji_bank", () -> IMenuTypeExtension.create(SemjiBankMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiYemekMenu>> SEMJI_YEMEK = REGISTRY.register("semji_yemek", () -> IMenuTypeExtension.create(SemjiYemekMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiphoneMenu>> SEMJIPHONE = REGISTRY.register("semjiphone", () -> IMenuTypeExtension.create(SemjiphoneMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiBuildMenu>> SEMJI_BUILD = REGISTRY.register("semji_build", () -> IMenuTypeExtension.create(SemjiBuildMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<BuyphoneguiMenu>> BUYPHONEGUI = REGISTRY.register("buyphonegui", () -> IMenuTypeExtension.create(BuyphoneguiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiCasinoMenu>> SEMJI_CASINO = REGISTRY.register("semji_casino", () -> IMenuTypeExtension.create(SemjiCasinoMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjicasinoenterMenu>> SEMJICASINOENTER = REGISTRY.register("semjicasinoenter", () -> IMenuTypeExtension.create(SemjicasinoenterMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<VeletMenu>> VELET = REGISTRY.register("velet", () -> IMenuTypeExtension.create(VeletMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<HorseracingMenu>> HORSERACING = REGISTRY.register("horseracing", () -> IMenuTypeExtension.create(HorseracingMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RouletteMenu>> ROULETTE = REGISTRY.register("roulette", () -> IMenuTypeExtension.create(RouletteMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<LottoMenu>> LOTTO = REGISTRY.register("lotto", () -> IMenuTypeExtension.create(LottoMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<CasesiteMenu>> CASESITE = REGISTRY.register("casesite", () -> IMenuTypeExtension.create(CasesiteMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GuiUniqueItemsMenu>> GUI_UNIQUE_ITEMS = REGISTRY.register("gui_unique_items", () -> IMenuTypeExtension.create(GuiUniqueItemsMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiConstructionMenu>> SEMJI_CONSTRUCTION = REGISTRY.register("semji_construction", () -> IMenuTypeExtension.create(SemjiConstructionMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<House1guiMenu>> HOUSE_1GUI = REGISTRY.register("house_1gui", () -> IMenuTypeExtension.create(House1guiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<House2guiMenu>> HOUSE_2GUI = REGISTRY.register("house_2gui", () -> IMenuTypeExtension.create(House2guiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<House3guiMenu>> HOUSE_3GUI = REGISTRY.register("house_3gui", () -> IMenuTypeExtension.create(House3guiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<House4guiMenu>> HOUSE_4GUI = REGISTRY.register("house_4gui", () -> IMenuTypeExtension.create(House4guiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Barn1guiMenu>> BARN_1GUI = REGISTRY.register("barn_1gui", () -> IMenuTypeExtension.create(Barn1guiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Barn2guiMenu>> BARN_2GUI = REGISTRY.register("barn_2gui", () -> IMenuTypeExtension.create(Barn2guiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Factory1guiMenu>> FACTORY_1GUI = REGISTRY.register("factory_1gui", () -> IMenuTypeExtension.create(Factory1guiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Factory2guiMenu>> FACTORY_2GUI = REGISTRY.register("factory_2gui", () -> IMenuTypeExtension.create(Factory2guiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<FarmlandguiMenu>> FARMLANDGUI = REGISTRY.register("farmlandgui", () -> IMenuTypeExtension.create(FarmlandguiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiRedstoneMenu>> SEMJI_REDSTONE = REGISTRY.register("semji_redstone", () -> IMenuTypeExtension.create(SemjiRedstoneMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiCreateMenu>> SEMJI_CREATE = REGISTRY.register("semji_create", () -> IMenuTypeExtension.create(SemjiCreateMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiDelightMenu>> SEMJI_DELIGHT = REGISTRY.register("semji_delight", () -> IMenuTypeExtension.create(SemjiDelightMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ApotheosisMenu>> APOTHEOSIS = REGISTRY.register("apotheosis", () -> IMenuTypeExtension.create(ApotheosisMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiMekanismMenu>> SEMJI_MEKANISM = REGISTRY.register("semji_mekanism", () -> IMenuTypeExtension.create(SemjiMekanismMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Book1Menu>> BOOK_1 = REGISTRY.register("book_1", () -> IMenuTypeExtension.create(Book1Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Book2Menu>> BOOK_2 = REGISTRY.register("book_2", () -> IMenuTypeExtension.create(Book2Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Book3Menu>> BOOK_3 = REGISTRY.register("book_3", () -> IMenuTypeExtension.create(Book3Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Book4Menu>> BOOK_4 = REGISTRY.register("book_4", () -> IMenuTypeExtension.create(Book4Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Book5Menu>> BOOK_5 = REGISTRY.register("book_5", () -> IMenuTypeExtension.create(Book5Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Book6Menu>> BOOK_6 = REGISTRY.register("book_6", () -> IMenuTypeExtension.create(Book6Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<FramedBlocksMenu>> FRAMED_BLOCKS = REGISTRY.register("framed_blocks", () -> IMenuTypeExtension.create(FramedBlocksMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Book7Menu>> BOOK_7 = REGISTRY.register("book_7", () -> IMenuTypeExtension.create(Book7Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiClothingMenu>> SEMJI_CLOTHING = REGISTRY.register("semji_clothing", () -> IMenuTypeExtension.create(SemjiClothingMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiClothingErrorMenu>> SEMJI_CLOTHING_ERROR = REGISTRY.register("semji_clothing_error", () -> IMenuTypeExtension.create(SemjiClothingErrorMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiClothing1Menu>> SEMJI_CLOTHING_1 = REGISTRY.register("semji_clothing_1", () -> IMenuTypeExtension.create(SemjiClothing1Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiClothing2Menu>> SEMJI_CLOTHING_2 = REGISTRY.register("semji_clothing_2", () -> IMenuTypeExtension.create(SemjiClothing2Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiClothing3Menu>> SEMJI_CLOTHING_3 = REGISTRY.register("semji_clothing_3", () -> IMenuTypeExtension.create(SemjiClothing3Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiClothing4Menu>> SEMJI_CLOTHING_4 = REGISTRY.register("semji_clothing_4", () -> IMenuTypeExtension.create(SemjiClothing4Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiClothing5Menu>> SEMJI_CLOTHING_5 = REGISTRY.register("semji_clothing_5", () -> IMenuTypeExtension.create(SemjiClothing5Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiClothing6Menu>> SEMJI_CLOTHING_6 = REGISTRY.register("semji_clothing_6", () -> IMenuTypeExtension.create(SemjiClothing6Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiClothing7Menu>> SEMJI_CLOTHING_7 = REGISTRY.register("semji_clothing_7", () -> IMenuTypeExtension.create(SemjiClothing7Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiClothing8Menu>> SEMJI_CLOTHING_8 = REGISTRY.register("semji_clothing_8", () -> IMenuTypeExtension.create(SemjiClothing8Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiWheelsMenu>> SEMJI_WHEELS = REGISTRY.register("semji_wheels", () -> IMenuTypeExtension.create(SemjiWheelsMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiWheelsErrorMenu>> SEMJI_WHEELS_ERROR = REGISTRY.register("semji_wheels_error", () -> IMenuTypeExtension.create(SemjiWheelsErrorMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<BuySuvMenu>> BUY_SUV = REGISTRY.register("buy_suv", () -> IMenuTypeExtension.create(BuySuvMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<BuyBroadwayMenu>> BUY_BROADWAY = REGISTRY.register("buy_broadway", () -> IMenuTypeExtension.create(BuyBroadwayMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<BuyTruckMenu>> BUY_TRUCK = REGISTRY.register("buy_truck", () -> IMenuTypeExtension.create(BuyTruckMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<BuySportsMenu>> BUY_SPORTS = REGISTRY.register("buy_sports", () -> IMenuTypeExtension.create(BuySportsMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<BuyMotorMenu>> BUY_MOTOR = REGISTRY.register("buy_motor", () -> IMenuTypeExtension.create(BuyMotorMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<BuyBusMenu>> BUY_BUS = REGISTRY.register("buy_bus", () -> IMenuTypeExtension.create(BuyBusMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiBankTransactionMenu>> SEMJI_BANK_TRANSACTION = REGISTRY.register("semji_bank_transaction", () -> IMenuTypeExtension.create(SemjiBankTransactionMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiPremiumMenu>> SEMJI_PREMIUM = REGISTRY.register("semji_premium", () -> IMenuTypeExtension.create(SemjiPremiumMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiPremiumPlansMenu>> SEMJI_PREMIUM_PLANS = REGISTRY.register("semji_premium_plans", () -> IMenuTypeExtension.create(SemjiPremiumPlansMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SemjiPremiumUpgradeGuiMenu>> SEMJI_PREMIUM_UPGRADE_GUI = REGISTRY.register("semji_premium_upgrade_gui", () -> IMenuTypeExtension.create(SemjiPremiumUpgradeGuiMenu::new));

	/**
	 * Contract for a menu whose widget values live in a map keyed by "elementType:name".
	 * Implementers supply the map and the slot table. The two default methods read and write that
	 * map, and the sending method also pushes each change across the network.
	 */
	public interface MenuAccessor {
		/**
		 * Backing store for all state entries. The defaults write into and read from the returned
		 * map directly, so it must be mutable and the same instance on each call, or writes made
		 * by sendMenuStateUpdate are lost.
		 */
		public Map<String, Object> getMenuState();

		/**
		 * Slots of this menu keyed by an integer index; neither default method in this interface
		 * reads it.
		 */
		public Map<Integer, Slot> getSlots();

		/**
		 * Records a new value for one element and forwards it to the other side. elementType and
		 * name form the key, e.g. type 2 and name "price" give "2:price", and a later call with
		 * the same pair overwrites the earlier value. needClientUpdate matters only on the client
		 * branch, where it decides whether the open screen is also told. entity must be non-null,
		 * because the client branch calls entity.level().
		 */
		default void sendMenuStateUpdate(Player entity, int elementType, String name, Object elementState, boolean needClientUpdate) {
			// The local map is updated before anything is sent, so a getMenuState call right after
			// this one already sees the new value, whenever the message arrives.
			getMenuState().put(elementType + ":" + name, elementState);
			// A ServerPlayer means this runs on the logical server, so the change goes out to that
			// one player's client. A player that is neither a ServerPlayer nor in a client-side
			// level falls through both branches, and the change stays in the local map only.
			if (entity instanceof ServerPlayer serverPlayer) {
				// The message carries the same type, name and value that formed the key and entry
				// stored above.
				PacketDistributor.sendToPlayer(serverPlayer, new MenuStateUpdateMessage(elementType, name, elementState));
			} else if (entity.level().isClientSide()) {
				// On the client, the currently open screen receives the value directly only when
				// it implements ScreenAccessor and needClientUpdate is true. If another screen is
				// open, or none, this step is skipped. Minecraft is referenced only inside this
				// client-side branch.
				if (Minecraft.getInstance().screen instanceof SelbeTorModScreens.ScreenAccessor accessor && needClientUpdate)
					accessor.updateMenuState(elementType, name, elementState);
				// The server is told in every client-side case, whatever needClientUpdate is and
				// whichever screen is open.
				PacketDistributor.sendToServer(new MenuStateUpdateMessage(elementType, name, elementState));
			}
		}

		/**
		 * Reads a value under the same "elementType:name" key that sendMenuStateUpdate writes,
		 * typed by the caller; an absent key yields defaultValue. Map.getOrDefault returns the
		 * stored value whenever the key is present, so a key stored with null returns null rather
		 * than defaultValue. The cast is unchecked and T is inferred at the call site, e.g.
		 * getMenuState(0, "count", 0) is read as an Integer.
		 */
		@SuppressWarnings("unchecked")
		default <T> T getMenuState(int elementType, String name, T defaultValue) {
			try {
				return (T) getMenuState().getOrDefault(elementType + ":" + name, defaultValue);
			} catch (ClassCastException e) {
				return defaultValue;
			}
		}
	}
}
