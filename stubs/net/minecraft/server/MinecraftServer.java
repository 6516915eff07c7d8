// Stand-in for the game's MinecraftServer (net.minecraft.server); not the game's code.
// The integrated server: its own thread (in the SERVER thread group), an inbox of packets and
// queued work run in order, and a tick that advances the level and fires the tick events.
package net.minecraft.server;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.commands.Commands;
import net.minecraft.world.level.Level;
import net.neoforged.fml.util.thread.SidedThreadGroups;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
	private static MinecraftServer current;
	private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(SidedThreadGroups.SERVER, r, "Server thread");
		t.setDaemon(true);
		return t;
	});
	private final Queue<Runnable> inbox = new ConcurrentLinkedQueue<>();
	private final ServerLevel overworld;
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands = new Commands();
	private int tickCount;

	public MinecraftServer() {
		current = this;
		this.overworld = new ServerLevel(this, Level.OVERWORLD);
	}

	public static MinecraftServer current() {
		return current;
	}

	public ServerLevel overworld() {
		return overworld;
	}

	/**
	 * Only the overworld exists here, so every other key gives null.
	 */
	@Nullable
	public ServerLevel getLevel(ResourceKey<Level> key) {
		return key == Level.OVERWORLD ? overworld : null;
	}

	public Iterable<ServerLevel> getAllLevels() {
		return List.of(overworld);
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public Commands getCommands() {
		return commands;
	}

	public int getTickCount() {
		return tickCount;
	}

	public RegistryAccess registryAccess() {
		return RegistryAccess.INSTANCE;
	}

	/**
	 * Any thread in the SERVER group counts here; the game checks for its one server thread.
	 */
	public boolean isSameThread() {
		return Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER;
	}

	/** Queues work for the server thread; it runs, in order, when the server next looks at its inbox. */
	public void enqueue(Runnable work) {
		inbox.add(work);
	}

	public boolean hasPending() {
		return !inbox.isEmpty();
	}

	/** Runs the task on the server thread and waits for it; what it throws is thrown here. */
	public void runOnThread(Runnable task) {
		if (isSameThread()) {
			task.run();
			return;
		}
		try {
			thread.submit(task).get();
		} catch (ExecutionException e) {
			if (e.getCause() instanceof RuntimeException re)
				throw re;
			if (e.getCause() instanceof Error err)
				throw err;
			throw new RuntimeException(e.getCause());
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new RuntimeException(e);
		}
	}

	/** On the server thread: runs what has arrived, then sends each client its inventory. */
	public void processInbox() {
		Runnable work;
		while ((work = inbox.poll()) != null)
			work.run();
		for (ServerPlayer player : playerList.getPlayers())
			player.syncInventory();
	}

	/** One server tick, on the server thread. */
	public void tickServer() {
		processInbox();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
		overworld.tick();
		for (ServerPlayer player : List.copyOf(playerList.getPlayers()))
			player.tick();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
		tickCount++;
		for (ServerPlayer player : playerList.getPlayers())
			player.syncInventory();
	}

	public void stop() {
		thread.shutdownNow();
	}
}
