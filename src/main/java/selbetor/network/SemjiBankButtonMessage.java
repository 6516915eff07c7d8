/*
 * Carries a bank page button press from the client to the server as a button id and block
 * position, then runs the matching bank procedure for the sender. The codec packs four ints, and
 * handleData queues handleButtonAction on the main thread. That method drops presses whose chunk
 * isn't loaded and dispatches on the id. registerMessage hands the type, codec and handler to
 * SelbeTorMod.addNetworkMessage at common setup.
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
import selbetor.procedures.DepositgoldProcedure;
import selbetor.procedures.SemjibanktransactionacProcedure;
import selbetor.procedures.SemjinancecarpiProcedure;
import selbetor.procedures.WithdrawgoldProcedure;

/**
 * Buttons of the bank page: 0 deposits and 1 withdraws the amount typed in "miktar", 2 opens the
 * transfer page at the same position, 3 closes the page.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SemjiBankButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * Payload id in the "semji_net" namespace; its path keeps it apart from the other button
	 * messages.
	 */
	public static final Type<SemjiBankButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "semji_bank_buttons"));
	/**
	 * Four ints in the order buttonID, x, y, z; the decoder must read them in this same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SemjiBankButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SemjiBankButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new SemjiBankButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SemjiBankButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Ignores packets not headed to the server. It queues the action on the main thread with the
	 * sender as player, and disconnects the sender with the exception message if the action
	 * throws.
	 */
	public static void handleData(final SemjiBankButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Ids outside 0 to 3 match no branch and do nothing. Only id 2 uses the world and position;
	 * the other procedures get just the player.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Reached only when the sent position's chunk is loaded; otherwise the press is dropped
		// silently.
		if (buttonID == 0) {

			DepositgoldProcedure.execute(entity);
		}
		if (buttonID == 1) {

			WithdrawgoldProcedure.execute(entity);
		}
		if (buttonID == 2) {

			// Id 6 of SemjiBankTransactionButtonMessage passes the same world and position back to
			// return here.
			SemjibanktransactionacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			SemjinancecarpiProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Runs once at common setup and passes the type, codec and handleData to
		// SelbeTorMod.addNetworkMessage.
		SelbeTorMod.addNetworkMessage(SemjiBankButtonMessage.TYPE, SemjiBankButtonMessage.STREAM_CODEC, SemjiBankButtonMessage::handleData);
	}
}
