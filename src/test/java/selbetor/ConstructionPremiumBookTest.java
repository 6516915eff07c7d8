/*
 * Drives the construction pages, the premium screens and the guide book by clicking buttons named
 * by their fields. It then checks the server player's gold, premium level, allowances and
 * inventory, and which screen the client shows. Each test starts in a fresh world with a computer
 * at 1 0 0 and an empty game log. Actions go through act, which fails the test if they add any
 * line starting with [error]. Gold is written on the server thread and synced before a screen
 * reads it.
 */
package selbetor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.main.GameLog;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;

import selbetor.init.SelbeTorModBlocks;
import selbetor.init.SelbeTorModItems;
import selbetor.network.SelbeTorModVariables;

/** The construction pages, premium membership and the guide book, driven from their screens. */
class ConstructionPremiumBookTest {
	private Main game;

	@BeforeEach
	void startWorld() throws Exception {
		game = new Main(List.of());
		act("give semji_net:bilgisayar", "place 1 0 0");
		// The log is cleared after setup, so error and chat checks see only the test's own lines.
		GameLog.clear();
	}

	@Test
	void eachBuildingCosts100GoldForTheHouseBlockAndItsKey() {
		// A building is reached by its clicks from the construction index, and the record's
		// toString names it in failure messages.
		record Building(List<String> clicks, Item key) {
		}
		// A big barn or big factory is reached by button_empty1 after the small one's page, which
		// moves on to the next page.
		List<Building> buildings = List.of(new Building(List.of("button_houses"), SelbeTorModItems.SMALL_HOUSE_KEY.get()),
				new Building(List.of("button_barns"), SelbeTorModItems.SMALL_BARN_KEY.get()),
				new Building(List.of("button_barns", "button_empty1"), SelbeTorModItems.BIG_BARN_KEY.get()),
				new Building(List.of("button_factories"), SelbeTorModItems.SMALL_FACTORY_KEY.get()),
				new Building(List.of("button_factories", "button_empty1"), SelbeTorModItems.BIG_FACTORY_KEY.get()),
				new Building(List.of("button_farmland"), SelbeTorModItems.FARMLANDKEY.get()));
		for (Building b : buildings) {
			// Gold is reset to exactly 100 and the page reopened for every building, because a
			// purchase spends the gold and closes the page.
			setGold(100);
			openConstruction();
			for (String click : b.clicks())
				act("click " + click);
			act("click button_buy_house");
			assertNull(game.client.screen, b + " closes the page");
			assertEquals(0, gold(), b + " costs 100");
			assertEquals(1, count(b.key()), b.toString());
		}
		// Each purchase also gives one house block, so the six buildings leave six of them.
		assertEquals(buildings.size(), count(SelbeTorModBlocks.HOUSE_BLOCK.get().asItem()));
	}

	@Test
	void buyingWithTooLittleGoldGivesNothing() {
		// 99 is one short of the 100 price: the house page stays open and nothing is spent or
		// given.
		setGold(99);
		openConstruction();
		act("click button_houses", "click button_buy_house");
		assertEquals("House1guiScreen", screen());
		assertEquals(99, gold());
		assertEquals(0, count(SelbeTorModItems.SMALL_HOUSE_KEY.get()));
		assertEquals(0, count(SelbeTorModBlocks.HOUSE_BLOCK.get().asItem()));
		// House 2 has its own price, 250.
		setGold(249);
		// button_empty1 moves from the first house page to the second, whose price the next buy is
		// tested against.
		act("click button_empty1", "click button_buy_house");
		assertEquals("House2guiScreen", screen());
		assertEquals(249, gold());
		assertEquals(0, count(SelbeTorModItems.MEDIUM_HOUSE_KEY.get()));
	}

	@Test
	void buildingPagesChainForwardAndBackToTheIndex() {
		openConstruction();
		act("click button_houses");
		assertEquals("House1guiScreen", screen());
		for (String page : List.of("House2guiScreen", "House3guiScreen", "House4guiScreen")) {
			act("click button_empty1");
			assertEquals(page, screen());
		}
		for (String page : List.of("House3guiScreen", "House2guiScreen", "House1guiScreen", "SemjiConstructionScreen")) {
			act("click button_empty");
			assertEquals(page, screen());
		}
		act("click button_barns", "click button_empty1");
		assertEquals("Barn2guiScreen", screen());
		act("click button_empty", "click button_empty");
		assertEquals("SemjiConstructionScreen", screen());
		act("click button_factories", "click button_empty1");
		assertEquals("Factory2guiScreen", screen());
		act("click button_empty", "click button_empty");
		assertEquals("SemjiConstructionScreen", screen());
		act("click button_farmland");
		assertEquals("FarmlandguiScreen", screen());
		act("click button_empty");
		assertEquals("SemjiConstructionScreen", screen());
		act("click imagebutton_carpi");
		assertNull(game.client.screen);
	}

