/*
 * Delivers a button press from this clothing page to the server. The press is sent as four ints
 * and decoded there. On the main thread, with the position's chunk loaded, button 0 calls
 * SemjiClothingbackProcedure for the player who sent it.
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
import selbetor.procedures.SemjiClothingbackProcedure;

/**
 * Buttons of SemjiClothing3Screen: 0 back to the clothing index.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SemjiClothing3ButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<SemjiClothing3ButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "semji_clothing_3_buttons"));
	/**
	 * Each field goes out as one int, 16 bytes for the message. The reads happen left to right in
	 * the constructor call, so they map back to buttonID, x, y and z. A mismatch in order would,
	 * for example, turn button 0 at (10, 64, -5) into button 10.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SemjiClothing3ButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SemjiClothing3ButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new SemjiClothing3ButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SemjiClothing3ButtonMessage> type() {
		return TYPE;
	}

	/**
	 * The flow check drops anything not sent from client to server. Queued work runs on the main
	 * game thread. A thrown exception disconnects the sender, using the exception message as the
	 * reason.
	 */
	public static void handleData(final SemjiClothing3ButtonMessage message, final IPayloadContext context) {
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
		// Numbers other than 0 are accepted but change nothing.
		if (buttonID == 0) {

			SemjiClothingbackProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SelbeTorMod.addNetworkMessage(SemjiClothing3ButtonMessage.TYPE, SemjiClothing3ButtonMessage.STREAM_CODEC, SemjiClothing3ButtonMessage::handleData);
	}
}
