// Stand-in for the game's PlayerList (net.minecraft.server.players); not the game's code.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	@Nullable
	public ServerPlayer getPlayer(UUID id) {
		for (ServerPlayer p : players)
			if (p.getUUID().equals(id))
				return p;
		return null;
	}

	@Nullable
	public ServerPlayer getPlayerByName(String name) {
		for (ServerPlayer p : players)
			if (p.getGameProfile().getName().equalsIgnoreCase(name))
				return p;
		return null;
	}

	/** On the server thread: the player enters the world and the login event fires. */
	public void placeNewPlayer(ServerPlayer player) {
		players.add(player);
		player.serverLevel().addPlayer(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/** On the server thread: a new player object takes the old one's place, as after death. */
	public ServerPlayer respawn(ServerPlayer old, boolean wasDeath) {
		ServerPlayer fresh = new ServerPlayer(server, old.serverLevel(), old.getGameProfile());
		fresh.connection = old.connection;
		// The new player stands where the old one was; the game places it at its respawn point.
		fresh.setPos(old.getX(), old.getY(), old.getZ());
		fresh.gameMode.changeGameModeForPlayer(old.gameMode.getGameModeForPlayer());
		if (!wasDeath)
			fresh.getInventory().replaceWith(old.getInventory());
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, wasDeath));
		players.set(players.indexOf(old), fresh);
		old.serverLevel().removePlayer(old);
		fresh.serverLevel().addPlayer(fresh);
		old.connection.sendToClient(mc -> mc.respawnPlayer());
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh, false));
		return fresh;
	}
}
