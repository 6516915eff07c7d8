// Stand-in for the game's ModelLayerLocation (net.minecraft.client.model.geom); not the game's code.
package net.minecraft.client.model.geom;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

/** Names one layer of one model, e.g. semji_net:modelempty#main. */
public final class ModelLayerLocation {
	private final ResourceLocation model;
	private final String layer;

	public ModelLayerLocation(ResourceLocation model, String layer) {
		this.model = model;
		this.layer = layer;
	}

	public ResourceLocation getModel() {
		return model;
	}

	public String getLayer() {
		return layer;
	}

	@Override
	public boolean equals(Object other) {
		return this == other || other instanceof ModelLayerLocation that && this.model.equals(that.model) && this.layer.equals(that.layer);
	}

	@Override
	public int hashCode() {
		return Objects.hash(model, layer);
	}

	@Override
	public String toString() {
		return model + "#" + layer;
	}
}
