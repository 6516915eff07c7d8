// Stand-in for the game's RenderSystem (com.mojang.blaze3d.systems); not the game's code.
package com.mojang.blaze3d.systems;

/** Render state calls; the stand-in draws nothing, so they all do nothing. */
public final class RenderSystem {
	private RenderSystem() {
	}

	public static void setShaderColor(float red, float green, float blue, float alpha) {
	}

	public static void enableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void disableBlend() {
	}
}
