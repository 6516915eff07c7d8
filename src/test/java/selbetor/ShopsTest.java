/*
 * Drives a booted game through text actions and checks the shops against the server player's
 * variables and the computer block's slots. Each test builds a fresh game with desktop(), which
 * puts the computer at (1, 0, 0) and opens it. computer() reads the item handler at that same
 * position, where the shops keep their stock. Gold is written on the server thread, synced to the
 * client and settled before any click depends on it. run() fails on any error or disconnect line
 * anywhere in the log, so the log is cleared before each test.
 */
package selbetor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.main.GameLog;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

import selbetor.client.gui.ApotheosisScreen;
import selbetor.client.gui.SemjiYemekScreen;
import selbetor.network.SelbeTorModVariables;

/** The shops sell from the computer's slots for gold within a daily allowance. */
class ShopsTest {
	/**
	 * Replaced by desktop() in every test, so no game state carries from one test to the next
	 * through this field.
	 */
	private Main game;

	@BeforeEach
	void clearLog() {
		// Needed because run() scans the entire log, not only the lines of its own action, so a
		// leftover error from an earlier test would fail the first action here.
		GameLog.clear();
	}

	/** Boots with the given other mods, places the computer and opens the desktop. */
	private void desktop(List<String> mods) throws Exception {
		// The list names the other mods present: the food shop tests pass none, and the gem test
		// passes apotheosis.
		game = new Main(mods);
		// Give, place and use run in this order: the block placed is the one just given, and it
		// sits at the position computer() reads.
		run("give semji_net:bilgisayar");
		run("place 1 0 0");
		run("use 1 0 0");
	}

	private void run(String action) {
		game.run(action);
		// Because the filter covers every line logged so far, one error also fails every later
		// action in the same test.
		List<String> bad = GameLog.lines().stream().filter(l -> l.startsWith("[error]") || l.startsWith("[disconnect]")).toList();
		assertTrue(bad.isEmpty(), action + ": " + bad);
	}

	private SelbeTorModVariables.PlayerVariables vars() {
		// Reads the server-side copy of the variables, not the client's synced copy.
		return game.serverPlayer().getData(SelbeTorModVariables.PLAYER_VARIABLES);
	}

	private void setGold(double gold) {
		ServerPlayer p = game.serverPlayer();
		// The write runs on the server thread and is synced so the client sees the same balance;
		// settle() follows so the next action comes after that work.
		game.server.runOnThread(() -> {
			p.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin = gold;
			p.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(p);
		});
		game.settle();
	}

	private IItemHandler computer() {
		// Queried with a null side, so the handler is asked for without naming a face.
		return game.server.overworld().getCapability(Capabilities.ItemHandler.BLOCK, new BlockPos(1, 0, 0), null);
	}

	/** Opens the food shop from the desktop and waits for its stock. */
	private void openFoodShop() {
		run("click imagebutton_semjiyemek");
		assertInstanceOf(SemjiYemekScreen.class, game.client.screen);
		// A few ticks let the stock reach the computer's slots before any buy is clicked.
		run("tick 3");
	}

	@Test
	void buyButtonsTakeTheirPriceAndOneAllowanceAndTheXClearsTheStock() throws Exception {
		desktop(List.of());
		setGold(200);
		openFoodShop();
		// First column, slot 4: five apples for 1 gold.
		run("click imagebutton_satinal");
		// Worked costs: 200 - 1 = 199 after the apples, then 199 - 128 = 71, while the allowance
		// drops from 8 to 7 to 6, one per buy whatever the price.
		assertEquals(199, vars().Bakiyealltin);
		assertEquals(7, vars().Purchaseleft);
		assertEquals(5, game.serverPlayer().getInventory().countItem(Items.APPLE));
		assertEquals(Items.APPLE, computer().getStackInSlot(4).getItem(), "the slot stays stocked");
		// Fourth column, last row, slot 23: the enchanted golden apple for 128 gold.
		run("click imagebutton_buyfood18");
		assertEquals(71, vars().Bakiyealltin);
		assertEquals(6, vars().Purchaseleft);
		assertEquals(1, game.serverPlayer().getInventory().countItem(Items.ENCHANTED_GOLDEN_APPLE));
		// Closing through the X closes the screen and empties all 20 stock slots, 4 through 23.
		run("click imagebutton_carpi");
		assertNull(game.client.screen);
		for (int slot = 4; slot <= 23; slot++)
			assertTrue(computer().getStackInSlot(slot).isEmpty(), "slot " + slot + " cleared on close");
	}

