/*
 * Drives the whole game through text commands: each test starts with a computer block placed at 1
 * 0 0, opens it, goes through the casino gate and plays a game by typing into boxes, clicking
 * buttons and advancing ticks. Balances and game flags are read from the server player's attached
 * variables, and what the player sees is read from the client screen's edit boxes by reflection.
 * Every command must leave the log free of error and disconnect lines. The game tests repeat
 * rounds until a win has been seen, then check stakes, refusals of a second bet, payouts and the
 * reset afterwards.
 */
package selbetor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.DoublePredicate;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.main.GameLog;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import selbetor.client.gui.AnaekranScreen;
import selbetor.client.gui.CasesiteScreen;
import selbetor.client.gui.HorseracingScreen;
import selbetor.client.gui.LottoScreen;
import selbetor.client.gui.RouletteScreen;
import selbetor.client.gui.SemjiCasinoScreen;
import selbetor.client.gui.SemjicasinoenterScreen;
import selbetor.client.gui.VeletScreen;
import selbetor.network.SelbeTorModVariables;

/** The casino's gate and games, played through their buttons and ticks. */
class CasinoTest {
	/**
	 * A fresh game for each test, built in start.
	 */
	private Main game;

	@BeforeEach
	void start() throws Exception {
		// Cleared first so log lines from an earlier test cannot fail this one.
		GameLog.clear();
		game = new Main(List.of());
		// The computer is given and then placed at 1 0 0, the block every use command below opens.
		run("give semji_net:bilgisayar");
		run("place 1 0 0");
	}

	private void run(String action) {
		game.run(action);
		// Any line starting with [error] or [disconnect] fails the step and names the action; the
		// log is cleared afterwards, so each check sees only its own command's output.
		List<String> bad = GameLog.lines().stream().filter(l -> l.startsWith("[error]") || l.startsWith("[disconnect]")).toList();
		assertTrue(bad.isEmpty(), action + ": " + bad);
		GameLog.clear();
	}

	private SelbeTorModVariables.PlayerVariables vars() {
		return game.serverPlayer().getData(SelbeTorModVariables.PLAYER_VARIABLES);
	}

	private double gold() {
		return vars().Bakiyealltin;
	}

	private void setGold(double gold) {
		ServerPlayer p = game.serverPlayer();
		// The balance is changed on the server thread and then synced to the client; settle waits
		// for that to land before the test reads it.
		game.server.runOnThread(() -> {
			p.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin = gold;
			p.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(p);
		});
		game.settle();
	}

	/** From the desktop through the gate's yes into the casino, then the game behind the given button. */
	private void openGame(String button, Class<?> screen) {
		// 256 is the GLFW code for Escape, used to close whatever screen is open before using the
		// computer again.
		if (game.client.screen != null)
			run("key 256");
		run("use 1 0 0");
		run("click imagebutton_semjicasino");
		run("click button_yes");
		run("click " + button);
		assertInstanceOf(screen, game.client.screen);
	}

