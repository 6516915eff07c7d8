/*
 * Sends a button press from a client screen to the server and runs the procedure tied to it. The
 * client writes a button id and a block position. The server reads them back, ignores clientbound
 * copies and queues the work on the game thread. It then stops if the position's chunk is not
 * loaded, and otherwise calls the single procedure for ids 0 to 20. Any other id is decoded and
 * checked but triggers nothing. registerMessage wires the type, codec and handler in at common
 * setup.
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
import selbetor.procedures.Slot91Procedure;
import selbetor.procedures.Slot92Procedure;
import selbetor.procedures.Slot93Procedure;
import selbetor.procedures.Slot94Procedure;
import selbetor.procedures.Slot95Procedure;
import selbetor.procedures.Slot96Procedure;
import selbetor.procedures.Slot97Procedure;
import selbetor.procedures.Slot98Procedure;
import selbetor.procedures.Slot99Procedure;
import selbetor.procedures.Slot100Procedure;
import selbetor.procedures.Slot101Procedure;
import selbetor.procedures.Slot102Procedure;
import selbetor.procedures.Slot103Procedure;
import selbetor.procedures.Slot104Procedure;
import selbetor.procedures.Slot105Procedure;
import selbetor.procedures.Slot106Procedure;
import selbetor.procedures.Slot107Procedure;
import selbetor.procedures.Slot108Procedure;
import selbetor.procedures.Slot109Procedure;
import selbetor.procedures.Slot110Procedure;
import selbetor.procedures.YemekcarpiProcedure;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SemjiDelightButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * Payload id semji_net:semji_delight_buttons; both sides must agree on it and it must be
	 * unique among registered payloads.
	 */
	public static final Type<SemjiDelightButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "semji_delight_buttons"));
	/**
	 * Four 4-byte ints, 16 bytes, in the order buttonID, x, y, z. The reader builds the record
	 * from left-to-right reads in the same order, so the two lambdas must change together.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SemjiDelightButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SemjiDelightButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new SemjiDelightButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SemjiDelightButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Only client-to-server packets are acted on; anything else is dropped silently.
	 */
	public static void handleData(final SemjiDelightButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Queued onto the main game thread, where world changes are allowed; context.player()
			// is the sender of this packet.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				// If the queued action throws, the sender's connection is closed with the
				// exception message as the reason.
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * The checks are separate ifs but test distinct ids, so one packet runs at most one procedure.
	 * They act on the level the sender is currently in.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// As a worked case, id 12 reaches Slot102Procedure, 90 plus 12.
		if (buttonID == 0) {

			Slot91Procedure.execute(world, x, y, z, entity);
		}
		// Id 1 is not a slot: it calls YemekcarpiProcedure, so slot procedures start again at id 2
		// with Slot92. Slot91 sits at 0, and for ids 2 to 20 the procedure number is 90 plus
		// the id, e.g. 5 gives Slot95.
		if (buttonID == 1) {

			YemekcarpiProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			Slot92Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			Slot93Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			Slot94Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			Slot95Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			Slot96Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			Slot97Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {

			Slot98Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			Slot99Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {

			Slot100Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 11) {

			Slot101Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 12) {

			Slot102Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 13) {

			Slot103Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 14) {

			Slot104Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 15) {

			Slot105Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 16) {

			Slot106Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 17) {

			Slot107Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 18) {

			Slot108Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 19) {

			Slot109Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 20) {

			Slot110Procedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Runs on the mod event bus during common setup, passing the type, codec and handler to
	 * SelbeTorMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SelbeTorMod.addNetworkMessage(SemjiDelightButtonMessage.TYPE, SemjiDelightButtonMessage.STREAM_CODEC, SemjiDelightButtonMessage::handleData);
	}
}
