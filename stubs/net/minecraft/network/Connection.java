// Stand-in for the game's Connection (net.minecraft.network); not the game's code.
// The server's end of a player's connection. The launcher's own player has a client behind it;
// a player who joined from the launcher has none, so only what it would see in chat is logged.
package net.minecraft.network;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.GameLog;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class Connection {
	private final ServerPlayer player;
	@Nullable
	private final Minecraft client;
	private boolean connected = true;

	public Connection(ServerPlayer player, @Nullable Minecraft client) {
		this.player = player;
		this.client = client;
	}

	public boolean hasClient() {
		return client != null;
	}

	public boolean isConnected() {
		return connected;
	}

	public void disconnect(Component reason) {
		connected = false;
		GameLog.add("[disconnect] " + player.getName().getString() + ": " + reason.getString());
	}

	/** Queues work on the client, in the order sent. */
	public void sendToClient(Consumer<Minecraft> work) {
		if (client != null && connected)
			client.enqueue(() -> work.accept(client));
	}

	public void sendChat(Component message) {
		if (client != null)
			sendToClient(mc -> GameLog.add("[chat] " + message.getString()));
		else
			GameLog.add("[chat to " + player.getName().getString() + "] " + message.getString());
	}

	/**
	 * The bytes go straight onto the client's queue; the game sends them through a network
	 * channel.
	 */
	public void send(CustomPacketPayload payload) {
		byte[] data = NetworkRegistry.encode(payload, PacketFlow.CLIENTBOUND);
		var id = payload.type().id();
		sendToClient(mc -> NetworkRegistry.receive(id, data, context(mc.player, PacketFlow.CLIENTBOUND)));
	}

	/** The context a handler gets on the side that receives a payload. */
	public IPayloadContext context(PacketFlow flow) {
		return context(player, flow);
	}

	private IPayloadContext context(Player receiver, PacketFlow flow) {
		Connection self = this;
		return new IPayloadContext() {
			@Override
			public PacketFlow flow() {
				return flow;
			}

			@Override
			public Player player() {
				return receiver;
			}

			@Override
			public Connection connection() {
				return self;
			}
		};
	}
}
