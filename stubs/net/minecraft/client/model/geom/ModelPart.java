// Stand-in for the game's ModelPart (net.minecraft.client.model.geom); not the game's code.
package net.minecraft.client.model.geom;

/** A baked model part; it holds nothing because nothing is drawn. */
public class ModelPart {
	public ModelPart() {
	}
}
