/*
 * Sends clicks on the construction index to the server and dispatches them there. The client packs
 * the button number and a block position into four ints. The server decodes them, continues on the
 * main thread, drops the request if the position's chunk is not loaded, and runs the procedure
 * that matches the button, passing the sending player.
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
import selbetor.procedures.Barn1guiacProcedure;
import selbetor.procedures.Factory1guiacProcedure;
import selbetor.procedures.FarmlandguiacProcedure;
import selbetor.procedures.House1guiacProcedure;
import selbetor.procedures.YemekcarpiProcedure;

/**
 * Buttons of the construction index: 0 houses, 1 barns, 2 factories, 3 farmland, 4 the close icon.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SemjiConstructionButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<SemjiConstructionButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "semji_construction_buttons"));
	/**
	 * Fields travel as four ints, 16 bytes, in the order buttonID, x, y, z. The decoder's readInt
	 * calls run left to right, so they refill the fields in that same order; a one-sided change
	 * would turn button 0 at (10, 64, -5) into button 10.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SemjiConstructionButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SemjiConstructionButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new SemjiConstructionButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SemjiConstructionButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Clientbound packets are ignored. The work is deferred to the main thread, and any exception
	 * from it disconnects the sender with the exception message.
	 */
	public static void handleData(final SemjiConstructionButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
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
		// Ids 0 to 3 select House1guiacProcedure, Barn1guiacProcedure, Factory1guiacProcedure and
		// FarmlandguiacProcedure in that order; for example, 2 runs Factory1guiacProcedure. A
		// number can match only one constant, so at most one procedure runs.
		if (buttonID == 0) {

			House1guiacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			Barn1guiacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			Factory1guiacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			FarmlandguiacProcedure.execute(world, x, y, z, entity);
		}
		// Id 4 runs YemekcarpiProcedure, the same procedure the clothing index calls for button 8.
		// Ids below 0 or above 4 do nothing.
		if (buttonID == 4) {

			YemekcarpiProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SelbeTorMod.addNetworkMessage(SemjiConstructionButtonMessage.TYPE, SemjiConstructionButtonMessage.STREAM_CODEC, SemjiConstructionButtonMessage::handleData);
	}
}
