/*
 * Turns a client button press into a server-side action for one screen. The client encodes a
 * button id and a block position, and the server decodes them and handles only serverbound
 * packets. The work is queued onto the game thread, which first checks that the position's chunk
 * is loaded. It then calls the procedure assigned to that id, for ids 0 to 20. Other ids survive
 * every check and do nothing. registerMessage registers the whole payload with the mod's network
 * setup at common setup.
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
import selbetor.procedures.Slot131Procedure;
import selbetor.procedures.Slot132Procedure;
import selbetor.procedures.Slot133Procedure;
import selbetor.procedures.Slot134Procedure;
import selbetor.procedures.Slot135Procedure;
import selbetor.procedures.Slot136Procedure;
import selbetor.procedures.Slot137Procedure;
import selbetor.procedures.Slot138Procedure;
import selbetor.procedures.Slot139Procedure;
import selbetor.procedures.Slot140Procedure;
import selbetor.procedures.Slot141Procedure;
import selbetor.procedures.Slot142Procedure;
import selbetor.procedures.Slot143Procedure;
import selbetor.procedures.Slot144Procedure;
import selbetor.procedures.Slot145Procedure;
import selbetor.procedures.Slot146Procedure;
import selbetor.procedures.Slot147Procedure;
import selbetor.procedures.Slot148Procedure;
import selbetor.procedures.Slot149Procedure;
import selbetor.procedures.Slot150Procedure;
import selbetor.procedures.YemekcarpiProcedure;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SemjiMekanismButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * Payload id semji_net:semji_mekanism_buttons, which client and server must share and no other
	 * payload may take.
	 */
	public static final Type<SemjiMekanismButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("semji_net", "semji_mekanism_buttons"));
	/**
	 * Written as four 4-byte ints, 16 bytes, ordered buttonID, x, y, z. The decoder reads its
	 * constructor arguments left to right in that order, so editing only one lambda would misplace
	 * every field.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SemjiMekanismButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SemjiMekanismButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new SemjiMekanismButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SemjiMekanismButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Packets flowing from server to client are not handled here at all.
	 */
	public static void handleData(final SemjiMekanismButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// The action runs later on the main game thread rather than the network thread; the
			// player is whoever sent the packet.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				// An exception from the queued action disconnects that player, showing the
				// exception's message as the reason.
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Each if tests its own id, so at most one procedure runs per packet. All of them use the
	 * sender's current level and the unchanged position.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// For example id 12 calls Slot142Procedure, because 130 plus 12 is 142.
		if (buttonID == 0) {

			Slot131Procedure.execute(world, x, y, z, entity);
		}
		// Id 1 is not a slot: it calls YemekcarpiProcedure, so slot procedures start again at id 2
		// with Slot132. Slot131 sits at 0, and for ids 2 to 20 the procedure number is 130 plus
		// the id, e.g. 5 gives Slot135.
		if (buttonID == 1) {

			YemekcarpiProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			Slot132Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			Slot133Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			Slot134Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			Slot135Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			Slot136Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			Slot137Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {

			Slot138Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			Slot139Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {

			Slot140Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 11) {

			Slot141Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 12) {

			Slot142Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 13) {

			Slot143Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 14) {

			Slot144Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 15) {

			Slot145Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 16) {

			Slot146Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 17) {

			Slot147Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 18) {

			Slot148Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 19) {

			Slot149Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 20) {

			Slot150Procedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Subscribed to the mod event bus, so at common setup it hands type, codec and handler to
	 * SelbeTorMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SelbeTorMod.addNetworkMessage(SemjiMekanismButtonMessage.TYPE, SemjiMekanismButtonMessage.STREAM_CODEC, SemjiMekanismButtonMessage::handleData);
	}
}
