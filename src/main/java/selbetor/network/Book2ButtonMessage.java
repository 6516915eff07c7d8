/*
 * Sends a button press on the guide's second page to the server, where it turns the page forward
 * or back. The message is four ints encoded by STREAM_CODEC; handleData queues handleButtonAction
 * on the main thread, and registerMessage registers everything during common setup.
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
import selbetor.procedures.Book1acProcedure;
import selbetor.procedures.Book3acProcedure;

/**
 * Buttons of the guide's page 2: 0 forward (ileri) to page 3, 1 back (geri) to page 1.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record Book2ButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<Book2ButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "book_2_buttons"));
	/**
	 * Written as four 4-byte ints in order buttonID, x, y, z, 16 bytes per message.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, Book2ButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, Book2ButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new Book2ButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<Book2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final Book2ButtonMessage message, final IPayloadContext context) {
		// Ignores anything that is not serverbound.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Failures in the queued action disconnect the sender with the exception's message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * The ifs are separate checks, not a chain; only IDs 0 and 1 match, and any other ID leaves
	 * the page as it is.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {

			// Forward opens page 3 at the position the client sent.
			Book3acProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			// Back opens page 1 at that same position.
			Book1acProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registers this type with its codec and handler at common setup.
		SelbeTorMod.addNetworkMessage(Book2ButtonMessage.TYPE, Book2ButtonMessage.STREAM_CODEC, Book2ButtonMessage::handleData);
	}
}
