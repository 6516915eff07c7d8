/*
 * Relays a screen button press to the server as an index and a block position, and runs the
 * matching procedure there. Index 1 calls YemekcarpiProcedure, and the other indices from 0 to 20
 * call Slot151Procedure through Slot170Procedure. The four-int STREAM_CODEC defines the wire
 * layout. handleData filters for serverbound traffic and queues handleButtonAction onto the main
 * thread. registerMessage registers the type, codec and handler during common setup.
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
import selbetor.procedures.Slot151Procedure;
import selbetor.procedures.Slot152Procedure;
import selbetor.procedures.Slot153Procedure;
import selbetor.procedures.Slot154Procedure;
import selbetor.procedures.Slot155Procedure;
import selbetor.procedures.Slot156Procedure;
import selbetor.procedures.Slot157Procedure;
import selbetor.procedures.Slot158Procedure;
import selbetor.procedures.Slot159Procedure;
import selbetor.procedures.Slot160Procedure;
import selbetor.procedures.Slot161Procedure;
import selbetor.procedures.Slot162Procedure;
import selbetor.procedures.Slot163Procedure;
import selbetor.procedures.Slot164Procedure;
import selbetor.procedures.Slot165Procedure;
import selbetor.procedures.Slot166Procedure;
import selbetor.procedures.Slot167Procedure;
import selbetor.procedures.Slot168Procedure;
import selbetor.procedures.Slot169Procedure;
import selbetor.procedures.Slot170Procedure;
import selbetor.procedures.YemekcarpiProcedure;

/**
 * The mod-bus subscription is what delivers FMLCommonSetupEvent to registerMessage. Without it
 * this payload type is never registered.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record FramedBlocksButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * The id is semji_net:framed_blocks_buttons. It must not clash with any other payload id,
	 * since it is how incoming packets find this codec and handler.
	 */
	public static final Type<FramedBlocksButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "framed_blocks_buttons"));
	/**
	 * The encoder writes buttonID, x, y, z in that order. The decoder's readInt calls run left to
	 * right as constructor arguments, so the two must stay in step.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, FramedBlocksButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, FramedBlocksButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new FramedBlocksButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<FramedBlocksButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Only serverbound packets are processed. The work runs on the main game thread, and an
	 * exception from it disconnects the sender, using the exception's message as the reason.
	 */
	public static void handleData(final FramedBlocksButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Acts in the level the sender is in. It does nothing when the position's chunk is not loaded.
	 * The IDs are distinct, so at most one procedure runs, and any ID outside 0 to 20 falls
	 * through every test.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {

			Slot151Procedure.execute(world, x, y, z, entity);
		}
		// Index 1 is shared in meaning with ApotheosisButtonMessage: both call
		// YemekcarpiProcedure.
		if (buttonID == 1) {

			YemekcarpiProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			// For indices 2 and above, the procedure number is 150 plus the index: index 2 gives
			// Slot152 and index 20 gives Slot170. Index 0 maps to Slot151.
			Slot152Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			Slot153Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			Slot154Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			Slot155Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			Slot156Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			Slot157Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {

			Slot158Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			Slot159Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {

			Slot160Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 11) {

			Slot161Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 12) {

			Slot162Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 13) {

			Slot163Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 14) {

			Slot164Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 15) {

			Slot165Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 16) {

			Slot166Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 17) {

			Slot167Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 18) {

			Slot168Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 19) {

			Slot169Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 20) {

			// This is the last branch. Any ID above 20 reaches the end of the method without
			// calling a procedure.
			Slot170Procedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Called once during common setup. It passes this payload's type, codec and handler to the
	 * mod's network registration.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SelbeTorMod.addNetworkMessage(FramedBlocksButtonMessage.TYPE, FramedBlocksButtonMessage.STREAM_CODEC, FramedBlocksButtonMessage::handleData);
	}
}