	/** What the player sees in a box of the open screen. */
	private String text(String box) {
		try {
			// The box name is the screen's private field name; a missing field or wrong type
			// becomes an IllegalStateException or a ClassCastException.
			Field f = game.client.screen.getClass().getDeclaredField(box);
			f.setAccessible(true);
			return ((EditBox) f.get(game.client.screen)).getValue();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private void tickUntil(BooleanSupplier done, int most) {
		// The condition is checked before each tick, so a state that is already reached costs no
		// ticks; after most ticks without success the test fails.
		for (int i = 0; i < most; i++) {
			if (done.getAsBoolean())
				return;
			run("tick 1");
		}
		fail("not reached in " + most + " ticks");
	}

	/** Ticks until the box shows the result; true for a win. */
	private boolean result(String box) {
		// Results may take up to 400 ticks to appear; spaces are removed so either win or lose
		// text is matched however it is padded.
		tickUntil(() -> text(box).startsWith("YOU"), 400);
		String shown = text(box).replace(" ", "");
		assertTrue(shown.equals("YOUWIN!!!") || shown.equals("YOULOSE!!!"), shown);
		return shown.equals("YOUWIN!!!");
	}

	@Test
	void gateYesOpensTheCasinoAndNoOpensTheVeletPage() {
		run("use 1 0 0");
		run("click imagebutton_semjicasino");
		assertInstanceOf(SemjicasinoenterScreen.class, game.client.screen);
		run("click button_yes");
		assertInstanceOf(SemjiCasinoScreen.class, game.client.screen);
		run("key 256");
		run("use 1 0 0");
		run("click imagebutton_semjicasino");
		run("click button_no");
		assertInstanceOf(VeletScreen.class, game.client.screen);
		run("click button_back_to_desktop");
		assertInstanceOf(AnaekranScreen.class, game.client.screen);
	}

	private static final List<String> ANIMALS = List.of("imagebutton_16x16", "imagebutton_16x161", "imagebutton_16x162", "imagebutton_16x163", "imagebutton_16x164");

	@Test
	void horseRacePaysFourTimesTheStakeOnlyWhenTheChosenAnimalWins() {
		setGold(10000);
		openGame("button_horseracing", HorseracingScreen.class);
		// Each animal in turn, then on until a win has been seen too (one in five races).
		boolean seenWin = false;
		// && binds tighter than ||, so all five animals are raced once, then racing goes on until
		// a win is seen or round reaches 60.
		for (int round = 0; round < 5 || !seenWin && round < 60; round++)
			seenWin |= race(round % 5);
		assertTrue(seenWin);
	}

	/** One race of 10 gold on the animal at that index (horse, cow, sheep, pig, chicken); true for a win. */
	private boolean race(int animal) {
		double before = gold();
		run("type horsebet 10");
		run("click " + ANIMALS.get(animal));
		// The stake leaves the balance as soon as the bet is placed, before any tick.
		assertEquals(before - 10, gold());
		assertTrue(vars().racing);
		// Three ticks give the screen time to show the race text in the bet box.
		run("tick 3");
		assertEquals("Race started!", text("horsebet"));
		// A second bet while racing is refused.
		run("type horsebet 10");
		run("click " + ANIMALS.get((animal + 1) % 5));
		assertEquals(before - 10, gold());
		// Racebet still holds the first stake of 10, so the refused second bet changed nothing.
		assertEquals(10, vars().Racebet);
		boolean won = result("horsebet");
		var v = vars();
		List<Double> places = List.of(v.Horsepos, v.Cowpos, v.Sheeppos, v.Pigpos, v.Chickenpos);
		// Place 6 marks the winner and 5 every loser, so the chosen animal's place must agree with
		// the shown result, and exactly one animal may hold 6.
		assertEquals(won ? 6 : 5, places.get(animal), "the chosen animal's place matches the shown result: " + places);
		assertEquals(1, places.stream().filter(pos -> pos == 6).count(), "one winner: " + places);
		// A win returns 40 on a 10 stake: starting from 10000 the balance goes to 9990 and then to
		// 10030.
		assertEquals(before - 10 + (won ? 40 : 0), gold());
		tickUntil(() -> !vars().racing, 150);
		// After the race ends every position and the stake are back to 0.
		assertEquals(List.of(0.0, 0.0, 0.0, 0.0, 0.0, 0.0), List.of(vars().Horsepos, vars().Cowpos, vars().Sheeppos, vars().Pigpos, vars().Chickenpos, vars().Racebet));
		assertEquals("", text("horsebet"));
		return won;
	}

	@Test
	void rouletteColoursPayAgainstWhereTheBallStops() {
		setGold(10000);
		openGame("button_rroulette", RouletteScreen.class);
		// Red, black and green in turn, on until red and black have each won once.
		boolean redWon = false, blackWon = false;
		// Each colour is spun once in turn, then spins go on until red and black have both won or
		// 45 rounds have passed.
		for (int round = 0; round < 3 || !(redWon && blackWon) && round < 45; round++) {
			switch (round % 3) {
				// Red wins on odd stops and black on even non-zero ones, both paying 2 times the
				// stake; green wins only on 0 and pays 36 times. For example, a stop at 7 is red:
				// 10 gold becomes 20 and the balance ends 10 higher than before the spin.
				case 0 -> redWon |= spin("imagebutton_red", 2, pos -> pos % 2 == 1);
				case 1 -> blackWon |= spin("imagebutton_black", 2, pos -> pos != 0 && pos % 2 == 0);
				default -> spin("imagebutton_green", 36, pos -> pos == 0);
			}
		}
		assertTrue(redWon && blackWon);
	}

	/** One spin of 10 gold on the given button; checks the payout against the ball's stop. True for a win. */
	private boolean spin(String button, int pays, DoublePredicate wins) {
		double before = gold();
		run("type betroulette 10");
		run("click " + button);
		assertEquals(before - 10, gold());
		assertTrue(vars().spinning);
		run("tick 3");
		assertEquals("SPINNING!!!", text("betroulette"));
		run("type betroulette 10");
		run("click imagebutton_black");
		assertEquals(before - 10, gold(), "no second bet while spinning");
		assertEquals(10, vars().spinbet);
		boolean won = result("betroulette");
		double ball = vars().Ballpos;
		// The shown result must match the ball's stop, so a loss with the ball on a winning number
		// fails here.
		assertEquals(wins.test(ball), won, button + " on " + ball);
		assertEquals(before - 10 + (won ? 10 * pays : 0), gold());
		tickUntil(() -> !vars().spinning, 100);
		// Once spinning ends the ball is put back to 0.
		assertEquals(0, vars().Ballpos);
		assertEquals("", text("betroulette"));
		return won;
	}

	@Test
	void lottoPaysEightTimesTheStakeWhenTheMarkerStopsOnTheChosenNumber() {
		setGold(10000);
		openGame("button_lotto", LottoScreen.class);
		// Numbers 1 to 10 in turn until a win has been seen (one in ten draws).
		boolean seenWin = false;
		// Numbers 1 to 10 are played in turn, up to 80 draws, stopping at the first win.
		for (int round = 0; !seenWin && round < 80; round++)
			seenWin = draw(round % 10 + 1);
		assertTrue(seenWin);
	}

	/** One lotto draw of 10 gold on the number; true for a win. */
	private boolean draw(int number) {
		double before = gold();
		run("type lottobet 10");
		run("type selectnumber " + number);
		run("click button_play");
		assertEquals(before - 10, gold());
		assertTrue(vars().lotting);
		run("tick 3");
		assertEquals("DRAWING!!!", text("lottobet"));
		// A second play while the draw runs is refused.
		run("type lottobet 10");
		run("click button_play");
		assertEquals(before - 10, gold());
		boolean won = result("lottobet");
		double marker = vars().okpos;
		// The marker must land on one of the playable numbers, 1 to 10.
		assertTrue(marker >= 1 && marker <= 10, "marker " + marker);
		assertEquals(marker == number, won, "marker " + marker + ", number " + number);
		// A win pays 80, 8 times the 10 stake.
		assertEquals(before - 10 + (won ? 80 : 0), gold());
		tickUntil(() -> !vars().lotting, 100);
		assertEquals(0, vars().okpos);
		return won;
	}

	@Test
	void itemCaseGivesThePrizeItShowsWithAndWithoutTheAnimation() {
		// 60 gold covers two cases at 25: 60 − 25 = 35 after the first and 35 − 25 = 10 after the
		// second.
		setGold(60);
		openGame("button_item_cases", CasesiteScreen.class);
		run("check skipanimation");
		// With the animation skipped the prize must show within 20 ticks; the second check comes
		// before the case that is given the longer 260-tick bound.
		openCase(35, 20);
		run("check skipanimation");
		openCase(10, 260);
	}

	/** Opens one case for 25 gold; the prize shown in slot 50 is the one given. */
	private void openCase(double goldAfter, int revealWithin) {
		run("click button_open");
		assertEquals(goldAfter, gold());
		// casing is 1 while a case opens, 2 once the prize is revealed and 0 when it is over.
		assertEquals(1, vars().casing);
		run("click button_open");
		assertEquals(goldAfter, gold(), "no second case while one is opening");
		tickUntil(() -> vars().casing == 2, revealWithin);
		game.settle();
		// The prize is read from the client menu's slot whose container index is 50, after settle,
		// and copied so later changes to the slot do not alter it.
		ItemStack prize = game.client.player.containerMenu.slots.stream().filter(s -> s.getContainerSlot() == 50).findFirst().orElseThrow().getItem().copy();
		assertFalse(prize.isEmpty());
		// Counted before the prize is handed over, so the final count must rise by exactly the
		// prize's count.
		int had = game.serverPlayer().getInventory().countItem(prize.getItem());
		tickUntil(() -> vars().casing == 0, 80);
		assertEquals(had + prize.getCount(), game.serverPlayer().getInventory().countItem(prize.getItem()), "given: " + prize);
	}

	/** Closing the case screen ends the opening: a shown prize is still given, a spin cut short is paid back, and the next case opens. */
	@Test
	void closingTheCaseScreenMidOpeningStillEndsIt() {
		// 100 gold: the first case leaves 75, the cut spin is refunded back to 75, and the third
		// case leaves 50.
		setGold(100);
		openGame("button_item_cases", CasesiteScreen.class);
		run("check skipanimation");
		run("click button_open");
		run("key 256");
		// Closing right after opening with the animation skipped must still end the opening and
		// give its prize.
		tickUntil(() -> vars().casing == 0, 60);
		int had = prizes();
		assertTrue(had > 0, "the skipped opening's prize");
		openGame("button_item_cases", CasesiteScreen.class);
		run("click button_open");
		// Thirty ticks in, the case is still spinning when Escape closes it.
		run("tick 30");
		run("key 256");
		run("use 1 0 0");
		tickUntil(() -> vars().casing == 0, 250);
		assertEquals(75, gold(), "the cut spin is paid back");
		assertEquals(had, prizes());
		openGame("button_item_cases", CasesiteScreen.class);
		run("click button_open");
		// The third case is closed only after its prize is revealed, so the prize is given and the
		// 25 is kept.
		tickUntil(() -> vars().casing == 2, 260);
		run("key 256");
		tickUntil(() -> vars().casing == 0, 80);
		assertEquals(50, gold());
		assertTrue(prizes() > had, "the revealed prize");
	}

	private int prizes() {
		// Sums the counts of all stacks in the player's main inventory.
		return game.serverPlayer().getInventory().items.stream().mapToInt(ItemStack::getCount).sum();
	}

	@Test
	void betsAboveTheBalanceOrOfZeroAreRefused() {
		// 51 is above the balance of 50 and 0 is no stake, so each game must refuse both without
		// taking gold or starting.
		setGold(50);
		openGame("button_horseracing", HorseracingScreen.class);
		for (String stake : List.of("51", "0")) {
			run("type horsebet " + stake);
			run("click imagebutton_16x16");
			assertEquals(50, gold(), "horse " + stake);
			assertFalse(vars().racing);
		}
		openGame("button_rroulette", RouletteScreen.class);
		for (String stake : List.of("51", "0")) {
			run("type betroulette " + stake);
			run("click imagebutton_red");
			assertEquals(50, gold(), "roulette " + stake);
			assertFalse(vars().spinning);
		}
		openGame("button_lotto", LottoScreen.class);
		// Lotto also refuses number 11, which lies outside the playable 1 to 10, even with a valid
		// stake.
		for (String[] play : List.of(new String[] { "51", "3" }, new String[] { "0", "3" }, new String[] { "10", "11" })) {
			run("type lottobet " + play[0]);
			run("type selectnumber " + play[1]);
			run("click button_play");
			assertEquals(50, gold(), "lotto " + play[0] + " on " + play[1]);
			assertFalse(vars().lotting);
		}
		// 24 gold is one short of the case price of 25, so opening is refused and casing stays 0.
		setGold(24);
		openGame("button_item_cases", CasesiteScreen.class);
		run("click button_open");
		assertEquals(24, gold());
		assertEquals(0, vars().casing);
	}
}
