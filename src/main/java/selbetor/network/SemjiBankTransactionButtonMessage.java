/*
 * Carries a transfer page button press from the client to the server as a button id and block
 * position, then runs the matching procedure for the sender. The codec packs four ints, and
 * handleData queues handleButtonAction on the main thread. That method drops presses whose chunk
 * isn't loaded and picks one of seven procedures by id. registerMessage hands the type, codec and
 * handler to SelbeTorMod.addNetworkMessage at common setup.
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
import selbetor.procedures.ParagonderProcedure;
import selbetor.procedures.PrintSug1Procedure;
import selbetor.procedures.PrintSug2Procedure;
import selbetor.procedures.PrintSug3Procedure;
import selbetor.procedures.PrintSug4Procedure;
import selbetor.procedures.PrintSug5Procedure;
import selbetor.procedures.SemjibankacProcedure;

/**
 * Buttons of the transfer page: 0 sends the gold, 1 to 5 put recent recipient 1 to 5 into the
 * "oyuncuisim" box, 6 goes back to the bank page at the same position.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SemjiBankTransactionButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * Payload id in the "semji_net" namespace, with its own path so it doesn't collide with the
	 * bank page's buttons.
	 */
	public static final Type<SemjiBankTransactionButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "semji_bank_transaction_buttons"));
	/**
	 * Writes buttonID, x, y, z as four ints; the decoder reads them in the same order, so both
	 * sides must change together.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SemjiBankTransactionButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SemjiBankTransactionButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new SemjiBankTransactionButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SemjiBankTransactionButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Only serverbound packets are handled. The action runs on the main thread for the sender, and
	 * an exception disconnects the sender with its message.
	 */
	public static void handleData(final SemjiBankTransactionButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Ids outside 0 to 6 match no branch and do nothing. If the chunk at the sent position isn't
	 * loaded, no button runs at all.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {

			// Id 0 gets the world but not the position; the position only serves the chunk check
			// above.
			ParagonderProcedure.execute(world, entity);
		}
		if (buttonID == 1) {

			// Ids 1 to 5 each call their own procedure with only the player: id n calls PrintSugn,
			// for example 3 calls PrintSug3Procedure.
			PrintSug1Procedure.execute(entity);
		}
		if (buttonID == 2) {

			PrintSug2Procedure.execute(entity);
		}
		if (buttonID == 3) {

			PrintSug3Procedure.execute(entity);
		}
		if (buttonID == 4) {

			PrintSug4Procedure.execute(entity);
		}
		if (buttonID == 5) {

			PrintSug5Procedure.execute(entity);
		}
		if (buttonID == 6) {

			// Passes the position on so the bank page reopens at the same block it was opened
			// from.
			SemjibankacProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Runs once at common setup and passes the type, codec and handleData to
		// SelbeTorMod.addNetworkMessage.
		SelbeTorMod.addNetworkMessage(SemjiBankTransactionButtonMessage.TYPE, SemjiBankTransactionButtonMessage.STREAM_CODEC, SemjiBankTransactionButtonMessage::handleData);
	}
}
