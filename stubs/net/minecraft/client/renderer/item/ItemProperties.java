// Stand-in for the game's ItemProperties (net.minecraft.client.renderer.item); not the game's code.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Item model properties per item (identity) and property id. */
public class ItemProperties {
	private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new IdentityHashMap<>();

	private ItemProperties() {
	}

	public static void register(Item item, ResourceLocation id, ClampedItemPropertyFunction property) {
		PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(id, property);
	}

	/** The property registered for the stack's item under the id, or null. */
	@Nullable
	public static ClampedItemPropertyFunction getProperty(ItemStack stack, ResourceLocation id) {
		// Finds only per-item properties; the game also finds generic ones such as damaged.
		Map<ResourceLocation, ClampedItemPropertyFunction> byId = PROPERTIES.get(stack.getItem());
		return byId == null ? null : byId.get(id);
	}
}
