/*
 * Moves a press on the last house page to the server as a button id plus block position, where it
 * runs either the buy procedure or the procedure for the third house page. handleData accepts
 * serverbound packets only and queues handleButtonAction on the game thread, which skips positions
 * in unloaded chunks.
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
import selbetor.procedures.Buyhouse4Procedure;
import selbetor.procedures.House3guiacProcedure;

/**
 * Buttons of the last house page: 0 buys the building, 1 opens the previous page; the screen has no next button.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record House4guiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<House4guiButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "house_4gui_buttons"));
	/**
	 * Both directions use the order buttonID, x, y, z; a mismatch would shift every field.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, House4guiButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, House4guiButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new House4guiButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<House4guiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final House4guiButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Client-bound copies are ignored; a failure in the queued work disconnects the
			// sender.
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
		// Only ids 0 and 1 do anything here; a press with id 2 from a client is ignored.
		if (buttonID == 0) {

			Buyhouse4Procedure.execute(entity);
		}
		if (buttonID == 1) {

			// Passes the unchanged world and position to House3guiacProcedure.
			House3guiacProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Runs during common setup, fired on the mod event bus.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SelbeTorMod.addNetworkMessage(House4guiButtonMessage.TYPE, House4guiButtonMessage.STREAM_CODEC, House4guiButtonMessage::handleData);
	}
}
