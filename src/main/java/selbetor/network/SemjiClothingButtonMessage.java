/*
 * Carries clicks on the clothing index from client to server and dispatches them there. The client
 * sends the button number and a block position as four ints. The server decodes them, runs the
 * rest on the main thread, skips positions whose chunk is not loaded, and picks one procedure by
 * button number. Every procedure receives the same world, position and sending player.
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
import selbetor.procedures.SemjiClothing1acProcedure;
import selbetor.procedures.SemjiClothing2acProcedure;
import selbetor.procedures.SemjiClothing3acProcedure;
import selbetor.procedures.SemjiClothing4acProcedure;
import selbetor.procedures.SemjiClothing5acProcedure;
import selbetor.procedures.SemjiClothing6acProcedure;
import selbetor.procedures.SemjiClothing7acProcedure;
import selbetor.procedures.SemjiClothing8acProcedure;
import selbetor.procedures.YemekcarpiProcedure;

/**
 * Buttons of SemjiClothingScreen: 0-7 open pages 1-8, 8 closes.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SemjiClothingButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<SemjiClothingButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "semji_clothing_buttons"));
	/**
	 * The wire order is buttonID, x, y, z, 16 bytes in all. The reads depend on left-to-right
	 * argument evaluation to land in that order, so the writer and reader lambdas must change
	 * together.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SemjiClothingButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SemjiClothingButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new SemjiClothingButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SemjiClothingButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Clientbound packets are ignored. The work goes to the main thread, and any exception there
	 * disconnects the sender with its message.
	 */
	public static void handleData(final SemjiClothingButtonMessage message, final IPayloadContext context) {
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
		// These are separate ifs rather than else-if, but a number equals at most one constant, so
		// at most one procedure runs. Ids 0 to 7 run the page procedures 1 to 8, with id n
		// reaching page n + 1; for example, 3 runs SemjiClothing4acProcedure.
		if (buttonID == 0) {

			SemjiClothing1acProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			SemjiClothing2acProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			SemjiClothing3acProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			SemjiClothing4acProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			SemjiClothing5acProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			SemjiClothing6acProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			SemjiClothing7acProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			SemjiClothing8acProcedure.execute(world, x, y, z, entity);
		}
		// Button 8 runs YemekcarpiProcedure. Any id outside 0 to 8, such as 9 or -1, matches no
		// branch and runs nothing.
		if (buttonID == 8) {

			YemekcarpiProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SelbeTorMod.addNetworkMessage(SemjiClothingButtonMessage.TYPE, SemjiClothingButtonMessage.STREAM_CODEC, SemjiClothingButtonMessage::handleData);
	}
}
