/*
 * Exercises the coin exchange, the bank and its transfers, and the phone through screen commands.
 * It checks the server player's Bakiye and Bakiyealltin, carried gold ingots, chat and sound lines
 * in the game log, and the text a screen draws. Every test begins with gameWithComputer, which
 * clears the log, places a computer and sets the gold balance. Where a price matters, the map-wide
 * Fiyat is set on the server thread and synced. Screen text is captured by rendering into a fresh
 * GuiGraphics, and widgets are read by reflection on the open screen's class.
 */
package selbetor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.DecimalFormat;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.main.GameLog;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;

import selbetor.client.gui.BuyphoneguiScreen;
import selbetor.client.gui.SemjiBankScreen;
import selbetor.client.gui.SemjiBankTransactionScreen;
import selbetor.client.gui.SemjiNanceScreen;
import selbetor.client.gui.SemjiphoneScreen;
import selbetor.init.SelbeTorModItems;
import selbetor.init.SelbeTorModMenus;
import selbetor.network.SelbeTorModVariables;

/** The coin exchange, the bank and its transfers, the phone. */
class ExchangeBankPhoneTest {
	/** A fresh world with a computer placed at 1 0 0 and the given bank gold. */
	private static Main gameWithComputer(double gold) throws Exception {
		// The log is cleared before the world starts, so logged() covers only this test, setup
		// included.
		GameLog.clear();
		Main game = new Main(List.of());
		game.run("give semji_net:bilgisayar");
		game.run("place 1 0 0");
		setGold(game, game.serverPlayer(), gold);
		return game;
	}

	/**
	 * Runs on the server thread and syncs the player variables so client screens show the new
	 * balance, then settles so both sides agree before returning.
	 */
	private static void setGold(Main game, ServerPlayer player, double gold) {
		game.server.runOnThread(() -> {
			var vars = player.getData(SelbeTorModVariables.PLAYER_VARIABLES);
			vars.Bakiyealltin = gold;
			vars.syncPlayerVariables(player);
		});
		game.settle();
	}

	private static SelbeTorModVariables.PlayerVariables vars(ServerPlayer player) {
		return player.getData(SelbeTorModVariables.PLAYER_VARIABLES);
	}

	private static int ingots(Main game) {
		return game.serverPlayer().getInventory().countItem(Items.GOLD_INGOT);
	}

	/** Opens a desktop icon's page and lets it settle (shop pages stock their slots two ticks later). */
	private static void open(Main game, String icon) {
		game.run("use 1 0 0");
		game.run("click " + icon);
		game.tick(3);
	}

	/**
	 * Only fields declared on the screen's own class are found, unlike the superclass walk in
	 * ComputerTest; an inherited widget field throws NoSuchFieldException.
	 */
	private static Object widget(Main game, String name) throws Exception {
		var f = game.client.screen.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(game.client.screen);
	}

	private static String box(Main game, String name) throws Exception {
		return ((EditBox) widget(game, name)).getValue();
	}

	/** The text the open screen draws. */
	private static List<String> shown(Main game) {
		// Each call renders afresh at mouse position 0,0 with partial tick 0, so the list reflects
		// the current state.
		GuiGraphics g = new GuiGraphics();
		game.client.screen.render(g, 0, 0, 0);
		return g.drawn;
	}

	private static boolean logged(String text) {
		// Matches anywhere in any line since the last clear, so text logged by an earlier step
		// still counts.
		return GameLog.lines().stream().anyMatch(l -> l.contains(text));
	}

	@Test
	void exchangeBuysAndSellsCoinsAtTheShownPrice() throws Exception {
		Main game = gameWithComputer(1000);
		// Fiyat is the map-wide price; it is set to 37 and synced so the screen and both trades
		// use it.
		game.server.runOnThread(() -> {
			var map = SelbeTorModVariables.MapVariables.get(game.server.overworld());
			map.Fiyat = 37;
			map.syncData(game.server.overworld());
		});
		open(game, "imagebutton_semjinance");
		assertInstanceOf(SemjiNanceScreen.class, game.client.screen);
		assertTrue(shown(game).contains("37 Gold"), "price shown: " + shown(game));
		// Buying 4 at 37 costs 148: Bakiye ends at 4 and Bakiyealltin at 1000 − 148 = 852.
		game.run("type Adet 4");
		game.run("click button_buy");
		assertEquals(4, vars(game.serverPlayer()).Bakiye);
		assertEquals(1000 - 4 * 37, vars(game.serverPlayer()).Bakiyealltin);
		assertTrue(logged("[sound] semji_net:para"), "the buyer hears the money sound");
		// Selling 3 returns 3 × 37 = 111: Bakiye becomes 4 − 3 = 1 and gold 852 + 111 = 963, which
		// the screen then shows.
		game.run("type Adet 3");
		game.run("click button_sell");
		assertEquals(1, vars(game.serverPlayer()).Bakiye);
		assertEquals(1000 - 37, vars(game.serverPlayer()).Bakiyealltin);
		assertTrue(shown(game).contains("963 Gold"), "gold balance shown: " + shown(game));
	}

