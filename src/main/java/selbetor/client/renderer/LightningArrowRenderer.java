/*
 * Draws the lightning arrow by turning the pose to the entity's yaw and pitch and rendering its
 * model with a cutout render type over one fixed texture. It then lets the base renderer add what
 * it draws for every entity, such as a name tag.
 */
package selbetor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import selbetor.client.model.Modelempty;
import selbetor.entity.LightningArrowEntity;

/**
 * Draws the lightning arrow with the empty model, turned along its flight like an arrow; the
 * model has no parts, so nothing shows.
 */
public class LightningArrowRenderer extends EntityRenderer<LightningArrowEntity> {
	private static final ResourceLocation texture = ResourceLocation.parse("semji_net:textures/entities/lightning_arrow.png");
	private final Modelempty<LightningArrowEntity> model;

	public LightningArrowRenderer(EntityRendererProvider.Context context) {
		super(context);
		// The model is baked once from its layer here and reused for every arrow drawn.
		model = new Modelempty<>(context.bakeLayer(Modelempty.LAYER_LOCATION));
	}

	@Override
	public void render(LightningArrowEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
		VertexConsumer vb = bufferIn.getBuffer(RenderType.entityCutout(this.getTextureLocation(entityIn)));
		// The rotations are pushed and popped around the model so they do not carry into the base
		// render or later entities.
		poseStack.pushPose();
		// Yaw minus 90 and pitch plus 90 turn the model's axis along the arrow's flight: an arrow
		// at yaw 0 and pitch 0 gets a -90 degree turn about Y and a 90 degree turn about Z.
		poseStack.mulPose(Axis.YP.rotationDegrees(entityIn.getYRot() - 90));
		poseStack.mulPose(Axis.ZP.rotationDegrees(90 + entityIn.getXRot()));
		model.renderToBuffer(poseStack, vb, packedLightIn, OverlayTexture.NO_OVERLAY);
		poseStack.popPose();
		super.render(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation getTextureLocation(LightningArrowEntity entity) {
		return texture;
	}
}
