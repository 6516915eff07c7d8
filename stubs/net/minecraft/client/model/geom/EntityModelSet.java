// Stand-in for the game's EntityModelSet (net.minecraft.client.model.geom); not the game's code.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/** The layer definitions registered so far (shared by all instances), baked on request. */
public class EntityModelSet {
	/**
	 * Shared by every instance in this stub; the game's set holds its own layers per instance.
	 */
	private static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new HashMap<>();

	/** A later registration for the same location replaces the earlier one. */
	public static void register(ModelLayerLocation location, LayerDefinition definition) {
		LAYERS.put(location, definition);
	}

	public ModelPart bakeLayer(ModelLayerLocation location) {
		LayerDefinition definition = LAYERS.get(location);
		if (definition == null)
			throw new IllegalArgumentException("No model for layer " + location);
		return definition.bakeRoot();
	}
}
