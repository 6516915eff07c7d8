// Stand-in for the game's PartDefinition (net.minecraft.client.model.geom.builders); not the game's code.
package net.minecraft.client.model.geom.builders;

/** A part of a mesh; the stand-in keeps no cubes or children. */
public class PartDefinition {
	PartDefinition() {
	}
}
