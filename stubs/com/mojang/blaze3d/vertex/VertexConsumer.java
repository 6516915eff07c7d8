// Stand-in for the game's VertexConsumer (com.mojang.blaze3d.vertex); not the game's code.
package com.mojang.blaze3d.vertex;

/** Vertex sink; the stand-in never emits vertices. */
public interface VertexConsumer {
}
