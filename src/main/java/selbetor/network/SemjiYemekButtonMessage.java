/*
 * Decodes a button id and block position sent from a client screen and runs one procedure for it
 * on the server. Ids 0 and 2 to 20 call Slot4 to Slot23, and id 1 calls YemekcarpiProcedure. Work
 * moves from the network thread to the main thread in handleData. handleButtonAction then checks
 * that the chunk is loaded and passes the world, position and player to the chosen procedure.
 * registerMessage links the type, codec and handler with SelbeTorMod during common setup.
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
import selbetor.procedures.Slot4Procedure;
import selbetor.procedures.Slot5Procedure;
import selbetor.procedures.Slot6Procedure;
import selbetor.procedures.Slot7Procedure;
import selbetor.procedures.Slot8Procedure;
import selbetor.procedures.Slot9Procedure;
import selbetor.procedures.Slot10Procedure;
import selbetor.procedures.Slot11Procedure;
import selbetor.procedures.Slot12Procedure;
import selbetor.procedures.Slot13Procedure;
import selbetor.procedures.Slot14Procedure;
import selbetor.procedures.Slot15Procedure;
import selbetor.procedures.Slot16Procedure;
import selbetor.procedures.Slot17Procedure;
import selbetor.procedures.Slot18Procedure;
import selbetor.procedures.Slot19Procedure;
import selbetor.procedures.Slot20Procedure;
import selbetor.procedures.Slot21Procedure;
import selbetor.procedures.Slot22Procedure;
import selbetor.procedures.Slot23Procedure;
import selbetor.procedures.YemekcarpiProcedure;

/**
 * One instance stands for one click; the three coordinates are handed untouched to whichever
 * procedure the id selects.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SemjiYemekButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * Identifies the payload on the wire; the semji_yemek_buttons path must match on both sides
	 * and differ from the other semji_net paths.
	 */
	public static final Type<SemjiYemekButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "semji_yemek_buttons"));
	/**
	 * Encodes four 4-byte ints, buttonID first, then x, y, z. The decoder relies on left-to-right
	 * evaluation of the constructor arguments to read them in the same order, so both sides must
	 * change together.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SemjiYemekButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SemjiYemekButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new SemjiYemekButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SemjiYemekButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final SemjiYemekButtonMessage message, final IPayloadContext context) {
		// The direction check drops anything not sent from client to server.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// enqueueWork moves the procedure call onto the main thread, where world and player
			// state may be changed. A failure there disconnects the sending player, using the
			// exception message as the reason.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * The ids are tested with independent ifs, but each constant appears once, so one click runs
	 * at most one procedure. An id such as 21 or -1 matches none, and nothing happens.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {

			Slot4Procedure.execute(world, x, y, z, entity);
		}
		// Id 1 is not a slot: it calls YemekcarpiProcedure, so slot procedures start again at id 2
		// with Slot5. Slot4 sits at 0, and for ids 2 to 20 the procedure number is 3 plus
		// the id, e.g. 5 gives Slot8.
		if (buttonID == 1) {

			YemekcarpiProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			Slot5Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			Slot6Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			Slot7Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			Slot8Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			Slot9Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			Slot10Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {

			Slot11Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			Slot12Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {

			Slot13Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 11) {

			Slot14Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 12) {

			Slot15Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 13) {

			Slot16Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 14) {

			Slot17Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 15) {

			Slot18Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 16) {

			Slot19Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 17) {

			Slot20Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 18) {

			Slot21Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 19) {

			Slot22Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 20) {

			// Id 20 is the highest handled here; with the three-plus-id rule it maps to Slot23.
			Slot23Procedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Runs during common setup on the mod event bus and registers TYPE, STREAM_CODEC and
		// handleData with SelbeTorMod.
		SelbeTorMod.addNetworkMessage(SemjiYemekButtonMessage.TYPE, SemjiYemekButtonMessage.STREAM_CODEC, SemjiYemekButtonMessage::handleData);
	}
}
