/*
 * Checks that the clothing and wheels apps open their error screens unless their companion mod is
 * in the list given to Main. It also checks that a colour chosen on the SUV page is stored in the
 * server player's variables and marked as selected. start() boots a game with the computer at (1,
 * 0, 0) and clears the log. act() runs actions and fails on any error line they logged, and
 * screen() names the open client screen by its simple class name.
 */
package selbetor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.GameLog;
import net.minecraft.client.main.Main;
import net.neoforged.fml.ModList;

import selbetor.network.SelbeTorModVariables;

/** The clothing and wheels sites behind their companion mods, and a vehicle page's colour choice. */
class SitesTest {
	private Main game;

	@Test
	void sitesShowTheirErrorPageUntilTheCompanionModIsPresent() throws Exception {
		// ModList is global: make sure no earlier test left either companion mod marked present.
		ModList.get().setLoaded("semji_clothing", false);
		ModList.get().setLoaded("semji_wheels", false);
		// With no companion mod, both apps lead to their error screen, and geri returns to the
		// desktop.
		start(List.of());
		act("use 1 0 0", "click imagebutton_semjiclothing");
		assertEquals("SemjiClothingErrorScreen", screen());
		act("click imagebutton_geri");
		assertEquals("AnaekranScreen", screen());
		act("click imagebutton_semjiwheels");
		assertEquals("SemjiWheelsErrorScreen", screen());
		act("click imagebutton_geri");
		assertEquals("AnaekranScreen", screen());

		// Each gate asks for its own mod.
		start(List.of("semji_clothing"));
		act("use 1 0 0", "click imagebutton_semjiclothing");
		assertEquals("SemjiClothingScreen", screen());
		// The clothing screen is left with a key press and the desktop reopened, so the wheels
		// gate is checked with only semji_clothing present.
		act("key 256", "use 1 0 0", "click imagebutton_semjiwheels");
		assertEquals("SemjiWheelsErrorScreen", screen());

		start(List.of("semji_wheels"));
		act("use 1 0 0", "click imagebutton_semjiwheels");
		assertEquals("SemjiWheelsScreen", screen());
	}

	@Test
	void aColourChosenOnAVehiclePageIsKeptAndShownAsSelected() throws Exception {
		start(List.of("semji_wheels"));
		act("use 1 0 0", "click imagebutton_semjiwheels", "click button_suv");
		assertEquals("BuySuvScreen", screen());
		// The screen action logs a dump of the open screen as the last log entry.
		act("click button_green", "screen");
		assertEquals("green", game.serverPlayer().getData(SelbeTorModVariables.PLAYER_VARIABLES).vehiclecolor);
		// Splits that last entry into lines and keeps those naming a selected label; after green
		// is chosen, exactly one, label_selected3, must be shown.
		List<String> selected = GameLog.lines().get(GameLog.lines().size() - 1).lines().filter(l -> l.contains("label_selected")).map(String::trim).toList();
		assertEquals(List.of("gui.semji_net.buy_suv.label_selected3"), selected);
		act("click imagebutton_geri");
		assertEquals("SemjiWheelsScreen", screen());
	}

	private void start(List<String> mods) throws Exception {
		game = new Main(mods);
		act("give semji_net:bilgisayar", "place 1 0 0");
		// Cleared after setup, so later log reads see only the test's own actions.
		GameLog.clear();
	}

	private void act(String... lines) {
		// Only lines logged from here on are checked, so an error already in the log does not fail
		// this call.
		int before = GameLog.lines().size();
		for (String line : lines)
			game.run(line);
		List<String> errors = GameLog.lines().subList(before, GameLog.lines().size()).stream().filter(l -> l.startsWith("[error]")).toList();
		assertEquals(List.of(), errors);
	}

	private String screen() {
		return game.client.screen == null ? null : game.client.screen.getClass().getSimpleName();
	}
}
