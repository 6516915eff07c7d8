/*
 * Checks the mod's setup as a booted game sees it: the loader's mod id and instance; the
 * registered block, menu and network payload types; the delayed server work queue; player
 * variables reaching the client by sync and surviving a respawn; and menu state sent from the
 * client menu to the server menu.
 */
package selbetor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import selbetor.block.BilgisayarBlock;
import selbetor.init.SelbeTorModMenus;
import selbetor.network.SelbeTorModVariables;

/** The mod's start, its variables and its menu state, booted through the stand-in's loader. */
class ModStartTest {
	/**
	 * Building a Main boots the mod, after which the loader, registries and payload list are read
	 * statically.
	 */
	@Test
	void modBootsThroughTheLoader() throws Exception {
		new Main(List.of());
		assertEquals("semji_net", ModLoader.modId());
		assertInstanceOf(SelbeTorMod.class, ModLoader.modInstance());
		assertInstanceOf(BilgisayarBlock.class, BuiltInRegistries.BLOCK.get(ResourceLocation.parse("semji_net:bilgisayar")));
		assertTrue(BuiltInRegistries.MENU.containsKey(ResourceLocation.parse("semji_net:anaekran")));
		assertTrue(NetworkRegistry.payloadTypes().containsAll(List.of(ResourceLocation.parse("semji_net:anaekran_buttons"), ResourceLocation.parse("semji_net:guistate_update"),
				ResourceLocation.parse("semji_net:player_variables_sync"))));
	}

	/**
	 * Only work queued on the server thread runs: the call from the test thread never adds its 1.
	 * The 3-tick work adds 10 on the third tick, and the 1-tick work it queues adds 100 within the
	 * next five.
	 */
	@Test
	void queuedWorkRunsAfterItsTicksOnlyOnTheServer() throws Exception {
		Main game = new Main(List.of());
		AtomicInteger runs = new AtomicInteger();
		SelbeTorMod.queueServerWork(1, runs::incrementAndGet);
		game.server.runOnThread(() -> SelbeTorMod.queueServerWork(3, () -> {
			runs.addAndGet(10);
			SelbeTorMod.queueServerWork(1, () -> runs.addAndGet(100));
		}));
		game.tick(2);
		assertEquals(0, runs.get());
		game.tick(1);
		assertEquals(10, runs.get());
		game.tick(5);
		assertEquals(110, runs.get());
	}

	@Test
	void playerVariablesReachTheClientOnlyThroughSync() throws Exception {
		Main game = new Main(List.of());
		ServerPlayer player = game.serverPlayer();
		game.server.runOnThread(() -> player.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin = 500);
		game.settle();
		assertEquals(0, game.client.player.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin);
		game.server.runOnThread(() -> player.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(player));
		game.settle();
		assertEquals(500, game.client.player.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin);
		game.server.runOnThread(() -> game.server.getPlayerList().respawn(player, true));
		game.settle();
		// Respawn makes a new ServerPlayer, so the player is fetched again instead of using the
		// old reference.
		assertEquals(500, game.serverPlayer().getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin);
		assertEquals(500, game.client.player.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin);
	}

	@Test
	void menuStateTypedOnTheClientReachesTheServerMenu() throws Exception {
		Main game = new Main(List.of());
		game.run("give semji_net:bilgisayar");
		game.run("place 1 0 0");
		game.run("use 1 0 0");
		var clientMenu = (SelbeTorModMenus.MenuAccessor) game.client.player.containerMenu;
		// The desktop's client menu sends the value 7 under Adet for index 0; once the game
		// settles, the server menu must read it back.
		clientMenu.sendMenuStateUpdate(game.client.player, 0, "Adet", "7", false);
		game.settle();
		var serverMenu = (SelbeTorModMenus.MenuAccessor) game.serverPlayer().containerMenu;
		assertEquals("7", serverMenu.getMenuState(0, "Adet", ""));
	}
}
