// Stand-in for the game's EntityRenderers (net.minecraft.client.renderer.entity); not the game's code.
package net.minecraft.client.renderer.entity;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Renderer providers by entity type (identity). A later registration replaces the earlier one. */
public class EntityRenderers {
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new IdentityHashMap<>();

	private EntityRenderers() {
	}

	public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
		PROVIDERS.put(type, provider);
	}

	/** Builds the renderer for the type with a new Context, or gives null when none is registered. */
	@Nullable
	public static EntityRenderer<?> create(EntityType<?> type) {
		EntityRendererProvider<?> provider = PROVIDERS.get(type);
		return provider == null ? null : provider.create(new EntityRendererProvider.Context(new EntityModelSet()));
	}
}