	@Test
	void upgradeWithGoldRaisesOneTierAndItsAllowancesAndRefusesWithoutTheFee() {
		// Starting from 1200, the first upgrade leaves 200, so its fee works out to 1000.
		setGold(1200);
		act("use 1 0 0", "click imagebutton_premium", "click button_premium_plans");
		assertEquals("SemjiPremiumPlansScreen", screen());
		// The tick separates two clicks on button_upgrade, the first on the plans page and the
		// second on the upgrade page it opens.
		act("click button_upgrade", "tick 1");
		assertEquals("SemjiPremiumUpgradeGuiScreen", screen());
		act("click button_upgrade");
		SelbeTorModVariables.PlayerVariables vars = vars();
		assertEquals(1, vars.Premiumlevel);
		assertEquals(200, vars.Bakiyealltin);
		// The values follow the order of allowances(); tier 1 sets them to 16, 16, 16, 8, 8, 2 and
		// 2.
		assertEquals(List.of(16.0, 16.0, 16.0, 8.0, 8.0, 2.0, 2.0), allowances(vars));
		// The client's copy also reads level 1, so the upgrade was synced and not only stored on
		// the server.
		assertEquals(1, game.client.player.getData(SelbeTorModVariables.PLAYER_VARIABLES).Premiumlevel);
		// Level 1's fee is 1500: 200 is not enough.
		act("tick 1", "click button_upgrade");
		assertEquals(1, vars().Premiumlevel);
		assertEquals(200, vars().Bakiyealltin);
		// The refusal shows only as a chat line in the log; the message lists the whole log if it
		// is missing.
		assertTrue(GameLog.lines().stream().anyMatch(l -> l.startsWith("[chat]") && l.contains("Insufficient balance")), GameLog.lines().toString());
	}

	@Test
	void ticketUpgradesToTheTopTierFreeAndThereTurnsInto500Gold() {
		setGold(3000);
		// Two tickets are given; two button_upgrade clicks a tick apart raise the level straight
		// to 4, using one ticket and none of the 3000 gold.
		act("give semji_net:premium_upgrade_ticket 2", "use 1 0 0", "click imagebutton_premium", "click button_upgrade", "tick 1", "click button_upgrade");
		SelbeTorModVariables.PlayerVariables vars = vars();
		assertEquals(4, vars.Premiumlevel);
		assertEquals(3000, vars.Bakiyealltin, "the ticket is used, not the gold");
		assertEquals(1, count(SelbeTorModItems.PREMIUM_UPGRADE_TICKET.get()));
		// At the top tier every allowance becomes 1e8.
		assertEquals(List.of(1e8, 1e8, 1e8, 1e8, 1e8, 1e8, 1e8), allowances(vars));

		// The remaining ticket turns into 500 gold, so 3000 becomes 3500; the next click finds no
		// ticket and changes nothing.
		act("tick 1", "click button_use_extra_ticket");
		assertEquals(3500, vars().Bakiyealltin);
		assertEquals(0, count(SelbeTorModItems.PREMIUM_UPGRADE_TICKET.get()));
		act("click button_use_extra_ticket");
		assertEquals(3500, vars().Bakiyealltin, "no ticket, no gold");
		assertEquals(4, vars().Premiumlevel);

		act("click imagebutton_geri");
		assertEquals("SemjiPremiumScreen", screen());
		// The screen command logs what the open screen shows, and last() reads that line back.
		act("screen");
		assertTrue(last().contains("Professional Gambler"), last());
	}

	@Test
	void bookPagesTurnInOrderFromOneToSevenAndBack() {
		// useitem uses the given book and opens its first page; each arrow click moves one page
		// and is checked by screen class name.
		act("give semji_net:book", "useitem");
		assertEquals("Book1Screen", screen());
		for (int page = 2; page <= 7; page++) {
			act("click imagebutton_ileri");
			assertEquals("Book" + page + "Screen", screen());
		}
		for (int page = 6; page >= 1; page--) {
			act("click imagebutton_geri");
			assertEquals("Book" + page + "Screen", screen());
		}
	}

	private void openConstruction() {
		act("select 8", "use 1 0 0", "click imagebutton_semjiconstruction");
		assertEquals("SemjiConstructionScreen", screen());
	}

	/**
	 * The log size is taken first, so only lines these actions add are searched; comparing with an
	 * empty list makes the failure list the error lines.
	 */
	private void act(String... lines) {
		int before = GameLog.lines().size();
		for (String line : lines)
			game.run(line);
		List<String> errors = GameLog.lines().subList(before, GameLog.lines().size()).stream().filter(l -> l.startsWith("[error]")).toList();
		assertEquals(List.of(), errors);
	}

	private String screen() {
		// Gives null when no screen is open, which is how the tests check that a page has closed.
		return game.client.screen == null ? null : game.client.screen.getClass().getSimpleName();
	}

	private static String last() {
		List<String> lines = GameLog.lines();
		// Assumes the log has at least one line; an empty log throws IndexOutOfBoundsException.
		return lines.get(lines.size() - 1);
	}

	/**
	 * Writes on the server thread, syncs to the client, then settles, so both sides hold the value
	 * before the next action.
	 */
	private void setGold(double gold) {
		game.server.runOnThread(() -> {
			ServerPlayer sp = game.serverPlayer();
			SelbeTorModVariables.PlayerVariables vars = sp.getData(SelbeTorModVariables.PLAYER_VARIABLES);
			vars.Bakiyealltin = gold;
			vars.syncPlayerVariables(sp);
		});
		game.settle();
	}

	private SelbeTorModVariables.PlayerVariables vars() {
		return game.serverPlayer().getData(SelbeTorModVariables.PLAYER_VARIABLES);
	}

	private double gold() {
		return vars().Bakiyealltin;
	}

	/**
	 * Gathers the seven allowance fields in a fixed order so they compare as one list.
	 */
	private static List<Double> allowances(SelbeTorModVariables.PlayerVariables v) {
		return List.of(v.Purchaseleft, v.purchasebuild, v.purchaseredstone, v.purchaseblazecake, v.purchasefd, v.purchaseapot, v.purchasemekanism);
	}

	private int count(Item item) {
		return game.serverPlayer().getInventory().countItem(item);
	}
}
