// Stand-in for the game's MeshDefinition (net.minecraft.client.model.geom.builders); not the game's code.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
	private final PartDefinition root = new PartDefinition();

	public MeshDefinition() {
	}

	public PartDefinition getRoot() {
		return root;
	}
}
