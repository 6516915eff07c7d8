// Stand-in for the game's Enchantments (net.minecraft.world.item.enchantment); not the game's code.
// The data registry behind these keys is filled by the stand-in's Bootstrap.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
	public static final ResourceKey<Enchantment> EFFICIENCY = key("efficiency");
	public static final ResourceKey<Enchantment> UNBREAKING = key("unbreaking");
	public static final ResourceKey<Enchantment> MENDING = key("mending");
	public static final ResourceKey<Enchantment> FORTUNE = key("fortune");
	public static final ResourceKey<Enchantment> SILK_TOUCH = key("silk_touch");
	public static final ResourceKey<Enchantment> INFINITY = key("infinity");
	/**
	 * The game's Enchantments has no such list of keys.
	 */
	public static final List<ResourceKey<Enchantment>> ALL = List.of(EFFICIENCY, UNBREAKING, MENDING, FORTUNE, SILK_TOUCH, INFINITY);

	private static ResourceKey<Enchantment> key(String name) {
		return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
	}
}
