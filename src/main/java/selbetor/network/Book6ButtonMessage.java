/*
 * Sends a button press on the guide's sixth page to the server, where it opens the previous or
 * next page. Unlike pages 2 to 5, ID 0 goes back here and ID 1 goes forward. STREAM_CODEC encodes
 * four ints, handleData queues the work on the main thread, and registerMessage registers the
 * message at common setup.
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
import selbetor.procedures.Book5acProcedure;
import selbetor.procedures.Book7acProcedure;

/**
 * Buttons of the guide's page 6, which creates geri first: 0 back (geri) to page 5, 1 forward
 * (ileri) to page 7.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record Book6ButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<Book6ButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "book_6_buttons"));
	/**
	 * Encoded as four 4-byte ints, buttonID, x, y, z, 16 bytes in all.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, Book6ButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, Book6ButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new Book6ButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<Book6ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final Book6ButtonMessage message, final IPayloadContext context) {
		// Only the serverbound direction is handled.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// An exception in the queued work disconnects the sender with that exception's
			// message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Only IDs 0 and 1 match; any other ID is ignored. The ID-to-direction mapping is reversed
	 * from the earlier pages, so take care when copying code between them.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {

			// ID 0 is back, opening page 5 at the sent position.
			Book5acProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			// ID 1 is forward, opening page 7 at the same position.
			Book7acProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registers the type, codec and handler during common setup.
		SelbeTorMod.addNetworkMessage(Book6ButtonMessage.TYPE, Book6ButtonMessage.STREAM_CODEC, Book6ButtonMessage::handleData);
	}
}
