/*
 * Turns clicks on a screen's buttons into server-side procedure calls. The client sends a button
 * id and a block position. STREAM_CODEC decodes them on the server, and handleData queues the work
 * on the main thread. handleButtonAction then checks the chunk and runs the one procedure bound to
 * that id, passing the world, the position and the sending player. Ids 0 and 2 to 20 reach Slot51
 * to Slot70, and id 1 reaches YemekcarpiProcedure.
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
import selbetor.procedures.Slot51Procedure;
import selbetor.procedures.Slot52Procedure;
import selbetor.procedures.Slot53Procedure;
import selbetor.procedures.Slot54Procedure;
import selbetor.procedures.Slot55Procedure;
import selbetor.procedures.Slot56Procedure;
import selbetor.procedures.Slot57Procedure;
import selbetor.procedures.Slot58Procedure;
import selbetor.procedures.Slot59Procedure;
import selbetor.procedures.Slot60Procedure;
import selbetor.procedures.Slot61Procedure;
import selbetor.procedures.Slot62Procedure;
import selbetor.procedures.Slot63Procedure;
import selbetor.procedures.Slot64Procedure;
import selbetor.procedures.Slot65Procedure;
import selbetor.procedures.Slot66Procedure;
import selbetor.procedures.Slot67Procedure;
import selbetor.procedures.Slot68Procedure;
import selbetor.procedures.Slot69Procedure;
import selbetor.procedures.Slot70Procedure;
import selbetor.procedures.YemekcarpiProcedure;

/**
 * Each instance is one click: buttonID selects the action, and x, y, z form the block position
 * that is handed on unchanged to the chosen procedure.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SemjiRedstoneButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * The namespace and path pair identifies this payload on the wire, so client and server must
	 * use the same pair. It must also differ from the other semji_net payloads, which vary only in
	 * the path.
	 */
	public static final Type<SemjiRedstoneButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "semji_redstone_buttons"));
	/**
	 * Writes four 4-byte ints, 16 bytes per packet, in the order buttonID, x, y, z. The decoder
	 * reads them back in that order because Java evaluates constructor arguments left to right, so
	 * reordering only one side would land the x value in buttonID.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SemjiRedstoneButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SemjiRedstoneButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new SemjiRedstoneButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SemjiRedstoneButtonMessage> type() {
		return TYPE;
	}

	/**
	 * A packet flowing toward the client fails this check and is dropped without effect; only
	 * packets the client sent to the server reach handleButtonAction.
	 */
	public static void handleData(final SemjiRedstoneButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// The procedures touch the world and the player, so they run on the main thread via
			// enqueueWork rather than on the network thread. If one throws, the future completes
			// exceptionally and the sender is disconnected with the exception message as the
			// reason.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Each test below is its own if rather than else-if, but the ids are distinct constants, so at
	 * most one procedure runs per click. Negative ids and ids above 20 match nothing, and the
	 * click does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {

			Slot51Procedure.execute(world, x, y, z, entity);
		}
		// Id 1 is not a slot: it calls YemekcarpiProcedure, so slot procedures start again at id 2
		// with Slot52. Slot51 sits at 0, and for ids 2 to 20 the procedure number is 50 plus
		// the id, e.g. 5 gives Slot55.
		if (buttonID == 1) {

			YemekcarpiProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			Slot52Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			Slot53Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			Slot54Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			Slot55Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			Slot56Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			Slot57Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {

			Slot58Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			Slot59Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {

			Slot60Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 11) {

			Slot61Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 12) {

			Slot62Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 13) {

			Slot63Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 14) {

			Slot64Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 15) {

			Slot65Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 16) {

			Slot66Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 17) {

			Slot67Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 18) {

			Slot68Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 19) {

			Slot69Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 20) {

			Slot70Procedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Runs during common setup on the mod event bus and passes TYPE, STREAM_CODEC and handleData
	 * together to SelbeTorMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SelbeTorMod.addNetworkMessage(SemjiRedstoneButtonMessage.TYPE, SemjiRedstoneButtonMessage.STREAM_CODEC, SemjiRedstoneButtonMessage::handleData);
	}
}
