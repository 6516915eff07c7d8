/*
 * Carries a build page button press from the client to the server as a button id and block
 * position, then runs the matching slot or close procedure for the sender. The codec packs four
 * ints, and handleData queues handleButtonAction on the main thread. That method drops presses
 * whose chunk isn't loaded and picks one of twenty-one procedures by id, each getting the world,
 * the position and the player. registerMessage hands the type, codec and handler to
 * SelbeTorMod.addNetworkMessage at common setup.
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
import selbetor.procedures.Slot24Procedure;
import selbetor.procedures.Slot25Procedure;
import selbetor.procedures.Slot26Procedure;
import selbetor.procedures.Slot27Procedure;
import selbetor.procedures.Slot28Procedure;
import selbetor.procedures.Slot29Procedure;
import selbetor.procedures.Slot30Procedure;
import selbetor.procedures.Slot31Procedure;
import selbetor.procedures.Slot32Procedure;
import selbetor.procedures.Slot33Procedure;
import selbetor.procedures.Slot34Procedure;
import selbetor.procedures.Slot35Procedure;
import selbetor.procedures.Slot36Procedure;
import selbetor.procedures.Slot37Procedure;
import selbetor.procedures.Slot38Procedure;
import selbetor.procedures.Slot39Procedure;
import selbetor.procedures.Slot40Procedure;
import selbetor.procedures.Slot41Procedure;
import selbetor.procedures.Slot42Procedure;
import selbetor.procedures.Slot43Procedure;
import selbetor.procedures.YemekcarpiProcedure;

/**
 * A button press with an id from 0 to 20 and the block position the page was opened at.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SemjiBuildButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * Payload id in the "semji_net" namespace, with a path distinct from the other button
	 * messages.
	 */
	public static final Type<SemjiBuildButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "semji_build_buttons"));
	/**
	 * Writes buttonID, x, y, z as four ints, 16 bytes in all; the decoder reads them back in the
	 * same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SemjiBuildButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SemjiBuildButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new SemjiBuildButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SemjiBuildButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Ignores packets not headed to the server. It runs the action on the main thread with the
	 * sender as player, and disconnects the sender with the exception message if it throws.
	 */
	public static void handleData(final SemjiBuildButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Every branch passes the same world, position and player, so the only thing an id changes is
	 * which procedure is called.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Reached only when the chunk at the sent position is loaded; otherwise the press does
		// nothing.
		if (buttonID == 0) {

			// Slot24 is the one slot procedure that sits below the close button's id.
			Slot24Procedure.execute(world, x, y, z, entity);
		}
		// Id 1 is not a slot: it calls YemekcarpiProcedure, so slot procedures start again at id 2
		// with Slot25. Slot24 sits at 0, and for ids 2 to 20 the procedure number is 23 plus
		// the id, e.g. 5 gives Slot28.
		if (buttonID == 1) {

			// The same close procedure that the roulette X and the casino's id 5 call.
			YemekcarpiProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			Slot25Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			Slot26Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			Slot27Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			Slot28Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			Slot29Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			Slot30Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {

			Slot31Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			Slot32Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {

			Slot33Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 11) {

			Slot34Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 12) {

			Slot35Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 13) {

			Slot36Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 14) {

			Slot37Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 15) {

			Slot38Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 16) {

			Slot39Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 17) {

			Slot40Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 18) {

			Slot41Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 19) {

			Slot42Procedure.execute(world, x, y, z, entity);
		}
		// Id 20 is the last case and reaches Slot43; any id above 20 or below 0 runs nothing.
		if (buttonID == 20) {

			Slot43Procedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Runs once at common setup and passes the type, codec and handleData to
		// SelbeTorMod.addNetworkMessage.
		SelbeTorMod.addNetworkMessage(SemjiBuildButtonMessage.TYPE, SemjiBuildButtonMessage.STREAM_CODEC, SemjiBuildButtonMessage::handleData);
	}
}
