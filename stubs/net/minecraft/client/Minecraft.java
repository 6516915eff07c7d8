// Stand-in for the game's Minecraft client class (net.minecraft.client); not the game's code.
// The client side of single-player: its level, its player, the open screen, and an inbox of what
// the server sent, run in order on the client's thread.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.GameLog;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static Minecraft instance;
	public final Font font = new Font();
	@Nullable
	public Screen screen;
	@Nullable
	public LocalPlayer player;
	@Nullable
	public ClientLevel level;
	private ClientPacketListener connection;
	private GameProfile profile;
	private final Queue<Runnable> inbox = new ConcurrentLinkedQueue<>();
	public int width = 640, height = 360;

	public Minecraft() {
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	/** Joins the world the connection leads to, as the given player. */
	public void join(ClientPacketListener connection, GameProfile profile) {
		this.connection = connection;
		this.profile = profile;
		this.level = new ClientLevel(Level.OVERWORLD);
		connection.addPlayerInfo(profile);
		respawnPlayer();
	}

	/** A fresh client player, as after a respawn. */
	public void respawnPlayer() {
		if (player != null)
			level.removePlayer(player);
		player = new LocalPlayer(this, level, profile, connection);
		level.addPlayer(player);
	}

	public void enqueue(Runnable work) {
		inbox.add(work);
	}

	public boolean hasPending() {
		return !inbox.isEmpty();
	}

	/** Runs what the server sent, in order. */
	public void processInbox() {
		Runnable work;
		while ((work = inbox.poll()) != null)
			work.run();
	}

	/**
	 * A null screen stays null here, whereas the game itself may open a title or death screen
	 * instead.
	 */
	public void setScreen(@Nullable Screen screen) {
		Screen old = this.screen;
		this.screen = screen;
		if (old != null) {
			old.removed();
			if (screen == null)
				GameLog.add("[screen] closed " + old.getClass().getSimpleName());
		}
		if (screen != null) {
			screen.init(this, width, height);
			GameLog.add("[screen] " + screen.getClass().getSimpleName());
		}
	}

	/** The server opened a menu: make the client's menu from the same type and extra data, and its screen. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void openMenu(MenuType<?> type, int containerId, Component title, byte[] extraData) {
		MenuScreens.ScreenConstructor constructor = MenuScreens.getConstructor((MenuType) type);
		if (constructor == null) {
			GameLog.add("[screen] no screen registered for " + type);
			return;
		}
		AbstractContainerMenu menu = type.create(containerId, player.getInventory(), new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(extraData), RegistryAccess.INSTANCE));
		player.containerMenu = menu;
		setScreen(constructor.create(menu, player.getInventory(), title));
	}

	/** One client tick: the level, the player, then the open screen. */
	public void tick() {
		level.tick();
		player.tick();
		if (screen != null)
			screen.tick();
	}
}