	@Test
	void bankDepositsAndWithdrawsGoldIngots() throws Exception {
		Main game = gameWithComputer(0);
		// All 100 ingots are deposited, leaving none carried and a balance of 100; withdrawing 10
		// leaves 90 and hands back 10 ingots.
		game.run("give minecraft:gold_ingot 100");
		open(game, "imagebutton_semjibank");
		assertInstanceOf(SemjiBankScreen.class, game.client.screen);
		game.run("type miktar 100");
		game.run("click button_deposit");
		assertEquals(0, ingots(game));
		assertEquals(100, vars(game.serverPlayer()).Bakiyealltin);
		game.run("type miktar 10");
		game.run("click button_withdraw");
		assertEquals(10, ingots(game));
		assertEquals(90, vars(game.serverPlayer()).Bakiyealltin);
		assertTrue(shown(game).contains("90 Gold"), "balance shown: " + shown(game));
	}

	@Test
	void exchangeAndBankRefuseWhatTheBalanceDoesNotCover() throws Exception {
		Main game = gameWithComputer(100);
		// With price 50 and one coin held, buying 3 needs 150 against a balance of 100, and
		// selling 2 needs more coins than the one held, so both must change nothing.
		game.server.runOnThread(() -> {
			var map = SelbeTorModVariables.MapVariables.get(game.server.overworld());
			map.Fiyat = 50;
			map.syncData(game.server.overworld());
			vars(game.serverPlayer()).Bakiye = 1;
			vars(game.serverPlayer()).syncPlayerVariables(game.serverPlayer());
		});
		open(game, "imagebutton_semjinance");
		for (String[] attempt : new String[][] { { "3", "button_buy" }, { "2", "button_sell" } }) {
			game.run("type Adet " + attempt[0]);
			game.run("click " + attempt[1]);
			assertEquals(100, vars(game.serverPlayer()).Bakiyealltin, attempt[1] + " " + attempt[0]);
			assertEquals(1, vars(game.serverPlayer()).Bakiye, attempt[1] + " " + attempt[0]);
		}
		// The check spans the whole log since setup, so no refused trade in this test may have
		// played the sound.
		assertTrue(!logged("[sound] semji_net:para"), "no money sound for a refused trade");
		// Ten ingots are carried against a balance of 100, so withdrawing 101 exceeds the balance
		// and depositing 11 exceeds what is carried; each attempt must leave both unchanged.
		game.run("give minecraft:gold_ingot 10");
		open(game, "imagebutton_semjibank");
		// more than the balance, more than carried, fractions and negatives
		for (String[] attempt : new String[][] { { "101", "button_withdraw" }, { "11", "button_deposit" }, { "2.5", "button_deposit" }, { "2.5", "button_withdraw" },
				{ "-5", "button_withdraw" }, { "-5", "button_deposit" } }) {
			game.run("type miktar " + attempt[0]);
			game.run("click " + attempt[1]);
			assertEquals(100, vars(game.serverPlayer()).Bakiyealltin, attempt[1] + " " + attempt[0]);
			assertEquals(10, ingots(game), attempt[1] + " " + attempt[0]);
		}
	}

