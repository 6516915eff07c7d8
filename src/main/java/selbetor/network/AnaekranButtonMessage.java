/*
 * Carries a button press from a screen to the server as a button index plus a block position, and
 * turns it into a call to one of sixteen procedures. STREAM_CODEC writes and reads the four ints
 * in a fixed order. handleData accepts only serverbound packets and queues handleButtonAction onto
 * the main game thread. registerMessage hands the type, codec and handler to the mod's network
 * setup during common setup. Each procedure receives the same world, position and player.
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
import selbetor.procedures.ApotheosisacProcedure;
import selbetor.procedures.BuyphoneguiacProcedure;
import selbetor.procedures.FramedacProcedure;
import selbetor.procedures.PremiumopenProcedure;
import selbetor.procedures.SemjiCasinoacProcedure;
import selbetor.procedures.SemjiClothingEnterProcedure;
import selbetor.procedures.SemjiConstructionacProcedure;
import selbetor.procedures.SemjiWheelsEnterProcedure;
import selbetor.procedures.SemjibankacProcedure;
import selbetor.procedures.SemjibuildacProcedure;
import selbetor.procedures.SemjicreateacProcedure;
import selbetor.procedures.SemjidelightacProcedure;
import selbetor.procedures.SemjimekanismacProcedure;
import selbetor.procedures.SemjinanceacProcedure;
import selbetor.procedures.SemjiredstoneacProcedure;
import selbetor.procedures.SemjiyemekacProcedure;

/**
 * The mod-bus subscription is what makes registerMessage run during common setup. Without it this
 * payload type is never registered.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record AnaekranButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * The id is semji_net:anaekran_buttons. The network layer uses it to match a packet to this
	 * codec and handler, so it must differ from every other payload id.
	 */
	public static final Type<AnaekranButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "anaekran_buttons"));
	/**
	 * The writer puts buttonID, x, y and z as four ints. The reader calls readInt inside the
	 * constructor's argument list, which Java evaluates left to right, so both halves must keep
	 * this same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, AnaekranButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, AnaekranButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new AnaekranButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<AnaekranButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Packets arriving on the client side are ignored. enqueueWork moves the action off the
	 * network thread onto the main game thread. If the action throws, the sender's connection is
	 * closed, with the exception's message as the reason.
	 */
	public static void handleData(final AnaekranButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Uses the sending player's own level, so a packet can only act in the dimension that player
	 * is in. The IDs are tested one after another and are all distinct, so at most one procedure
	 * runs, and any ID outside 0 to 15 does nothing. For example, buttonID 4 with position (10,
	 * 64, -3) calls BuyphoneguiacProcedure with that position and the player.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {

			SemjinanceacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			SemjibankacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			SemjiyemekacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			SemjibuildacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			BuyphoneguiacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			SemjiCasinoacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			SemjiConstructionacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			SemjiredstoneacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {

			SemjicreateacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			SemjidelightacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {

			ApotheosisacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 11) {

			SemjimekanismacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 12) {

			FramedacProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 13) {

			SemjiClothingEnterProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 14) {

			SemjiWheelsEnterProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 15) {

			// 15 is the highest index handled, so a larger ID fails every test above and the
			// method simply returns.
			PremiumopenProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Runs once during common setup and passes this payload's type, codec and handler to the mod's
	 * network registration.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SelbeTorMod.addNetworkMessage(AnaekranButtonMessage.TYPE, AnaekranButtonMessage.STREAM_CODEC, AnaekranButtonMessage::handleData);
	}
}
