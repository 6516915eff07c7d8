// Stand-in for NeoForge's DeferredHolder (net.neoforged.neoforge.registries); not NeoForge's code.
// getId() works at once; get() only once the registry has been filled.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike NeoForge's DeferredHolder, this stub does not implement Holder, only Supplier.
 */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private final ResourceKey<? extends Registry<R>> registryKey;
	private final ResourceLocation id;
	private T value;

	protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
		this.registryKey = registryKey;
		this.id = id;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T get() {
		if (value == null) {
			var registry = BuiltInRegistries.<R>byKey(registryKey);
			if (registry == null || !registry.containsKey(id))
				throw new NullPointerException("Trying to access unbound value: " + id);
			value = (T) registry.get(id);
		}
		return value;
	}

	public ResourceLocation getId() {
		return id;
	}

	public boolean isBound() {
		var registry = BuiltInRegistries.<R>byKey(registryKey);
		return registry != null && registry.containsKey(id);
	}
}
