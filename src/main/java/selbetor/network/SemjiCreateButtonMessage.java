/*
 * Carries a button press from a client screen to the server and runs the matching action there.
 * The client encodes the button number and a block position. The server decodes them, acts only on
 * serverbound copies and queues the work on the game thread. It then checks that the position's
 * chunk is loaded and calls the procedure mapped to that number. Ids 0 to 20 are mapped; any other
 * id passes the checks and does nothing. registerMessage ties the type, codec and handler together
 * at common setup.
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
import selbetor.procedures.Slot71Procedure;
import selbetor.procedures.Slot72Procedure;
import selbetor.procedures.Slot73Procedure;
import selbetor.procedures.Slot74Procedure;
import selbetor.procedures.Slot75Procedure;
import selbetor.procedures.Slot76Procedure;
import selbetor.procedures.Slot77Procedure;
import selbetor.procedures.Slot78Procedure;
import selbetor.procedures.Slot79Procedure;
import selbetor.procedures.Slot80Procedure;
import selbetor.procedures.Slot81Procedure;
import selbetor.procedures.Slot82Procedure;
import selbetor.procedures.Slot83Procedure;
import selbetor.procedures.Slot84Procedure;
import selbetor.procedures.Slot85Procedure;
import selbetor.procedures.Slot86Procedure;
import selbetor.procedures.Slot87Procedure;
import selbetor.procedures.Slot88Procedure;
import selbetor.procedures.Slot89Procedure;
import selbetor.procedures.Slot90Procedure;
import selbetor.procedures.YemekcarpiProcedure;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SemjiCreateButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * Payload id semji_net:semji_create_buttons; client and server must use the same id, and no
	 * other payload may reuse it.
	 */
	public static final Type<SemjiCreateButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "semji_create_buttons"));
	/**
	 * The encoder writes buttonID, x, y, z as four 4-byte ints, 16 bytes in all. The decoder's
	 * constructor arguments are evaluated left to right in that same order, so changing one side
	 * alone would shift the position into the button id.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SemjiCreateButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SemjiCreateButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new SemjiCreateButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SemjiCreateButtonMessage> type() {
		return TYPE;
	}

	/**
	 * A packet arriving in the clientbound direction is ignored without any reply.
	 */
	public static void handleData(final SemjiCreateButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// The action is queued onto the main game thread so the procedures may change the
			// world; the player is the one whose connection sent the packet.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				// Any exception from the queued action disconnects the sender, using the
				// exception's message as the reason.
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Each check tests a different id, so at most one procedure runs per packet. The procedures
	 * act on the sender's current level, whatever dimension that is.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// For instance id 12 runs Slot82Procedure, since 70 plus 12 is 82.
		if (buttonID == 0) {

			Slot71Procedure.execute(world, x, y, z, entity);
		}
		// Id 1 is not a slot: it calls YemekcarpiProcedure, so slot procedures start again at id 2
		// with Slot72. Slot71 sits at 0, and for ids 2 to 20 the procedure number is 70 plus
		// the id, e.g. 5 gives Slot75.
		if (buttonID == 1) {

			YemekcarpiProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			Slot72Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			Slot73Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			Slot74Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			Slot75Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			Slot76Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			Slot77Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {

			Slot78Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			Slot79Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {

			Slot80Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 11) {

			Slot81Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 12) {

			Slot82Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 13) {

			Slot83Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 14) {

			Slot84Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 15) {

			Slot85Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 16) {

			Slot86Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 17) {

			Slot87Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 18) {

			Slot88Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 19) {

			Slot89Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 20) {

			Slot90Procedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Subscribed on the mod event bus, so it runs during common setup and hands the type, codec
	 * and handler to SelbeTorMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SelbeTorMod.addNetworkMessage(SemjiCreateButtonMessage.TYPE, SemjiCreateButtonMessage.STREAM_CODEC, SemjiCreateButtonMessage::handleData);
	}
}
