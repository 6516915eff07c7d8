package selbetor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.util.Tuple;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.util.thread.SidedThreadGroups;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import selbetor.init.SelbeTorModBlockEntities;
import selbetor.init.SelbeTorModBlocks;
import selbetor.init.SelbeTorModEntities;
import selbetor.init.SelbeTorModItems;
import selbetor.init.SelbeTorModMenus;
import selbetor.init.SelbeTorModSounds;
import selbetor.init.SelbeTorModTabs;
import selbetor.network.SelbeTorModVariables;

/**
 * The mod's start: registers every deferred register on the mod bus, collects the network
 * payloads, and runs the work that procedures queue on the server for later ticks.
 */
@Mod("semji_net")
public class SelbeTorMod {
	public static final Logger LOGGER = LogManager.getLogger(SelbeTorMod.class);
	public static final String MODID = "semji_net";

	public SelbeTorMod(IEventBus modEventBus) {
		// Start of user code block mod constructor
		// End of user code block mod constructor
		NeoForge.EVENT_BUS.register(this);
		modEventBus.addListener(this::registerNetworking);
		SelbeTorModSounds.REGISTRY.register(modEventBus);
		SelbeTorModBlocks.REGISTRY.register(modEventBus);
		SelbeTorModBlockEntities.REGISTRY.register(modEventBus);
		SelbeTorModItems.REGISTRY.register(modEventBus);
		SelbeTorModEntities.REGISTRY.register(modEventBus);
		SelbeTorModTabs.REGISTRY.register(modEventBus);
		SelbeTorModVariables.ATTACHMENT_TYPES.register(modEventBus);
		SelbeTorModMenus.REGISTRY.register(modEventBus);
		// Start of user code block mod init
		// End of user code block mod init
	}

	// Start of user code block mod methods
	// End of user code block mod methods
	private static boolean networkingRegistered = false;
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	/**
	 * Called by each message class at common setup; the collected payloads are registered, for
	 * both directions, when the payload registration event fires afterwards.
	 */
	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		// Messages must be added before the payload registration event runs, since later ones
		// would never reach the registrar. Adding one late therefore throws.
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		// A second message with the same type replaces the first, so each type ends up with
		// exactly one reader and handler.
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// The raw casts pair each reader with its own handler, which the wildcard map type cannot
		// express. Every message is registered for both directions.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
		networkingRegistered = true;
	}

	private static final Collection<Tuple<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Runs the action after the given number of server ticks. Calls made off the server thread
	 * (a screen running a button's procedure on the client) are dropped.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		// Calls from any other thread group are dropped without notice. They are not deferred.
		if (Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER)
			workQueue.add(new Tuple<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<Tuple<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			// The count lives in the tuple and is lowered in place once per tick. For example,
			// work queued with 3 during tick T counts 2, 1, 0 at the ends of T, T+1 and T+2, so it
			// runs at the end of T+2.
			work.setB(work.getB() - 1);
			if (work.getB() == 0)
				actions.add(work);
		});
		// Due work runs only after the counting pass, so anything an action queues is first
		// counted on the next tick.
		actions.forEach(e -> e.getA().run());
		// Only the entries that just ran are removed. Work added while they ran stays in the
		// queue.
		workQueue.removeAll(actions);
	}
}
