// Stand-in for the game's Blocks (net.minecraft.world.level.block); not the game's code.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block AIR = register("air", 0);
	public static final Block STONE = register("stone", 1);
	public static final Block BEDROCK = register("bedrock", -1);
	public static final Block DIRT = register("dirt", 1);
	public static final Block GRASS_BLOCK = register("grass_block", 1);
	public static final Block ACACIA_LOG = register("acacia_log", 1);
	public static final Block BELL = register("bell", 1);
	public static final Block BIRCH_LOG = register("birch_log", 1);
	public static final Block CHERRY_LOG = register("cherry_log", 1);
	public static final Block COBBLESTONE = register("cobblestone", 1);
	public static final Block CRAFTER = register("crafter", 1);
	public static final Block DARK_OAK_LOG = register("dark_oak_log", 1);
	public static final Block DAYLIGHT_DETECTOR = register("daylight_detector", 1);
	public static final Block DISPENSER = register("dispenser", 1);
	public static final Block GLASS = register("glass", 1);
	public static final Block HONEY_BLOCK = register("honey_block", 1);
	public static final Block HOPPER = register("hopper", 1);
	public static final Block JUNGLE_LOG = register("jungle_log", 1);
	public static final Block LANTERN = register("lantern", 1);
	public static final Block LEVER = register("lever", 1);
	public static final Block LIGHT_GRAY_STAINED_GLASS = register("light_gray_stained_glass", 1);
	public static final Block MANGROVE_LOG = register("mangrove_log", 1);
	public static final Block OAK_BUTTON = register("oak_button", 1);
	public static final Block OAK_LOG = register("oak_log", 1);
	public static final Block OBSERVER = register("observer", 1);
	public static final Block PISTON = register("piston", 1);
	public static final Block REDSTONE_LAMP = register("redstone_lamp", 1);
	public static final Block SAND = register("sand", 1);
	public static final Block SLIME_BLOCK = register("slime_block", 1);
	public static final Block SPRUCE_LOG = register("spruce_log", 1);
	public static final Block STICKY_PISTON = register("sticky_piston", 1);
	public static final Block STONE_BUTTON = register("stone_button", 1);
	public static final Block TNT = register("tnt", 1);
	public static final Block TRAPPED_CHEST = register("trapped_chest", 1);
	public static final Block TORCH = register("torch", 1);
	public static final Block REDSTONE_TORCH = register("redstone_torch", 1);

	/**
	 * Every block except air and bedrock gets a destroy time of 1 here and is a plain Block with
	 * no other properties, unlike the game, where hardness differs per block (stone 1.5, dirt 0.5,
	 * glass 0.3) and many blocks use their own subclasses.
	 */
	private static Block register(String name, float destroyTime) {
		return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), new Block(BlockBehaviour.Properties.of().strength(destroyTime)));
	}
}
