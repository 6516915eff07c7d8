/*
 * Registers one creative-mode tab under the semji_net namespace and fills it with blocks and items
 * held by SelbeTorModBlocks and SelbeTorModItems. Every get() on those holders sits inside a
 * supplier or lambda. So it runs only when the tab, its icon or its contents are built, not when
 * this class loads, and by then those blocks and items have been registered.
 */
package selbetor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SelbeTorModTabs {
	/**
	 * Entries here are only queued. They reach the game's creative-tab registry once this
	 * DeferredRegister has been attached to the mod event bus.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "semji_net");
	/**
	 * The tab's full id is semji_net:semji_net. Its title is a translation key, and its icon is a
	 * new stack of the BILGISAYAR block's item, built each time the icon supplier is called.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SEMJI_NET = REGISTRY.register("semji_net",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.semji_net.semji_net"))
					.icon(() -> new ItemStack(SelbeTorModBlocks.BILGISAYAR.get())).displayItems((parameters, tabData) -> {
						// Entries show up in the tab in the order they are accepted here, so
						// moving a line reorders the tab. Blocks are added through their item
						// form.
						tabData.accept(SelbeTorModBlocks.BILGISAYAR.get().asItem());
						tabData.accept(SelbeTorModBlocks.MONITORBLOCK.get().asItem());
						tabData.accept(SelbeTorModItems.KLAVYE.get());
						tabData.accept(SelbeTorModItems.MOUSE.get());
						tabData.accept(SelbeTorModItems.CPU.get());
						tabData.accept(SelbeTorModItems.PHONE.get());
						tabData.accept(SelbeTorModItems.SEMJI_BEER.get());
						tabData.accept(SelbeTorModItems.UNIQUE_ITEM_TICKET.get());
						tabData.accept(SelbeTorModItems.GOLD_TICKET.get());
						tabData.accept(SelbeTorModItems.ELDER_PIRATES_SHOVEL.get());
						tabData.accept(SelbeTorModItems.MINERS_DREAM.get());
						tabData.accept(SelbeTorModItems.DAMASCUS_STEEL_KATANA.get());
						tabData.accept(SelbeTorModItems.LIGHTNING_BOW.get());
						tabData.accept(SelbeTorModBlocks.HOUSE_BLOCK.get().asItem());
						tabData.accept(SelbeTorModItems.SMALL_HOUSE_KEY.get());
						tabData.accept(SelbeTorModItems.MEDIUM_HOUSE_KEY.get());
						tabData.accept(SelbeTorModItems.MODERN_HOUSE_KEY.get());
						tabData.accept(SelbeTorModItems.MANSIONKEY.get());
						tabData.accept(SelbeTorModItems.SMALL_BARN_KEY.get());
						tabData.accept(SelbeTorModItems.BIG_BARN_KEY.get());
						tabData.accept(SelbeTorModItems.SMALL_FACTORY_KEY.get());
						tabData.accept(SelbeTorModItems.BIG_FACTORY_KEY.get());
						tabData.accept(SelbeTorModItems.FARMLANDKEY.get());
						tabData.accept(SelbeTorModItems.BOOK.get());
						tabData.accept(SelbeTorModItems.PREMIUM_UPGRADE_TICKET.get());
					}).build());
}
