// Stand-in for the game's ServerPlayerGameMode (net.minecraft.server.level); not the game's code.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	private final ServerPlayer player;
	private GameType gameType = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	public GameType getGameModeForPlayer() {
		return gameType;
	}

	public boolean changeGameModeForPlayer(GameType type) {
		if (type == gameType)
			return false;
		gameType = type;
		// Only this player's own client is told, unlike the game, which tells every player.
		player.connection.sendToClient(mc -> mc.getConnection().setGameMode(player.getUUID(), type));
		return true;
	}
}
