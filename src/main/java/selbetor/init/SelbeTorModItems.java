/*
 * Registers the mod's items in a deferred item register, mixing standalone items with block items
 * built from SelbeTorModBlocks holders through the block helpers. On the mod event bus it also
 * attaches an item-handler capability to unique item ticket stacks, and a nested client-only
 * listener adds the lightning bow's pulling model property during client setup. Entries are added
 * to the register in field declaration order as the class initializes.
 */
package selbetor.init;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import selbetor.item.BigBarnKeyItem;
import selbetor.item.BigFactoryKeyItem;
import selbetor.item.BookItem;
import selbetor.item.CPUItem;
import selbetor.item.DamascusSteelKatanaItem;
import selbetor.item.ElderPiratesShovelItem;
import selbetor.item.FarmlandkeyItem;
import selbetor.item.GoldTicketItem;
import selbetor.item.KlavyeItem;
import selbetor.item.LightningBowItem;
import selbetor.item.MansionkeyItem;
import selbetor.item.MediumHouseKeyItem;
import selbetor.item.MinersDreamItem;
import selbetor.item.ModernHouseKeyItem;
import selbetor.item.MouseItem;
import selbetor.item.PhoneItem;
import selbetor.item.PremiumUpgradeTicketItem;
import selbetor.item.SemjiBeerItem;
import selbetor.item.SmallBarnKeyItem;
import selbetor.item.SmallFactoryKeyItem;
import selbetor.item.SmallHouseKeyItem;
import selbetor.item.UniqueItemTicketItem;
import selbetor.item.inventory.UniqueItemTicketInventoryCapability;
import selbetor.procedures.LightningBowPropertyValueProviderProcedure;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SelbeTorModItems {
	/**
	 * Block items take their namespace from this register and only their path from the block
	 * holder, so ids match the blocks only while both registers share semji_net.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("semji_net");
	/**
	 * Block items are declared after SelbeTorModBlocks so its holders exist, though the blocks
	 * themselves are only fetched at registration.
	 */
	public static final DeferredItem<Item> BILGISAYAR = block(SelbeTorModBlocks.BILGISAYAR);
	/**
	 * Standalone items are passed by constructor reference, so each instance is created only when
	 * item registration fires.
	 */
	public static final DeferredItem<Item> KLAVYE = REGISTRY.register("klavye", KlavyeItem::new);
	public static final DeferredItem<Item> MOUSE = REGISTRY.register("mouse", MouseItem::new);
	public static final DeferredItem<Item> CPU = REGISTRY.register("cpu", CPUItem::new);
	public static final DeferredItem<Item> PHONE = REGISTRY.register("phone", PhoneItem::new);
	public static final DeferredItem<Item> MONITORBLOCK = block(SelbeTorModBlocks.MONITORBLOCK);
	public static final DeferredItem<Item> MONITORKEYBOARD = block(SelbeTorModBlocks.MONITORKEYBOARD);
	public static final DeferredItem<Item> MONITORKEYBOARDMOUSE = block(SelbeTorModBlocks.MONITORKEYBOARDMOUSE);
	public static final DeferredItem<Item> SEMJI_BEER = REGISTRY.register("semji_beer", SemjiBeerItem::new);
	/**
	 * Stacks of this item get an item-handler capability in registerCapabilities.
	 */
	public static final DeferredItem<Item> UNIQUE_ITEM_TICKET = REGISTRY.register("unique_item_ticket", UniqueItemTicketItem::new);
	public static final DeferredItem<Item> GOLD_TICKET = REGISTRY.register("gold_ticket", GoldTicketItem::new);
	public static final DeferredItem<Item> ELDER_PIRATES_SHOVEL = REGISTRY.register("elder_pirates_shovel", ElderPiratesShovelItem::new);
	public static final DeferredItem<Item> MINERS_DREAM = REGISTRY.register("miners_dream", MinersDreamItem::new);
	public static final DeferredItem<Item> DAMASCUS_STEEL_KATANA = REGISTRY.register("damascus_steel_katana", DamascusSteelKatanaItem::new);
	/**
	 * Its client-side pulling property is registered in ItemsClientSideHandler.
	 */
	public static final DeferredItem<Item> LIGHTNING_BOW = REGISTRY.register("lightning_bow", LightningBowItem::new);
	/**
	 * Block item for the house block, built by the helper with default properties.
	 */
	public static final DeferredItem<Item> HOUSE_BLOCK = block(SelbeTorModBlocks.HOUSE_BLOCK);
	public static final DeferredItem<Item> MANSIONKEY = REGISTRY.register("mansionkey", MansionkeyItem::new);
	public static final DeferredItem<Item> SMALL_HOUSE_KEY = REGISTRY.register("small_house_key", SmallHouseKeyItem::new);
	public static final DeferredItem<Item> MEDIUM_HOUSE_KEY = REGISTRY.register("medium_house_key", MediumHouseKeyItem::new);
	public static final DeferredItem<Item> MODERN_HOUSE_KEY = REGISTRY.register("modern_house_key", ModernHouseKeyItem::new);
	public static final DeferredItem<Item> SMALL_BARN_KEY = REGISTRY.register("small_barn_key", SmallBarnKeyItem::new);
	public static final DeferredItem<Item> BIG_BARN_KEY = REGISTRY.register("big_barn_key", BigBarnKeyItem::new);
	public static final DeferredItem<Item> SMALL_FACTORY_KEY = REGISTRY.register("small_factory_key", SmallFactoryKeyItem::new);
	public static final DeferredItem<Item> BIG_FACTORY_KEY = REGISTRY.register("big_factory_key", BigFactoryKeyItem::new);
	public static final DeferredItem<Item> FARMLANDKEY = REGISTRY.register("farmlandkey", FarmlandkeyItem::new);
	public static final DeferredItem<Item> BOOK = REGISTRY.register("book", BookItem::new);
	public static final DeferredItem<Item> PREMIUM_UPGRADE_TICKET = REGISTRY.register("premium_upgrade_ticket", PremiumUpgradeTicketItem::new);
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// Each lookup on a unique item ticket stack creates a new
		// UniqueItemTicketInventoryCapability wrapping that stack; the context argument is
		// ignored. get() resolves the holder here, so this needs item registration finished, as it
		// is when capabilities are registered.
		event.registerItem(Capabilities.ItemHandler.ITEM,
			(stack, context) -> new UniqueItemTicketInventoryCapability(stack),
			UNIQUE_ITEM_TICKET.get());
	}
	/**
	 * Shorthand for a block item with default properties.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		// The item path comes from the block holder, so SelbeTorModBlocks.HOUSE_BLOCK with path
		// house_block registers semji_net:house_block. block.get() runs inside the supplier,
		// deferring the block lookup until item registration, after blocks exist; the captured
		// properties object is used at that point.
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), properties));
	}

	/**
	 * Listens on the mod bus only on the client distribution, so the client-only ItemProperties
	 * class is never loaded on a dedicated server.
	 */
	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ItemsClientSideHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public static void clientLoad(FMLClientSetupEvent event) {
			// Setup events run on parallel workers, so the property registration, which writes
			// shared state, is queued to run on the main thread.
			event.enqueueWork(() -> {
				// Property id semji_net:lightning_bow_pulling, which item model overrides for the
				// bow can select on.
				ItemProperties.register(LIGHTNING_BOW.get(), ResourceLocation.parse("semji_net:lightning_bow_pulling"),
						(itemStackToRender, clientWorld, entity, itemEntityId) -> {
							// The value depends only on the stack; the world, holding entity and
							// last int argument are ignored, and the procedure's result is
							// narrowed to float.
							return (float) LightningBowPropertyValueProviderProcedure.execute(itemStackToRender);
						});
			});
		}
	}
}
