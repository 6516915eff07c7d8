/*
 * Acts on button presses from a vehicle colour screen on the server. Payloads hold buttonID and x,
 * y, z as four ints through STREAM_CODEC, and registerMessage registers them with
 * SelbeTorMod.addNetworkMessage. handleData ignores anything not serverbound and queues
 * handleButtonAction on the main thread. That method stops if the chunk at the position isn't
 * loaded, then runs the procedure matching buttonID. Colour branches use the player only; button 9
 * also uses the level and position.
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
import selbetor.procedures.SemjiWheelsbackProcedure;
import selbetor.procedures.SetAquaProcedure;
import selbetor.procedures.SetBlackProcedure;
import selbetor.procedures.SetBlueProcedure;
import selbetor.procedures.SetGreenProcedure;
import selbetor.procedures.SetLimeProcedure;
import selbetor.procedures.SetOrangeProcedure;
import selbetor.procedures.SetPinkProcedure;
import selbetor.procedures.SetRedProcedure;
import selbetor.procedures.SetWhiteProcedure;

/**
 * Buttons of BuyTruckScreen: 0-8 set the colour (aqua, black, blue, green, lime, orange, pink,
 * red, white), 9 back to the wheels index.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record BuyTruckButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * The path "buy_truck_buttons" is unique among the semji_net button payloads, letting this
	 * type be told apart.
	 */
	public static final Type<BuyTruckButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "buy_truck_buttons"));
	/**
	 * Writes and reads the four ints in a single fixed order, buttonID first. The decoder depends
	 * on left-to-right argument evaluation to keep that order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, BuyTruckButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, BuyTruckButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new BuyTruckButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<BuyTruckButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Only serverbound payloads cause any action.
	 */
	public static void handleData(final BuyTruckButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// The procedure call is queued for the main thread. An exception there closes the
			// sender's connection, showing the exception message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * The ifs are independent, but their constants are distinct, so a press triggers at most one
	 * procedure; IDs beyond 0 to 9 are no-ops.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Example: buttonID 2 fails the tests for 0 and 1, runs SetBlueProcedure for the player,
		// and fails every later test.
		if (buttonID == 0) {

			SetAquaProcedure.execute(entity);
		}
		if (buttonID == 1) {

			SetBlackProcedure.execute(entity);
		}
		if (buttonID == 2) {

			SetBlueProcedure.execute(entity);
		}
		if (buttonID == 3) {

			SetGreenProcedure.execute(entity);
		}
		if (buttonID == 4) {

			SetLimeProcedure.execute(entity);
		}
		if (buttonID == 5) {

			SetOrangeProcedure.execute(entity);
		}
		if (buttonID == 6) {

			SetPinkProcedure.execute(entity);
		}
		if (buttonID == 7) {

			SetRedProcedure.execute(entity);
		}
		if (buttonID == 8) {

			SetWhiteProcedure.execute(entity);
		}
		// This branch differs from the colour ones by passing the level and the sent x, y, z.
		if (buttonID == 9) {

			SemjiWheelsbackProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Invoked once during common setup on the mod bus.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SelbeTorMod.addNetworkMessage(BuyTruckButtonMessage.TYPE, BuyTruckButtonMessage.STREAM_CODEC, BuyTruckButtonMessage::handleData);
	}
}
