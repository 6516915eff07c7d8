// Stand-in for the game's ServerLevel (net.minecraft.server.level); not the game's code.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.main.GameLog;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class ServerLevel extends Level implements WorldGenLevel {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final List<ServerPlayer> players = new ArrayList<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(false, dimension);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	@Override
	public List<ServerPlayer> players() {
		return players;
	}

	public void addPlayer(ServerPlayer player) {
		players.add(player);
		entities.add(player);
	}

	public void removePlayer(ServerPlayer player) {
		players.remove(player);
		entities.remove(player);
	}

	@Override
	public boolean addFreshEntity(Entity entity) {
		super.addFreshEntity(entity);
		GameLog.add("[entity] " + entity);
		// Always true, where the game can refuse an entity, such as one whose UUID is already in
		// the level.
		return true;
	}

	@Override
	protected void blockChanged(BlockPos pos, BlockState state) {
		for (ServerPlayer player : players)
			player.connection.sendToClient(mc -> mc.level.setBlock(pos, state, 3));
	}

	@Nullable
	public ServerPlayer nearestPlayer(double x, double y, double z) {
		ServerPlayer nearest = null;
		for (ServerPlayer p : players)
			if (nearest == null || p.distanceToSqr(x, y, z) < nearest.distanceToSqr(x, y, z))
				nearest = p;
		return nearest;
	}

	@Override
	public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Range is 16 blocks times the volume, so sounds under volume one reach less far, where
		// the game keeps at least 16 blocks.
		for (ServerPlayer p : players)
			if (p != except && p.distanceToSqr(x, y, z) < 16 * 16 * volume * volume)
				p.logSound(sound.getLocation().toString());
	}

	public void tick() {
		tickTime();
		tickEntities();
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
	}
}
