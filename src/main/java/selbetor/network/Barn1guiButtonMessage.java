/*
 * Carries a button press from the first barn page to the server, which runs the action for that
 * button. The record is written and read as four ints by STREAM_CODEC, and handleData queues
 * handleButtonAction on the server's main thread. registerMessage registers the type, codec and
 * handler during common setup.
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
import selbetor.procedures.Barn2guiacProcedure;
import selbetor.procedures.Buybarn1Procedure;
import selbetor.procedures.SemjiConstructionacProcedure;

/**
 * Buttons of the first barn page: 0 buys the building, 1 opens the previous page, 2 the next one.
 * The previous page of a category's first page is the construction index.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record Barn1guiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<Barn1guiButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "barn_1gui_buttons"));
	/**
	 * Each message is 16 bytes: four 4-byte ints in the order buttonID, x, y, z.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, Barn1guiButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, Barn1guiButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new Barn1guiButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<Barn1guiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final Barn1guiButtonMessage message, final IPayloadContext context) {
		// Packets arriving in the clientbound direction are ignored.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Work is queued on the main thread rather than run on the network thread; any
			// exception it throws disconnects the sender with the exception message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Each ID is tested on its own, so an unknown ID such as 3 does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {

			// Buying uses only the player, not the page position.
			Buybarn1Procedure.execute(entity);
		}
		if (buttonID == 1) {

			SemjiConstructionacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			Barn2guiacProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// The handler is passed as a method reference so each received message goes through
		// handleData.
		SelbeTorMod.addNetworkMessage(Barn1guiButtonMessage.TYPE, Barn1guiButtonMessage.STREAM_CODEC, Barn1guiButtonMessage::handleData);
	}
}
