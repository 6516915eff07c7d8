// Stand-in for the game's ServerPlayer (net.minecraft.server.level); not the game's code.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;
import net.minecraft.client.main.GameLog;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
	public Connection connection;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.server = server;
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	@Override
	public boolean isCreative() {
		return gameMode.getGameModeForPlayer() == GameType.CREATIVE;
	}

	@Override
	public void displayClientMessage(Component message, boolean actionBar) {
		// The actionBar flag is ignored here and the message always goes to chat, unlike the game,
		// which shows it above the hotbar when the flag is true.
		connection.sendChat(message);
	}

	public OptionalInt openMenu(MenuProvider provider) {
		return openMenu(provider, buf -> {
		});
	}

	public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
		return openMenu(provider, buf -> buf.writeBlockPos(pos));
	}

	/** Makes the server menu, then tells the client to make its own from the same type and extra data. */
	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
		if (containerMenu != inventoryMenu) {
			if (provider.shouldTriggerClientSideContainerClosingOnOpen())
				closeContainer();
			else
				doCloseContainer();
		}
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null)
			return OptionalInt.empty();
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.INSTANCE);
		extraData.accept(buf);
		byte[] data = buf.readRemaining();
		int id = containerCounter;
		Component title = provider.getDisplayName();
		connection.sendToClient(mc -> mc.openMenu(menu.getType(), id, title, data));
		containerMenu = menu;
		menu.setSynchronizer(this);
		return OptionalInt.of(id);
	}

	@Override
	public void closeContainer() {
		int id = containerMenu.containerId;
		connection.sendToClient(mc -> {
			if (mc.player.containerMenu.containerId == id)
				mc.player.clientSideCloseContainer();
		});
		doCloseContainer();
	}

	/** Closes the open menu here: it is told first, then the inventory is the menu again. */
	public void doCloseContainer() {
		containerMenu.removed(this);
		containerMenu = inventoryMenu;
	}

	public void sendSlotChange(int containerId, int slot, ItemStack stack) {
		connection.sendToClient(mc -> {
			if (mc.player.containerMenu.containerId == containerId)
				mc.player.containerMenu.setItem(slot, stack);
		});
	}

	private final ItemStack[] lastSent = new ItemStack[41];
	private int lastSelected = -1;

	/** Sends the client the inventory slots that changed here since they were last sent (the game's inventory sync). */
	public void syncInventory() {
		Inventory inv = getInventory();
		for (int i = 0; i < inv.getContainerSize(); i++) {
			ItemStack now = inv.getItem(i);
			if (lastSent[i] == null || !ItemStack.matches(now, lastSent[i])) {
				lastSent[i] = now.copy();
				ItemStack copy = now.copy();
				int slot = i;
				connection.sendToClient(mc -> mc.player.getInventory().setItem(slot, copy));
			}
		}
		if (inv.selected != lastSelected) {
			int selected = lastSelected = inv.selected;
			connection.sendToClient(mc -> mc.player.getInventory().selected = selected);
		}
	}

	@Override
	public void tick() {
		super.tick();
		// Unlike the game, the open menu is not checked with stillValid here, so it is never
		// closed because the player can no longer use it.
		if (containerMenu != inventoryMenu)
			containerMenu.broadcastChanges();
	}

	public void logSound(String sound) {
		if (connection.hasClient())
			connection.sendToClient(mc -> GameLog.add("[sound] " + sound));
		else
			GameLog.add("[sound to " + getName().getString() + "] " + sound);
	}
}
