// Stand-in for the game's RenderType (net.minecraft.client.renderer); not the game's code.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A named render setup bound to a texture; it only identifies one. */
public class RenderType {
	private final String name;
	private final ResourceLocation texture;

	private RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	/**
	 * A new instance on every call in this stub, while the game caches one per texture.
	 */
	public static RenderType entityCutout(ResourceLocation texture) {
		return new RenderType("entity_cutout", texture);
	}

	@Override
	public String toString() {
		return name + "[" + texture + "]";
	}
}
