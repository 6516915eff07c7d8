/*
 * Drives a whole game through text commands to check the computer block. Parts used on a placed
 * monitor turn it stage by stage into the computer. Using the finished block opens a desktop whose
 * icons open further pages. Icons for shops tied to other mods show only while those mods count as
 * loaded, and mining the block returns each part. Every test works at PC and reads results from
 * the server world, the server player's inventory and open menu, and the client's screen, using
 * reflection through field where a value is held in a private field.
 */
package selbetor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModList;

import selbetor.client.gui.AnaekranScreen;
import selbetor.init.SelbeTorModBlocks;
import selbetor.init.SelbeTorModItems;
import selbetor.world.inventory.AnaekranMenu;
import selbetor.world.inventory.ApotheosisMenu;
import selbetor.world.inventory.BuyphoneguiMenu;
import selbetor.world.inventory.FramedBlocksMenu;
import selbetor.world.inventory.SemjiBankMenu;
import selbetor.world.inventory.SemjiBuildMenu;
import selbetor.world.inventory.SemjiClothingErrorMenu;
import selbetor.world.inventory.SemjiConstructionMenu;
import selbetor.world.inventory.SemjiCreateMenu;
import selbetor.world.inventory.SemjiDelightMenu;
import selbetor.world.inventory.SemjiMekanismMenu;
import selbetor.world.inventory.SemjiNanceMenu;
import selbetor.world.inventory.SemjiPremiumMenu;
import selbetor.world.inventory.SemjiRedstoneMenu;
import selbetor.world.inventory.SemjiWheelsErrorMenu;
import selbetor.world.inventory.SemjiYemekMenu;
import selbetor.world.inventory.SemjicasinoenterMenu;

/** Building the computer, its desktop and the pages it opens, breaking it. */
class ComputerTest {
	/**
	 * The one position every test builds at; the commands below spell the same coordinates as
	 * text, so the two must change together.
	 */
	private static final BlockPos PC = new BlockPos(1, 0, 0);

	/**
	 * Reads the block from the server's overworld, so checks see the server-side state rather than
	 * the client's copy.
	 */
	private static Block blockAt(Main game) {
		return game.server.overworld().getBlockState(PC).getBlock();
	}

	/**
	 * Sums every stack of the item across the server player's inventory, so a part spread over
	 * slots still counts in full.
	 */
	private static int count(Main game, Item item) {
		return game.serverPlayer().getInventory().countItem(item);
	}

