// Stand-in for the game's MappedRegistry (net.minecraft.core); not the game's code.
// Holds what is registered; an unknown id gives the default entry (air for items and blocks).
// A value created on demand for an id (the stand-in items of other mods) is registered as it is asked for.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements DefaultedRegistry<T>, HolderLookup.RegistryLookup<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();
	private final Map<ResourceLocation, Holder.Reference<T>> holders = new LinkedHashMap<>();
	private final ResourceLocation defaultKey;
	@Nullable
	private Function<ResourceLocation, T> onDemand;

	public MappedRegistry(ResourceKey<? extends Registry<T>> key, @Nullable String defaultKey) {
		this.key = key;
		this.defaultKey = defaultKey == null ? null : ResourceLocation.parse(defaultKey);
	}

	/** Lets ids that no one registered resolve to a value made for them, or to the default when it gives null. */
	public void setOnDemand(Function<ResourceLocation, T> onDemand) {
		this.onDemand = onDemand;
	}

	public synchronized T register(ResourceLocation id, T value) {
		// Registration works at any time in this stub, while the game's registries throw once
		// frozen.
		if (byId.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
		byId.put(id, value);
		byValue.put(value, id);
		holders.put(id, new Holder.Reference<>(ResourceKey.create(key, id), value));
		return value;
	}

	@Override
	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	@Override
	public ResourceLocation getDefaultKey() {
		return defaultKey;
	}

	@Override
	public synchronized T get(@Nullable ResourceLocation id) {
		T value = id == null ? null : byId.get(id);
		if (value == null && id != null && onDemand != null) {
			value = onDemand.apply(id);
			if (value != null)
				register(id, value);
		}
		if (value == null && defaultKey != null)
			value = byId.get(defaultKey);
		return value;
	}

	@Override
	public T get(@Nullable ResourceKey<T> key) {
		return key == null ? null : get(key.location());
	}

	@Override
	public synchronized ResourceLocation getKey(T value) {
		ResourceLocation id = byValue.get(value);
		return id == null ? defaultKey : id;
	}

	@Override
	public synchronized boolean containsKey(ResourceLocation id) {
		return byId.containsKey(id);
	}

	@Override
	public synchronized Set<ResourceLocation> keySet() {
		return Set.copyOf(byId.keySet());
	}

	@Override
	public synchronized Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
		return Optional.ofNullable(holders.get(key.location()));
	}

	@Override
	public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
		return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key.location() + ": " + key.location()));
	}

	@Override
	public synchronized Holder<T> wrapAsHolder(T value) {
		ResourceLocation id = byValue.get(value);
		return id == null ? new Holder.Direct<>(value) : holders.get(id);
	}

	@Override
	public synchronized Iterator<T> iterator() {
		return java.util.List.copyOf(byId.values()).iterator();
	}
}
