/*
 * Client-only mod-bus listener that binds the lightning arrow entity type to its renderer when
 * entity renderers are registered.
 */
package selbetor.init;

import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import selbetor.client.renderer.LightningArrowRenderer;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SelbeTorModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The raw EntityType cast drops the holder's generic type so it fits the renderer
		// factory's type parameter.
		event.registerEntityRenderer((EntityType) SelbeTorModEntities.LIGHTNING_ARROW.get(), LightningArrowRenderer::new);
	}
}
