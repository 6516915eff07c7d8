/*
 * Sends a press on the horse racing screen to the server as a button id plus the screen's block
 * position, and runs the procedure for that id there. handleData takes only client-to-server
 * packets and defers to handleButtonAction on the game thread, which returns early for unloaded
 * chunks and otherwise passes world, position and player to one of six procedures.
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
import selbetor.procedures.BetchickenProcedure;
import selbetor.procedures.BetcowProcedure;
import selbetor.procedures.BethorseProcedure;
import selbetor.procedures.BetpigProcedure;
import selbetor.procedures.BetsheepProcedure;
import selbetor.procedures.YemekcarpiProcedure;

/**
 * Horse racing buttons: 0 the X (close), 1-5 bet on horse, cow, sheep, pig, chicken.
 * Registered through FMLCommonSetupEvent on the mod bus, not the game bus.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record HorseracingButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * Registered id for this payload; the path horseracing_buttons keeps it apart from the other
	 * button payloads in the semji_net namespace.
	 */
	public static final Type<HorseracingButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "horseracing_buttons"));
	/**
	 * Encode and decode follow the field order buttonID, x, y, z; e.g. (3, 5, 64, 5) is four ints,
	 * 16 bytes.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, HorseracingButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, HorseracingButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new HorseracingButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<HorseracingButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final HorseracingButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// The work runs later on the game thread, not on the network thread that decoded the
			// packet; an exception there disconnects the sender.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Ids 0 to 5 each select one procedure, and all six receive world, position and player;
		// any other id is ignored.
		if (buttonID == 0) {

			YemekcarpiProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			BethorseProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			BetcowProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			BetsheepProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			BetpigProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			BetchickenProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Mod-bus listener for common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SelbeTorMod.addNetworkMessage(HorseracingButtonMessage.TYPE, HorseracingButtonMessage.STREAM_CODEC, HorseracingButtonMessage::handleData);
	}
}
