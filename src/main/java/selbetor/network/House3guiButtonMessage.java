/*
 * Carries a press on the third house page from client to server as an id and the screen's block
 * position, then runs a buy procedure or one of the two neighbouring page procedures. STREAM_CODEC
 * packs the record, handleData moves serverbound work onto the game thread, and handleButtonAction
 * first checks that the chunk at the position is loaded.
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
import selbetor.procedures.Buyhouse3Procedure;
import selbetor.procedures.House2guiacProcedure;
import selbetor.procedures.House4guiacProcedure;

/**
 * Buttons of the third house page: 0 buys the building, 1 opens the previous page, 2 the next one.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record House3guiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * Id path house_3gui_buttons under semji_net, paired with the codec and handler at
	 * registration.
	 */
	public static final Type<House3guiButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "house_3gui_buttons"));
	/**
	 * e.g. buttonID 2 at (8, 65, -20) is written as the ints 2, 8, 65, -20 and read back in that
	 * order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, House3guiButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, House3guiButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new House3guiButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<House3guiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final House3guiButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Exceptions during the queued press end the sender's connection.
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
		// Buying passes only the player; the page procedures for ids 1 and 2 also receive world
		// and position; other ids are ignored.
		if (buttonID == 0) {

			Buyhouse3Procedure.execute(entity);
		}
		if (buttonID == 1) {

			House2guiacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			House4guiacProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Hands TYPE, STREAM_CODEC and handleData to SelbeTorMod.addNetworkMessage during common
	 * setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SelbeTorMod.addNetworkMessage(House3guiButtonMessage.TYPE, House3guiButtonMessage.STREAM_CODEC, House3guiButtonMessage::handleData);
	}
}