	/**
	 * Walks from the owner's class up through each superclass, because a menu's or screen's field
	 * may be declared on a parent; setAccessible lets private fields be read. Once Object has been
	 * passed without a match, it throws NoSuchFieldException naming the field.
	 */
	private static Object field(Object owner, String name) throws Exception {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass())
			try {
				var f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// look further up
			}
		throw new NoSuchFieldException(name);
	}

	/**
	 * The page open on both sides is of the given menu and sits at the computer. Callers tick a few
	 * times after opening a shop first: its opened procedure stocks the slots of whatever menu is
	 * open two to four ticks later.
	 */
	private static void assertPageAtComputer(Main game, Class<? extends AbstractContainerMenu> menu) throws Exception {
		AbstractContainerMenu server = game.serverPlayer().containerMenu;
		assertInstanceOf(menu, server);
		// The coordinate fields are read as boxed Integers and unboxed, so a menu storing them as
		// another type fails here with a ClassCastException rather than an assertion message.
		assertEquals(PC, new BlockPos((int) field(server, "x"), (int) field(server, "y"), (int) field(server, "z")), menu.getSimpleName());
		// The client screen must be a container screen, and its menu is checked too, so both sides
		// agree on which page is open.
		assertInstanceOf(menu, ((AbstractContainerScreen<?>) game.client.screen).getMenu(), "client screen for " + menu.getSimpleName());
	}

	/**
	 * Puts a finished computer at PC directly and skips assembly; give comes first so that place
	 * has the block to put down.
	 */
	private static Main gameWithComputer(List<String> mods) throws Exception {
		Main game = new Main(mods);
		game.run("give semji_net:bilgisayar");
		game.run("place 1 0 0");
		return game;
	}

	/**
	 * The monitor is placed alone, then the keyboard, mouse and cpu are used on it in that order,
	 * each turning the block into the next stage and using up the item.
	 */
	@Test
	void partsUsedOnTheMonitorAssembleTheComputer() throws Exception {
		Main game = new Main(List.of());
		game.run("give semji_net:monitorblock");
		game.run("place 1 0 0");
		// a part out of order does nothing and is kept
		game.run("give semji_net:mouse");
		game.run("use 1 0 0");
		assertSame(SelbeTorModBlocks.MONITORBLOCK.get(), blockAt(game));
		assertEquals(1, count(game, SelbeTorModItems.MOUSE.get()));
		// The keyboard is given after the mouse, so select 1 holds it; select 0 later returns to
		// the mouse kept from the refused attempt.
		game.run("give semji_net:klavye");
		game.run("select 1");
		game.run("use 1 0 0");
		assertSame(SelbeTorModBlocks.MONITORKEYBOARD.get(), blockAt(game));
		assertEquals(0, count(game, SelbeTorModItems.KLAVYE.get()));
		game.run("select 0");
		game.run("use 1 0 0");
		assertSame(SelbeTorModBlocks.MONITORKEYBOARDMOUSE.get(), blockAt(game));
		assertEquals(0, count(game, SelbeTorModItems.MOUSE.get()));
		game.run("give semji_net:cpu");
		game.run("use 1 0 0");
		assertSame(SelbeTorModBlocks.BILGISAYAR.get(), blockAt(game));
		assertEquals(0, count(game, SelbeTorModItems.CPU.get()));
	}

	/**
	 * After the first desktop check, each round uses the block again to reopen the desktop,
	 * because the previous click replaced it with a page. It then clicks one icon, waits, and
	 * checks that page's menu at PC.
	 */
	@Test
	void desktopIconsOpenTheirPagesAtTheComputer() throws Exception {
		Main game = gameWithComputer(List.of());
		game.run("use 1 0 0");
		assertInstanceOf(AnaekranScreen.class, game.client.screen);
		assertPageAtComputer(game, AnaekranMenu.class);
		// A LinkedHashMap keeps insertion order, so icons are clicked in the listed sequence and a
		// failure repeats the same way.
		Map<String, Class<? extends AbstractContainerMenu>> pages = new LinkedHashMap<>();
		pages.put("imagebutton_semjinance", SemjiNanceMenu.class);
		pages.put("imagebutton_semjibank", SemjiBankMenu.class);
		pages.put("imagebutton_semjiyemek", SemjiYemekMenu.class);
		pages.put("imagebutton_semjibuild", SemjiBuildMenu.class);
		pages.put("imagebutton_buyphone", BuyphoneguiMenu.class);
		pages.put("imagebutton_semjicasino", SemjicasinoenterMenu.class);
		pages.put("imagebutton_semjiconstruction", SemjiConstructionMenu.class);
		pages.put("imagebutton_semjiredstone", SemjiRedstoneMenu.class);
		// without the companion mods these two open their error pages
		pages.put("imagebutton_semjiclothing", SemjiClothingErrorMenu.class);
		pages.put("imagebutton_semjiwheels", SemjiWheelsErrorMenu.class);
		pages.put("imagebutton_premium", SemjiPremiumMenu.class);
		for (var page : pages.entrySet()) {
			game.run("use 1 0 0");
			game.run("click " + page.getKey());
			// Five ticks is one more than the longest delay the helper describes, so any late
			// stocking has run before the check.
			game.tick(5);
			assertPageAtComputer(game, page.getValue());
		}
	}

	@Test
	void modShopIconsFollowTheOtherModsPresent() throws Exception {
		// Each pair is a mod id and its desktop icon field; menus holds the page for each icon at
		// the same index, so the two lists must stay aligned.
		String[][] shops = { { "create", "imagebutton_semjicreate" }, { "farmersdelight", "imagebutton_semjidelight" }, { "apotheosis", "imagebutton_apotheosis" },
				{ "mekanism", "imagebutton_semjimekanism" }, { "framedblocks", "imagebutton_framedblocks" } };
		List<Class<? extends AbstractContainerMenu>> menus = List.of(SemjiCreateMenu.class, SemjiDelightMenu.class, ApotheosisMenu.class, SemjiMekanismMenu.class, FramedBlocksMenu.class);
		Main game = gameWithComputer(List.of());
		try {
			game.run("use 1 0 0");
			// With an empty mod list the first desktop must hide every shop icon.
			for (String[] shop : shops)
				assertFalse(((AbstractWidget) field(game.client.screen, shop[1])).visible, shop[1] + " shown with no mod present");
			for (int i = 0; i < shops.length; i++) {
				// marked present while the desktop is open: its icon shows from the next tick on, the others stay hidden
				ModList.get().setLoaded(shops[i][0], true);
				game.tick(1);
				for (int j = 0; j < shops.length; j++)
					assertEquals(i == j, ((AbstractWidget) field(game.client.screen, shops[j][1])).visible, shops[j][1] + " with " + shops[i][0] + " present");
				game.run("click " + shops[i][1]);
				game.tick(5);
				assertPageAtComputer(game, menus.get(i));
				// The mod is marked absent before the desktop is reopened, so the fresh screen
				// must hide its icon and the next round starts with none loaded.
				ModList.get().setLoaded(shops[i][0], false);
				game.run("use 1 0 0");
				assertFalse(((AbstractWidget) field(game.client.screen, shops[i][1])).visible, shops[i][1] + " shown after " + shops[i][0] + " left");
			}
		} finally {
			// setLoaded changes the shared ModList, which outlives this game, so every id is reset
			// here even when an assertion fails midway; otherwise later tests would see those mods
			// as present.
			for (String[] shop : shops)
				ModList.get().setLoaded(shop[0], false);
		}
	}

	/**
	 * Mining takes time, so fifteen ticks pass before the checks. The block must be air, and the
	 * player must hold one monitor item, one keyboard, one mouse and one cpu, with no assembled
	 * computer item.
	 */
	@Test
	void breakingTheComputerGivesThePartsBack() throws Exception {
		Main game = gameWithComputer(List.of());
		game.run("mine 1 0 0");
		game.tick(15);
		assertTrue(game.server.overworld().getBlockState(PC).isAir());
		assertEquals(1, count(game, SelbeTorModBlocks.MONITORBLOCK.get().asItem()));
		assertEquals(1, count(game, SelbeTorModItems.KLAVYE.get()));
		assertEquals(1, count(game, SelbeTorModItems.MOUSE.get()));
		assertEquals(1, count(game, SelbeTorModItems.CPU.get()));
		assertEquals(0, count(game, SelbeTorModBlocks.BILGISAYAR.get().asItem()));
	}
}
