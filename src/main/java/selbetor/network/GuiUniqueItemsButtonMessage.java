/*
 * Sends a press on the unique-items chooser to the server as a button id plus block position, and
 * runs one of five procedures chosen by that id. STREAM_CODEC packs the four ints, handleData
 * queues the work on the game thread for client-to-server packets only, and handleButtonAction
 * verifies that the chunk is loaded before dispatching.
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
import selbetor.procedures.Get500GoldProcedure;
import selbetor.procedures.GetElderPiratesShovelProcedure;
import selbetor.procedures.GetKatanaProcedure;
import selbetor.procedures.GetLightningBowProcedure;
import selbetor.procedures.GetMinersDreamProcedure;

/**
 * The unique-items chooser's get buttons: ids 0 to 3 take the tool shown above them (slots 0 to
 * 3), id 4 takes 500 gold; each uses up one ticket.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record GuiUniqueItemsButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * Id path gui_unique_items_buttons; registration pairs it with STREAM_CODEC and handleData.
	 */
	public static final Type<GuiUniqueItemsButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "gui_unique_items_buttons"));
	/**
	 * Each int is written and read in the same order, 16 bytes per message; e.g. (4, 0, 70, 0)
	 * decodes to a press of id 4 at block (0, 70, 0).
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, GuiUniqueItemsButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, GuiUniqueItemsButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new GuiUniqueItemsButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<GuiUniqueItemsButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final GuiUniqueItemsButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// A failure inside the queued press ends the sender's connection, using the exception
			// message as the reason.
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
		// Ids 0 to 4 each map to one procedure that takes only the player; the coordinates serve
		// only the chunk check, and ids outside 0 to 4 do nothing.
		if (buttonID == 0) {

			GetKatanaProcedure.execute(entity);
		}
		if (buttonID == 1) {

			GetLightningBowProcedure.execute(entity);
		}
		if (buttonID == 2) {

			GetMinersDreamProcedure.execute(entity);
		}
		if (buttonID == 3) {

			GetElderPiratesShovelProcedure.execute(entity);
		}
		if (buttonID == 4) {

			Get500GoldProcedure.execute(entity);
		}
	}

	/**
	 * Runs during common setup on the mod event bus.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SelbeTorMod.addNetworkMessage(GuiUniqueItemsButtonMessage.TYPE, GuiUniqueItemsButtonMessage.STREAM_CODEC, GuiUniqueItemsButtonMessage::handleData);
	}
}
