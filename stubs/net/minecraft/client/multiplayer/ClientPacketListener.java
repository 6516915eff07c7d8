// Stand-in for the game's ClientPacketListener (net.minecraft.client.multiplayer); not the game's code.
// The client's end of the one connection: what it sends reaches the server's inbox, in order.
package net.minecraft.client.multiplayer;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class ClientPacketListener {
	private final MinecraftServer server;
	private final UUID playerId;
	private final Map<UUID, PlayerInfo> playerInfo = new ConcurrentHashMap<>();

	public ClientPacketListener(MinecraftServer server, UUID playerId) {
		this.server = server;
		this.playerId = playerId;
	}

	@Nullable
	public PlayerInfo getPlayerInfo(UUID id) {
		return playerInfo.get(id);
	}

	public void addPlayerInfo(GameProfile profile) {
		playerInfo.putIfAbsent(profile.getId(), new PlayerInfo(profile));
	}

	public void setGameMode(UUID id, GameType type) {
		PlayerInfo info = playerInfo.get(id);
		if (info != null)
			info.setGameMode(type);
	}

	/** Encodes the payload now and hands it to the server, which decodes and handles it on its thread. */
	public void send(CustomPacketPayload payload) {
		byte[] data = NetworkRegistry.encode(payload, PacketFlow.SERVERBOUND);
		var id = payload.type().id();
		sendToServer(player -> NetworkRegistry.receive(id, data, player.connection.context(PacketFlow.SERVERBOUND)));
	}

	/** Queues a vanilla packet's work on the server, for this client's server player. */
	public void sendToServer(Consumer<ServerPlayer> work) {
		server.enqueue(() -> {
			ServerPlayer player = server.getPlayerList().getPlayer(playerId);
			if (player != null)
				work.accept(player);
		});
	}
}
