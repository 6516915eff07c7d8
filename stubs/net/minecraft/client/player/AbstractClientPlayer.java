// Stand-in for the game's AbstractClientPlayer (net.minecraft.client.player); not the game's code.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
	public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
	}

	/**
	 * Always false here; the game's version checks the player's listed game mode.
	 */
	@Override
	public boolean isCreative() {
		return false;
	}

	@Override
	public void displayClientMessage(Component message, boolean actionBar) {
	}

	@Override
	public void closeContainer() {
		containerMenu = inventoryMenu;
	}
}