	@Test
	void transferSendsGoldAndNoteToAJoinedPlayerWhoThenIsInTheRecentList() throws Exception {
		Main game = gameWithComputer(100);
		game.run("join Bob");
		ServerPlayer bob = game.server.getPlayerList().getPlayerByName("Bob");
		open(game, "imagebutton_semjibank");
		game.run("click button_send_gold");
		assertInstanceOf(SemjiBankTransactionScreen.class, game.client.screen);
		game.run("type oyuncuisim Bob");
		game.run("type tutargirin 30");
		game.run("type message for the bread");
		game.run("click button_send");
		game.tick(3);
		assertEquals(70, vars(game.serverPlayer()).Bakiyealltin);
		assertEquals(30, vars(bob).Bakiyealltin);
		assertTrue(logged("[chat to Bob] §9 [Message]: §f§ofor the bread"), "Bob gets the note");
		assertTrue(logged("[chat to Bob] §9 [Semji Bank]: §630 Gold §fhas been sent to your account by §aPlayer"));
		assertNull(game.client.screen, "the page closes after sending");
		// the recent list now offers Bob; picking him fills in the name
		open(game, "imagebutton_semjibank");
		game.run("click button_send_gold");
		game.tick(1);
		assertEquals("Bob", ((Button) widget(game, "button_suggestion1")).getMessage().getString());
		game.run("click button_suggestion1");
		assertEquals("Bob", box(game, "oyuncuisim"));
		// Choosing the suggestion also updates the server menu's oyuncuisim state, so the server
		// holds the name the box shows.
		assertEquals("Bob", ((SelbeTorModMenus.MenuAccessor) game.serverPlayer().containerMenu).getMenuState(0, "oyuncuisim", ""));
	}

	@Test
	void transferRefusalsShowInTheBoxesAndMoveNothing() throws Exception {
		Main game = gameWithComputer(100);
		game.run("join Bob");
		game.run("join Carol");
		ServerPlayer bob = game.server.getPlayerList().getPlayerByName("Bob");
		open(game, "imagebutton_semjibank");
		game.run("click button_send_gold");
		game.run("type oyuncuisim Nobody");
		game.run("type tutargirin 10");
		game.run("click button_send");
		game.tick(3);
		assertEquals("PLAYER OFFLINE!", box(game, "oyuncuisim"));
		game.run("type oyuncuisim Bob");
		game.run("type tutargirin 500");
		game.run("click button_send");
		game.tick(3);
		assertEquals("INSUFFICENT BALANCE!", box(game, "tutargirin"));
		// When only the amount is refused, the name box keeps the valid name.
		assertEquals("Bob", box(game, "oyuncuisim"), "Bob is online");
		game.run("type oyuncuisim Bob");
		game.run("type tutargirin -5");
		game.run("click button_send");
		game.tick(3);
		assertEquals("Error!", box(game, "tutargirin"));
		// After all three refusals no gold has moved either way, and the transfer screen is still
		// open.
		assertEquals(100, vars(game.serverPlayer()).Bakiyealltin);
		assertEquals(0, vars(bob).Bakiyealltin);
		assertInstanceOf(SemjiBankTransactionScreen.class, game.client.screen);
	}

	@Test
	void phoneIsBoughtForFiftyGoldAndBringsThePriceNotice() throws Exception {
		// 60 gold buys one phone at 50, leaving 10, which is too little for a second.
		Main game = gameWithComputer(60);
		open(game, "imagebutton_buyphone");
		assertInstanceOf(BuyphoneguiScreen.class, game.client.screen);
		// The client menu is read through MenuAccessor to reach its slots; slot 44 holds the phone
		// on sale.
		var onSale = ((SelbeTorModMenus.MenuAccessor) game.client.player.containerMenu).getSlots().get(44).getItem();
		assertEquals(SelbeTorModItems.PHONE.get(), onSale.getItem());
		game.run("click button_buy");
		assertEquals(10, vars(game.serverPlayer()).Bakiyealltin);
		assertEquals(1, game.serverPlayer().getInventory().countItem(SelbeTorModItems.PHONE.get()));
		// 10 gold left: the second one is refused
		game.run("click button_buy");
		assertEquals(10, vars(game.serverPlayer()).Bakiyealltin);
		assertEquals(1, game.serverPlayer().getInventory().countItem(SelbeTorModItems.PHONE.get()));
		game.run("key 256");
		game.run("useitem");
		assertInstanceOf(SemjiphoneScreen.class, game.client.screen);
		// the placed computer set the ticker going: the price moves at the first quarter day
		game.tick(30);
		// The new price is read from the server's map variables. It is formatted with the pattern
		// ## into the whole number shown by the notice and the phone, so 47.6 would appear as 48.
		double price = SelbeTorModVariables.MapVariables.get(game.server.overworld()).Fiyat;
		assertNotEquals(50, price);
		String shownPrice = new DecimalFormat("##").format(price);
		assertTrue(logged("[chat] §6[SemjiNance] §f SemjiCoin price is updated. New rate: §a1 Semji Coin= §6" + shownPrice + " Gold!"), "phone notice");
		assertTrue(shown(game).contains(shownPrice + " Gold"), "phone shows the new price: " + shown(game));
	}
}
