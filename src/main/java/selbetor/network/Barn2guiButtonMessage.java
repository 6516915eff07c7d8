/*
 * Carries a button press from the last barn page to the server. The four ints are encoded by
 * STREAM_CODEC, and handleData runs handleButtonAction on the main thread for serverbound packets
 * only. Registration happens in registerMessage at common setup.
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
import selbetor.procedures.Buybarn2Procedure;

/**
 * Buttons of the last barn page: 0 buys the building, 1 opens the previous page; the screen has no next button.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record Barn2guiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<Barn2guiButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "barn_2gui_buttons"));
	/**
	 * The layout is buttonID, x, y, z, each a 4-byte int, 16 bytes in all.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, Barn2guiButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, Barn2guiButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new Barn2guiButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<Barn2guiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final Barn2guiButtonMessage message, final IPayloadContext context) {
		// Clientbound copies of this message are dropped.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// If the queued work fails, the connection is closed with the exception's message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Only IDs 0 and 1 do anything; with no next page on this screen, an ID of 2 is silently
	 * ignored.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {

			// The purchase depends only on the player; x, y and z are not passed.
			Buybarn2Procedure.execute(entity);
		}
		if (buttonID == 1) {

			// Going back opens the first barn page at the same position.
			Barn1guiacProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Binds TYPE, STREAM_CODEC and handleData together so received packets of this type reach
		// this handler.
		SelbeTorMod.addNetworkMessage(Barn2guiButtonMessage.TYPE, Barn2guiButtonMessage.STREAM_CODEC, Barn2guiButtonMessage::handleData);
	}
}
