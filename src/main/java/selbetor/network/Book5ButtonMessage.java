/*
 * Sends a button press on the guide's fifth page to the server, where it opens page 4 or page 6.
 * STREAM_CODEC carries the ID and position as four ints, handleData runs the action on the main
 * thread for serverbound packets, and registerMessage registers the message at common setup.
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
import selbetor.procedures.Book4acProcedure;
import selbetor.procedures.Book6acProcedure;

/**
 * Buttons of the guide's page 5: 0 forward (ileri) to page 6, 1 back (geri) to page 4.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record Book5ButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<Book5ButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "book_5_buttons"));
	/**
	 * Messages are 16 bytes: four 4-byte ints in the order buttonID, x, y, z.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, Book5ButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, Book5ButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new Book5ButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<Book5ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final Book5ButtonMessage message, final IPayloadContext context) {
		// Clientbound packets fall through untouched.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// If the queued action throws, the sender is disconnected with the exception's
			// message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Each ID gets its own test; IDs other than 0 and 1 do nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {

			// Forward opens page 6 at the sent position.
			Book6acProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			// Back opens page 4 at the same position.
			Book4acProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registers the type with its codec and handler at common setup.
		SelbeTorMod.addNetworkMessage(Book5ButtonMessage.TYPE, Book5ButtonMessage.STREAM_CODEC, Book5ButtonMessage::handleData);
	}
}
