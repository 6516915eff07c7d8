// Stand-in for NeoForge's NetworkRegistry (net.neoforged.neoforge.network.registration); not NeoForge's code.
// Holds the registered payload types with their codecs and handlers, and carries a payload across:
// it is encoded with its codec on the sending side and decoded on the receiving side.
package net.neoforged.neoforge.network.registration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.netty.buffer.Unpooled;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class NetworkRegistry {
	record Entry(StreamCodec<? super RegistryFriendlyByteBuf, ? extends CustomPacketPayload> codec, IPayloadHandler<?> handler, boolean toServer, boolean toClient) {
	}

	private static final Map<ResourceLocation, Entry> PAYLOADS = new ConcurrentHashMap<>();

	static void register(CustomPacketPayload.Type<?> type, StreamCodec<? super RegistryFriendlyByteBuf, ? extends CustomPacketPayload> codec, IPayloadHandler<?> handler, boolean toServer, boolean toClient) {
		if (PAYLOADS.putIfAbsent(type.id(), new Entry(codec, handler, toServer, toClient)) != null)
			throw new IllegalStateException("Duplicate payload type " + type.id());
	}

	public static java.util.Set<ResourceLocation> payloadTypes() {
		return new java.util.TreeSet<>(PAYLOADS.keySet());
	}

	/** Encodes the payload for the given direction; fails for a type not registered that way. */
	@SuppressWarnings("unchecked")
	public static byte[] encode(CustomPacketPayload payload, PacketFlow flow) {
		Entry entry = PAYLOADS.get(payload.type().id());
		if (entry == null || (flow == PacketFlow.SERVERBOUND ? !entry.toServer : !entry.toClient))
			throw new IllegalStateException("Payload " + payload.type().id() + " is not registered to go " + flow);
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.INSTANCE);
		((StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) entry.codec).encode(buf, payload);
		return buf.readRemaining();
	}

	/** Decodes the bytes and calls the registered handler with the receiving side's context. */
	@SuppressWarnings("unchecked")
	public static void receive(ResourceLocation id, byte[] data, IPayloadContext context) {
		// Neither registration nor direction is checked; an unknown id throws
		// NullPointerException, where NeoForge drops the connection.
		Entry entry = PAYLOADS.get(id);
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(data), RegistryAccess.INSTANCE);
		CustomPacketPayload payload = ((StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) entry.codec).decode(buf);
		((IPayloadHandler<CustomPacketPayload>) entry.handler).handle(payload, context);
	}
}
