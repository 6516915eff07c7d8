/*
 * Delivers a button press from the farmland page to the server as an id and the screen's block
 * position, and runs the procedure for that id. STREAM_CODEC encodes the record, handleData
 * accepts it only when it travels to the server and defers the work to the game thread, and
 * handleButtonAction checks the chunk and dispatches.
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
import selbetor.procedures.BuyfarmlandProcedure;
import selbetor.procedures.SemjiConstructionacProcedure;

/**
 * Buttons of the farmland page: 0 buys the building, 1 opens the previous page; the screen has no next button.
 * The previous page of a category's first page is the construction index.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record FarmlandguiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * The path farmlandgui_buttons keeps this payload apart from the other page buttons that share
	 * the semji_net namespace.
	 */
	public static final Type<FarmlandguiButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "farmlandgui_buttons"));
	/**
	 * Encoder and decoder handle buttonID, x, y, z in the same order; reordering one without the
	 * other would swap coordinates and id.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, FarmlandguiButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, FarmlandguiButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new FarmlandguiButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<FarmlandguiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final FarmlandguiButtonMessage message, final IPayloadContext context) {
		// Packets arriving on the client side fall through and are dropped.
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
		// Id 0 passes only the player, while id 1 also passes the world and the press's position;
		// other ids do nothing.
		if (buttonID == 0) {

			BuyfarmlandProcedure.execute(entity);
		}
		if (buttonID == 1) {

			SemjiConstructionacProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Called once by the mod event bus during common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SelbeTorMod.addNetworkMessage(FarmlandguiButtonMessage.TYPE, FarmlandguiButtonMessage.STREAM_CODEC, FarmlandguiButtonMessage::handleData);
	}
}
