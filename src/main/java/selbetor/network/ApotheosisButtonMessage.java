/*
 * Sends a button press from a screen to the server as a button index and a block position, then
 * runs the one procedure tied to that index. Indices 0 to 20 are handled: index 1 goes to
 * YemekcarpiProcedure and the rest go to Slot111Procedure through Slot130Procedure. STREAM_CODEC
 * fixes the wire layout as four ints. handleData accepts only serverbound packets and defers
 * handleButtonAction to the main thread. registerMessage registers all of this during common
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
import selbetor.procedures.Slot111Procedure;
import selbetor.procedures.Slot112Procedure;
import selbetor.procedures.Slot113Procedure;
import selbetor.procedures.Slot114Procedure;
import selbetor.procedures.Slot115Procedure;
import selbetor.procedures.Slot116Procedure;
import selbetor.procedures.Slot117Procedure;
import selbetor.procedures.Slot118Procedure;
import selbetor.procedures.Slot119Procedure;
import selbetor.procedures.Slot120Procedure;
import selbetor.procedures.Slot121Procedure;
import selbetor.procedures.Slot122Procedure;
import selbetor.procedures.Slot123Procedure;
import selbetor.procedures.Slot124Procedure;
import selbetor.procedures.Slot125Procedure;
import selbetor.procedures.Slot126Procedure;
import selbetor.procedures.Slot127Procedure;
import selbetor.procedures.Slot128Procedure;
import selbetor.procedures.Slot129Procedure;
import selbetor.procedures.Slot130Procedure;
import selbetor.procedures.YemekcarpiProcedure;

/**
 * Subscribing on the mod bus is what lets registerMessage receive FMLCommonSetupEvent. Without it
 * this payload never gets registered.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record ApotheosisButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * The id is semji_net:apotheosis_buttons. It must be unique among payload ids, because it
	 * selects this codec and handler.
	 */
	public static final Type<ApotheosisButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "apotheosis_buttons"));
	/**
	 * The four ints are written as buttonID, x, y, z. The reader builds the record from readInt
	 * calls evaluated left to right, so changing the order on one side scrambles the fields on the
	 * other.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ApotheosisButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, ApotheosisButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new ApotheosisButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<ApotheosisButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Client-side arrivals are dropped. The action is queued to run on the main game thread rather
	 * than the network thread. If it throws, the player's connection is closed with the exception
	 * message.
	 */
	public static void handleData(final ApotheosisButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Acts in the sender's current level. The early return keeps procedures from running at
	 * positions whose chunk is not loaded. Each ID is distinct, so at most one branch runs, and
	 * values outside 0 to 20 run nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {

			Slot111Procedure.execute(world, x, y, z, entity);
		}
		// Index 1 is the only one not tied to a Slot procedure. The same YemekcarpiProcedure also
		// sits at index 1 in FramedBlocksButtonMessage.
		if (buttonID == 1) {

			YemekcarpiProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			// From this index on, the procedure number is 110 plus the index: index 2 gives
			// Slot112 and index 7 gives Slot117. Index 0 stands apart and maps to Slot111.
			Slot112Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			Slot113Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			Slot114Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			Slot115Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			Slot116Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			Slot117Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {

			Slot118Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			Slot119Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {

			Slot120Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 11) {

			Slot121Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 12) {

			Slot122Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 13) {

			Slot123Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 14) {

			Slot124Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 15) {

			Slot125Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 16) {

			Slot126Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 17) {

			Slot127Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 18) {

			Slot128Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 19) {

			Slot129Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 20) {

			// Index 20 maps to Slot130, the last procedure, so any higher ID matches no branch.
			Slot130Procedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Runs once in common setup and hands the type, codec and handler to the mod's network
	 * registration.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SelbeTorMod.addNetworkMessage(ApotheosisButtonMessage.TYPE, ApotheosisButtonMessage.STREAM_CODEC, ApotheosisButtonMessage::handleData);
	}
}
