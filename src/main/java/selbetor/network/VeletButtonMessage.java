/*
 * Sends a single button click from a client screen to the server, where id 0 runs
 * VeletgeriProcedure with the world, the block position and the sending player. As with the other
 * payloads here, the codec fixes a four-int layout and handleData queues the call on the main
 * thread. handleButtonAction skips everything when the chunk is not loaded.
 */
package selbetor.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import selbetor.SelbeTorMod;
import selbetor.procedures.VeletgeriProcedure;

/**
 * Velet page button: 0 back to the desktop.
 * Registered through FMLCommonSetupEvent on the mod bus, not the game bus.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record VeletButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * The velet_buttons path must be identical on both sides and unique among the semji_net
	 * payloads.
	 */
	public static final Type<VeletButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "velet_buttons"));
	/**
	 * Writes and reads buttonID, x, y, z as four ints in matching order, 16 bytes per packet.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, VeletButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, VeletButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new VeletButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<VeletButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final VeletButtonMessage message, final IPayloadContext context) {
		// Only client-to-server packets are handled; others are dropped.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// The call runs on the main thread, and any exception disconnects the sender, using
			// its message as the reason.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Ids other than 0 are ignored, as is any position whose chunk is not loaded.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {

			VeletgeriProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SelbeTorMod.addNetworkMessage(VeletButtonMessage.TYPE, VeletButtonMessage.STREAM_CODEC, VeletButtonMessage::handleData);
	}
}
