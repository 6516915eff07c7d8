// Stand-in for the game's LocalPlayer (net.minecraft.client.player); not the game's code.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.GameLog;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.GameType;

public class LocalPlayer extends AbstractClientPlayer {
	public final ClientPacketListener connection;
	private final Minecraft minecraft;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, GameProfile profile, ClientPacketListener connection) {
		super(level, profile);
		this.minecraft = minecraft;
		this.connection = connection;
	}

	@Override
	public boolean isCreative() {
		PlayerInfo info = connection.getPlayerInfo(getUUID());
		return info != null && info.getGameMode() == GameType.CREATIVE;
	}

	/**
	 * Logs the text and ignores actionBar; the game shows it in chat or the action bar.
	 */
	@Override
	public void displayClientMessage(Component message, boolean actionBar) {
		GameLog.add("[chat] " + message.getString());
	}

	/** Tells the server the menu is closed, then closes it here. */
	@Override
	public void closeContainer() {
		int id = containerMenu.containerId;
		// Server work queued here replaces the game's close packet.
		connection.sendToServer(sp -> {
			if (sp.containerMenu.containerId == id && sp.containerMenu != sp.inventoryMenu)
				sp.doCloseContainer();
		});
		clientSideCloseContainer();
	}

	public void clientSideCloseContainer() {
		containerMenu = inventoryMenu;
		minecraft.setScreen(null);
	}
}
