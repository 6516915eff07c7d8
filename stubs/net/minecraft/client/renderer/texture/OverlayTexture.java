// Stand-in for the game's OverlayTexture (net.minecraft.client.renderer.texture); not the game's code.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	/** Packed overlay coordinates u 0, v 10: no hurt tint and no white flash. */
	public static final int NO_OVERLAY = 655360;

	private OverlayTexture() {
	}
}