	@Test
	void buysWithoutGoldOrAllowanceChangeNothing() throws Exception {
		desktop(List.of());
		openFoodShop();
		// No gold.
		setGold(0);
		run("click imagebutton_satinal");
		assertEquals(0, vars().Bakiyealltin);
		// 8 is the allowance a fresh player starts with, and a refused buy leaves it there.
		assertEquals(8, vars().Purchaseleft);
		assertEquals(0, game.serverPlayer().getInventory().countItem(Items.APPLE));
		assertTrue(GameLog.lines().contains("[chat] §e[SemjiYemek] §fYou do not have enough gold in your bank account."));
		// One gold short of the 128-gold slot.
		setGold(127);
		run("click imagebutton_buyfood18");
		assertEquals(127, vars().Bakiyealltin);
		assertEquals(8, vars().Purchaseleft);
		assertEquals(0, game.serverPlayer().getInventory().countItem(Items.ENCHANTED_GOLDEN_APPLE));
		// Gold but no allowance left.
		ServerPlayer p = game.serverPlayer();
		// Only the server copy is changed here, without a sync, so the refusal on the next click
		// has to follow that copy.
		game.server.runOnThread(() -> p.getData(SelbeTorModVariables.PLAYER_VARIABLES).Purchaseleft = 0);
		run("click imagebutton_satinal");
		assertEquals(127, vars().Bakiyealltin);
		assertEquals(0, vars().Purchaseleft);
		assertEquals(0, game.serverPlayer().getInventory().countItem(Items.APPLE));
		assertTrue(GameLog.lines().contains("[chat] §e[SemjiYemek] §fYou have no purchases left for today."));
	}

	@Test
	void allowancesRefillWhenANewDayBegins() throws Exception {
		desktop(List.of());
		ServerPlayer p = game.serverPlayer();
		game.server.runOnThread(() -> {
			var v = p.getData(SelbeTorModVariables.PLAYER_VARIABLES);
			v.Purchaseleft = v.purchasebuild = v.purchaseredstone = v.purchaseblazecake = v.purchasefd = v.purchaseapot = v.purchasemekanism = 0;
			// 3 * 24000 - 2 = 71998, two ticks before the third day ends.
			game.server.overworld().setDayTime(3 * 24000 - 2);
		});
		// One tick brings the time to 71999, which is still inside the day.
		run("tick 1");
		assertEquals(0, vars().Purchaseleft, "no refill before the day ends");
		// The second tick reaches 72000, and 72000 % 24000 = 0, the tick where the refill is
		// expected.
		run("tick 1");
		assertEquals(0, game.server.overworld().getDayTime() % 24000);
		var v = vars();
		// Five allowances refill to 8, while purchaseapot and purchasemekanism refill to 2.
		assertEquals(List.of(8.0, 8.0, 8.0, 8.0, 8.0, 2.0, 2.0),
				List.of(v.Purchaseleft, v.purchasebuild, v.purchaseredstone, v.purchaseblazecake, v.purchasefd, v.purchaseapot, v.purchasemekanism));
	}

	@Test
	void apotheosisGemsArePlacedThroughTheComputersInventory() throws Exception {
		// With apotheosis listed, the gem shop has stock to show.
		desktop(List.of("apotheosis"));
		run("click imagebutton_apotheosis");
		assertInstanceOf(ApotheosisScreen.class, game.client.screen);
		run("tick 3");
		// The client's open menu, so this checks what the player is shown rather than the server's
		// slots.
		var shown = game.client.player.containerMenu;
		// Eleven slots, 120 through 130, must each hold a gem.
		for (int slot = 120; slot <= 130; slot++) {
			// A copy of slot, because the lambda may capture only an effectively final local.
			int key = slot;
			var stack = shown.slots.stream().filter(s -> s.getContainerSlot() == key).findFirst().orElseThrow().getItem();
			assertEquals("apotheosis:gem", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString(), "slot " + slot);
		}
		run("click imagebutton_carpi");
		// Closing empties the wider range 111 through 130, which is 20 slots.
		for (int slot = 111; slot <= 130; slot++)
			assertTrue(computer().getStackInSlot(slot).isEmpty(), "slot " + slot + " cleared on close");
	}
}
