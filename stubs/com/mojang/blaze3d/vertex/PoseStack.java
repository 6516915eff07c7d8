// Stand-in for the game's PoseStack (com.mojang.blaze3d.vertex); not the game's code.
package com.mojang.blaze3d.vertex;

import org.joml.Quaternionf;

/** Transform stack; nothing is drawn, so every call does nothing. */
public class PoseStack {
	public void pushPose() {
	}

	public void popPose() {
	}

	public void translate(float x, float y, float z) {
	}

	public void translate(double x, double y, double z) {
	}

	public void mulPose(Quaternionf rotation) {
	}

	public void scale(float x, float y, float z) {
	}
}
