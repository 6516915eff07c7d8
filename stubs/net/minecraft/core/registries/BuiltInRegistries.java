// Stand-in for the game's BuiltInRegistries (net.minecraft.core.registries); not the game's code.
package net.minecraft.core.registries;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Holds only nine registries, found by the location of their registry key; unlike the game,
 * enchantments and NeoForge attachment types sit here beside the built-in ones.
 */
public class BuiltInRegistries {
	private static final Map<ResourceLocation, MappedRegistry<?>> BY_KEY = new ConcurrentHashMap<>();
	public static final DefaultedRegistry<Item> ITEM = make(Registries.ITEM, "minecraft:air");
	public static final DefaultedRegistry<Block> BLOCK = make(Registries.BLOCK, "minecraft:air");
	public static final Registry<SoundEvent> SOUND_EVENT = make(Registries.SOUND_EVENT, null);
	public static final Registry<MenuType<?>> MENU = make(Registries.MENU, null);
	public static final Registry<EntityType<?>> ENTITY_TYPE = make(Registries.ENTITY_TYPE, null);
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = make(Registries.BLOCK_ENTITY_TYPE, null);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = make(Registries.CREATIVE_MODE_TAB, null);
	public static final Registry<Enchantment> ENCHANTMENT = make(Registries.ENCHANTMENT, null);
	public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = make(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, null);

	private static <T> MappedRegistry<T> make(ResourceKey<? extends Registry<T>> key, String defaultKey) {
		MappedRegistry<T> registry = new MappedRegistry<>(key, defaultKey);
		BY_KEY.put(key.location(), registry);
		return registry;
	}

	/** The registry a DeferredRegister or a lookup names by its key, or null. */
	@SuppressWarnings("unchecked")
	public static <T> MappedRegistry<T> byKey(ResourceKey<? extends Registry<? extends T>> key) {
		return (MappedRegistry<T>) BY_KEY.get(key.location());
	}
}
