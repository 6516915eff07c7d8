/*
 * Carries a button id and block position from a client screen to the server and runs the matching
 * procedure there. Ids 0 to 5 call the six Buy...ac procedures in the order Suv, Broadway, Truck,
 * Sports, Motor, Bus. Id 6 calls YemekcarpiProcedure, which the Redstone, Yemek and casino entry
 * payloads also call. Data flows from STREAM_CODEC through handleData, which moves to the main
 * thread, into handleButtonAction.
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
import selbetor.procedures.BuyBroadwayacProcedure;
import selbetor.procedures.BuyBusacProcedure;
import selbetor.procedures.BuyMotoracProcedure;
import selbetor.procedures.BuySportsacProcedure;
import selbetor.procedures.BuySuvacProcedure;
import selbetor.procedures.BuyTruckacProcedure;
import selbetor.procedures.YemekcarpiProcedure;

/**
 * Buttons of SemjiWheelsScreen: 0-5 open the vehicle pages, 6 closes.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SemjiWheelsButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * The path semji_wheels_buttons keeps this payload apart from the other semji_net payloads,
	 * and sender and receiver must register the same pair.
	 */
	public static final Type<SemjiWheelsButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "semji_wheels_buttons"));
	/**
	 * Four ints, 16 bytes, written and read back in the same buttonID, x, y, z order; both lambdas
	 * must change together.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SemjiWheelsButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SemjiWheelsButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new SemjiWheelsButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SemjiWheelsButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final SemjiWheelsButtonMessage message, final IPayloadContext context) {
		// Only packets sent from client to server are acted on; any other direction is ignored.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// The purchase procedures run on the main thread through enqueueWork. An exception
			// thrown there ends the sender's connection, with the exception message shown as the
			// reason.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Nothing runs if the chunk at the given position is not loaded, and ids outside 0 to 6 match
	 * no branch.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {

			BuySuvacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			BuyBroadwayacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			BuyTruckacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			BuySportsacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			BuyMotoracProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			BuyBusacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			// Id 6 is the only branch here outside the Buy...ac group.
			YemekcarpiProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Called once during common setup on the mod bus to hand the type, codec and handler to
		// SelbeTorMod.
		SelbeTorMod.addNetworkMessage(SemjiWheelsButtonMessage.TYPE, SemjiWheelsButtonMessage.STREAM_CODEC, SemjiWheelsButtonMessage::handleData);
	}
}
