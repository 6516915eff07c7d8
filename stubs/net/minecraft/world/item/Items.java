// Stand-in for the game's Items (net.minecraft.world.item); not the game's code.
// The items the mod names, plus the block items of the stand-in's Blocks.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Registers plain Item objects that carry only a stack size or a durability, where the game uses
 * typed items such as AxeItem, ArmorItem or food items; REDSTONE, REPEATER and COMPARATOR are
 * plain items here but place blocks in the game.
 */
public class Items {
	public static final Item AIR = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace("air"), new BlockItem(Blocks.AIR, new Item.Properties()));
	public static final Item TORCH = block(Blocks.TORCH);
	public static final Item REDSTONE_TORCH = block(Blocks.REDSTONE_TORCH);
	public static final Item APPLE = register("apple", new Item(new Item.Properties()));
	public static final Item ARROW = register("arrow", new Item(new Item.Properties()));
	public static final Item BAKED_POTATO = register("baked_potato", new Item(new Item.Properties()));
	public static final Item BREAD = register("bread", new Item(new Item.Properties()));
	public static final Item CAKE = register("cake", new Item(new Item.Properties().stacksTo(1)));
	public static final Item CARROT = register("carrot", new Item(new Item.Properties()));
	public static final Item COMPARATOR = register("comparator", new Item(new Item.Properties()));
	public static final Item COOKED_BEEF = register("cooked_beef", new Item(new Item.Properties()));
	public static final Item COOKED_COD = register("cooked_cod", new Item(new Item.Properties()));
	public static final Item COOKED_MUTTON = register("cooked_mutton", new Item(new Item.Properties()));
	public static final Item COOKED_RABBIT = register("cooked_rabbit", new Item(new Item.Properties()));
	public static final Item COOKED_SALMON = register("cooked_salmon", new Item(new Item.Properties()));
	public static final Item COOKIE = register("cookie", new Item(new Item.Properties()));
	public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
	public static final Item DIAMOND_AXE = register("diamond_axe", new Item(new Item.Properties().durability(1561)));
	public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new Item(new Item.Properties().durability(1561)));
	public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple", new Item(new Item.Properties()));
	public static final Item GOLDEN_APPLE = register("golden_apple", new Item(new Item.Properties()));
	public static final Item GOLDEN_CARROT = register("golden_carrot", new Item(new Item.Properties()));
	/**
	 * Iron tools get 1561 uses here, while the game's iron tier gives 250.
	 */
	public static final Item IRON_AXE = register("iron_axe", new Item(new Item.Properties().durability(1561)));
	public static final Item IRON_PICKAXE = register("iron_pickaxe", new Item(new Item.Properties().durability(1561)));
	public static final Item MELON_SLICE = register("melon_slice", new Item(new Item.Properties()));
	public static final Item MUSHROOM_STEW = register("mushroom_stew", new Item(new Item.Properties().stacksTo(1)));
	/**
	 * Netherite tools get 1561 here instead of the game's 2031. Every netherite armor piece also
	 * gets 1561, where the game gives each slot its own durability.
	 */
	public static final Item NETHERITE_AXE = register("netherite_axe", new Item(new Item.Properties().durability(1561)));
	public static final Item NETHERITE_BOOTS = register("netherite_boots", new Item(new Item.Properties().durability(1561)));
	public static final Item NETHERITE_CHESTPLATE = register("netherite_chestplate", new Item(new Item.Properties().durability(1561)));
	public static final Item NETHERITE_HELMET = register("netherite_helmet", new Item(new Item.Properties().durability(1561)));
	public static final Item NETHERITE_LEGGINGS = register("netherite_leggings", new Item(new Item.Properties().durability(1561)));
	public static final Item NETHERITE_PICKAXE = register("netherite_pickaxe", new Item(new Item.Properties().durability(1561)));
	public static final Item POTATO = register("potato", new Item(new Item.Properties()));
	public static final Item PUMPKIN_PIE = register("pumpkin_pie", new Item(new Item.Properties()));
	public static final Item RABBIT_STEW = register("rabbit_stew", new Item(new Item.Properties().stacksTo(1)));
	public static final Item REDSTONE = register("redstone", new Item(new Item.Properties()));
	public static final Item REPEATER = register("repeater", new Item(new Item.Properties()));
	public static final Item SWEET_BERRIES = register("sweet_berries", new Item(new Item.Properties()));
	public static final Item TOTEM_OF_UNDYING = register("totem_of_undying", new Item(new Item.Properties().stacksTo(1)));
	public static final Item GOLD_INGOT = register("gold_ingot", new Item(new Item.Properties()));
	public static final Item GOLD_NUGGET = register("gold_nugget", new Item(new Item.Properties()));
	public static final Item BOW = register("bow", new Item(new Item.Properties().durability(384)));

	private static Item register(String name, Item item) {
		return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
	}

	private static Item block(Block block) {
		return Registry.register(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK.getKey(block), new BlockItem(block, new Item.Properties()));
	}

	/** Gives every vanilla block without an item its block item. */
	public static void bootstrap() {
		for (Block block : BuiltInRegistries.BLOCK)
			if (block != Blocks.AIR && Item.byBlock(block) == AIR)
				block(block);
	}
}
