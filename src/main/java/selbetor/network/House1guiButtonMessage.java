/*
 * Sends a press on the first house page to the server as a button id and the screen's block
 * position, and there runs a buy or a page-change procedure. STREAM_CODEC carries the four ints,
 * handleData runs client-to-server packets on the game thread, and handleButtonAction checks that
 * the position's chunk is loaded before dispatching by id.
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
import selbetor.procedures.Buyhouse1Procedure;
import selbetor.procedures.House2guiacProcedure;
import selbetor.procedures.SemjiConstructionacProcedure;

/**
 * Buttons of the first house page: 0 buys the building, 1 opens the previous page, 2 the next one.
 * The previous page of a category's first page is the construction index.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record House1guiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * Payload id under the semji_net namespace.
	 */
	public static final Type<House1guiButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "house_1gui_buttons"));
	/**
	 * Write and read orders match field for field; e.g. (2, -3, 70, 12) round-trips as 16 bytes to
	 * the same record.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, House1guiButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, House1guiButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new House1guiButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<House1guiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final House1guiButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Only serverbound packets are queued; any exception from the queued press disconnects
			// that player, with the message as the reason.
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
		// Id 0 passes the player alone; ids 1 and 2 pass world, position and player to the page
		// procedures; other ids match nothing.
		if (buttonID == 0) {

			Buyhouse1Procedure.execute(entity);
		}
		if (buttonID == 1) {

			SemjiConstructionacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			House2guiacProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registers this payload when common setup fires on the mod event bus.
		SelbeTorMod.addNetworkMessage(House1guiButtonMessage.TYPE, House1guiButtonMessage.STREAM_CODEC, House1guiButtonMessage::handleData);
	}
}
