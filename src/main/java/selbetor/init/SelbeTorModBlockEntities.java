package selbetor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.wrapper.InvWrapper;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import selbetor.block.entity.BilgisayarBlockEntity;

/**
 * Listens on the mod bus, where RegisterCapabilitiesEvent is posted.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SelbeTorModBlockEntities {
	/**
	 * All block entity ids here are registered under semji_net.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "semji_net");
	/**
	 * The computer's block entity; the block is fetched only when the type is built at
	 * registration, after the blocks exist.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BilgisayarBlockEntity>> BILGISAYAR = REGISTRY.register("bilgisayar",
			() -> BlockEntityType.Builder.of(BilgisayarBlockEntity::new, SelbeTorModBlocks.BILGISAYAR.get()).build(null));

	/**
	 * The side is ignored, so every face of the computer gives the same slots. A new wrapper is
	 * made for each query.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The computer pages bind their slots to this handler at the menu's position, so what a
		// page writes lands in the block entity and what is merged into the block shows on the page.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BILGISAYAR.get(), (blockEntity, side) -> new InvWrapper(blockEntity));
	}
}
