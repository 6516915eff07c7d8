// Stand-in for the game's ClientLevel (net.minecraft.client.multiplayer); not the game's code.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.GameLog;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class ClientLevel extends Level {
	private final List<Player> players = new ArrayList<>();

	public ClientLevel(ResourceKey<Level> dimension) {
		super(true, dimension);
	}

	@Override
	public List<Player> players() {
		return players;
	}

	public void addPlayer(Player player) {
		players.add(player);
	}

	public void removePlayer(Player player) {
		players.remove(player);
	}

	/**
	 * Logs the sound id to GameLog instead of playing it; the game's ClientLevel plays it through
	 * the sound manager.
	 */
	@Override
	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		GameLog.add("[sound] " + sound.getLocation());
	}

	@Override
	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		if (except == net.minecraft.client.Minecraft.getInstance().player)
			playLocalSound(x, y, z, sound, source, volume, pitch, false);
	}

	public void tick() {
		tickTime();
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
	}
}
