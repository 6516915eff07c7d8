/*
 * Registers the mod's entity types under the semji_net namespace through a deferred register, so
 * each type is built only when registration runs.
 */
package selbetor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import selbetor.entity.LightningArrowEntity;

public class SelbeTorModEntities {
	/**
	 * Declared before the holders because static fields initialise in order, and the register
	 * helper would otherwise find this null.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "semji_net");
	/**
	 * The lightning bow's arrow: tracked far and updated every tick so its flight looks smooth.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<LightningArrowEntity>> LIGHTNING_ARROW = register("lightning_arrow",
			EntityType.Builder.<LightningArrowEntity>of(LightningArrowEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.5f, 0.5f));

	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The registry name is also passed to build as the type's id.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}
}
