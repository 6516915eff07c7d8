// Stand-in for the game's RegistryAccess (net.minecraft.core); not the game's code.
// One access for the whole stand-in: the built-in registries and the data registries (enchantments).
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
	RegistryAccess INSTANCE = new RegistryAccess() {
		@Override
		@SuppressWarnings("unchecked")
		public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
			MappedRegistry<?> registry = BuiltInRegistries.byKey(key);
			if (registry == null)
				throw new IllegalStateException("Missing registry: " + key.location());
			return (HolderLookup.RegistryLookup<T>) registry;
		}
	};
}
