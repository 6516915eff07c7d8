/*
 * Defines an entity model whose mesh has no parts and whose animation and render hooks are empty,
 * so any renderer using it draws nothing from this model. createBodyLayer supplies the layer
 * definition for the LAYER_LOCATION key.
 */
package selbetor.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

// Model without any parts; renders nothing
public class Modelempty<T extends Entity> extends EntityModel<T> {
   /**
    * Layer key semji_net:modelempty with layer name "main", under which a renderer looks up the
    * baked root part.
    */
   public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
    ResourceLocation.fromNamespaceAndPath("semji_net", "modelempty"), "main");

   /**
    * The baked root is ignored because the mesh defines no children to fetch from it.
    */
   public Modelempty(ModelPart root) {
   }

   public static LayerDefinition createBodyLayer() {
      MeshDefinition meshdefinition = new MeshDefinition();

      // The 16 by 16 texture size maps no UVs, since the mesh holds no cubes.
      return LayerDefinition.create(meshdefinition, 16, 16);
   }

   public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
   }

   @Override
   public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
   }
}
