/*
 * Uses each ticket and unique tool as a player would, through text actions on a fresh world for
 * each test. Results are checked in the server player's inventory and variables, and in the
 * client's copy where a sync matters. act() runs a batch of actions and fails on any error line
 * that batch logged. setGold writes the balance on the server thread and syncs it, while
 * dropTickets takes tickets out of both the server and client inventories so the two agree.
 * Entity, sound and chat effects are checked through the lines the game writes to the log.
 */
package selbetor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.main.GameLog;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;

import selbetor.client.gui.GuiUniqueItemsScreen;
import selbetor.init.SelbeTorModItems;
import selbetor.network.SelbeTorModVariables;

/** The tickets and the four unique tools, used as a player uses them. */
class UniqueItemsTest {
	private Main game;

	@BeforeEach
	void startWorld() throws Exception {
		// A new game for each test, with the log cleared so each test reads only its own lines.
		game = new Main(List.of());
		GameLog.clear();
	}

	@Test
	void chooserGivesTheToolShownAboveEachButtonAndUsesUpTheTicket() {
		for (int i = 0; i < 4; i++) {
			// The ticket lands in the first free slot, i; each tool given takes the slot it leaves.
			act("give semji_net:unique_item_ticket", "select " + i, "useitem", "tick 3");
			GuiUniqueItemsScreen screen = assertInstanceOf(GuiUniqueItemsScreen.class, game.client.screen);
			// Read before clicking: the item in menu slot i is the tool displayed above button i.
			Item shown = screen.getMenu().slots.get(i).getItem().getItem();
			// The buttons are imagebutton_get, imagebutton_get1, imagebutton_get2 and
			// imagebutton_get3, so the first one has no number.
			act("click imagebutton_get" + (i == 0 ? "" : i));
			assertNull(game.client.screen);
			assertEquals(0, count(SelbeTorModItems.UNIQUE_ITEM_TICKET.get()));
			assertEquals(1, count(shown), "button " + i + " gives " + shown);
		}
		// Since each tool lands in slot i, this fixes what the four buttons give, in order:
		// DAMASCUS_STEEL_KATANA, LIGHTNING_BOW, MINERS_DREAM, ELDER_PIRATES_SHOVEL.
		assertEquals(List.of(SelbeTorModItems.DAMASCUS_STEEL_KATANA.get(), SelbeTorModItems.LIGHTNING_BOW.get(), SelbeTorModItems.MINERS_DREAM.get(), SelbeTorModItems.ELDER_PIRATES_SHOVEL.get()),
				List.of(item(0), item(1), item(2), item(3)));
	}

	@Test
	void chooserTradesATicketFor500Gold() {
		setGold(120);
		// imagebutton_get4, the fifth button, trades the ticket for gold: 120 + 500 = 620.
		act("give semji_net:unique_item_ticket", "useitem", "tick 3", "click imagebutton_get4");
		assertEquals(620, gold(game.serverPlayer()));
		// The client copy matching shows that the new balance was synced.
		assertEquals(620, gold(game.client.player));
		assertEquals(0, count(SelbeTorModItems.UNIQUE_ITEM_TICKET.get()));
		// No tool comes with the gold.
		assertEquals(0, count(SelbeTorModItems.DAMASCUS_STEEL_KATANA.get()));
	}

	@Test
	void chooserGivesNothingWhenNoTicketIsHeld() {
		// The ticket leaves the inventory while the chooser is open: neither a tool nor gold.
		act("give semji_net:unique_item_ticket", "useitem", "tick 3");
		// The ticket is removed while the chooser stays open, so the next click finds none held.
		dropTickets();
		act("click imagebutton_get");
		act("give semji_net:unique_item_ticket", "useitem", "tick 3");
		dropTickets();
		act("click imagebutton_get4");
		assertEquals(0, count(SelbeTorModItems.DAMASCUS_STEEL_KATANA.get()));
		// A fresh world starts at 0 gold here, so any reward from imagebutton_get4 would show.
		assertEquals(0, gold(game.serverPlayer()));
		assertFalse(GameLog.lines().stream().anyMatch(l -> l.contains("has been added")), GameLog.lines().toString());
	}

	@Test
	void goldTicketAdds1000GoldAndIsUsedUp() {
		setGold(250);
		// Two tickets are given and one use is made: 250 + 1000 = 1250, and one ticket is left, so
		// a use takes only one.
		act("give semji_net:gold_ticket 2", "useitem");
		assertEquals(1250, gold(game.serverPlayer()));
		assertEquals(1250, gold(game.client.player));
		assertEquals(1, count(SelbeTorModItems.GOLD_TICKET.get()));
	}

	@Test
	void premiumTicketUsedInHandPointsToThePremiumPageAndIsKept() {
		act("give semji_net:premium_upgrade_ticket", "useitem");
		assertTrue(GameLog.lines().stream().anyMatch(l -> l.startsWith("[chat]") && l.contains("SelbeTor Premium")), GameLog.lines().toString());
		// The ticket only points to a page in chat: it stays in the inventory, and Premiumlevel
		// stays at 0.
		assertEquals(1, count(SelbeTorModItems.PREMIUM_UPGRADE_TICKET.get()));
		assertEquals(0, game.serverPlayer().getData(SelbeTorModVariables.PLAYER_VARIABLES).Premiumlevel);
	}

	@Test
	void lightningBowDrawsOnlyWithArrowsAndItsArrowBringsFourBolts() {
		// With no arrows, even a full draw and release must spawn no entity at all.
		act("give semji_net:lightning_bow", "tick 1", "useitem", "tick 20", "release", "tick 5");
		assertFalse(GameLog.lines().stream().anyMatch(l -> l.startsWith("[entity]")), "no arrows, no shot");

		act("give minecraft:arrow 3", "tick 1", "useitem", "tick 10");
		ItemStack clientBow = game.client.player.getMainHandItem();
		var pulling = ItemProperties.getProperty(clientBow, ResourceLocation.parse("semji_net:lightning_bow_pulling"));
		// The pulling property is read on the client's copy of the bow: 10 ticks of drawing give
		// 0.5, so a full draw takes 20 ticks.
		assertEquals(0.5f, pulling.call(clientBow, game.client.level, game.client.player, 0), 1e-6);
		act("tick 10");
		assertEquals(1f, pulling.call(clientBow, game.client.level, game.client.player, 0), 1e-6);
		// Forty ticks give the arrow time to land and strike.
		act("release", "tick 40");
		// One arrow is spent: 3 - 1 = 2.
		assertEquals(2, count(Items.ARROW));
		assertEquals(1, GameLog.lines().stream().filter(l -> l.startsWith("[entity] semji_net:lightning_arrow")).count());
		// Keeps each bolt's position, the text from " at " onward, so the four strike points can
		// be compared.
		List<String> bolts = GameLog.lines().stream().filter(l -> l.startsWith("[entity] minecraft:lightning_bolt")).map(l -> l.substring(l.indexOf(" at "))).toList();
		assertEquals(4, bolts.size(), GameLog.lines().toString());
		assertEquals(1, bolts.stream().distinct().count(), "all four strike where the arrow landed: " + bolts);
	}

	@Test
	void katanaHitGivesWitherAndSlownessAndUseDashesForward() {
		act("give semji_net:damascus_steel_katana", "summon minecraft:pig 1.5 0 0.5", "attack");
		// The pig is found as the first entity whose toString starts with minecraft:pig.
		LivingEntity pig = (LivingEntity) game.server.overworld().getEntities().stream().filter(e -> e.toString().startsWith("minecraft:pig")).findFirst().orElseThrow();
		assertTrue(pig.hasEffect(MobEffects.WITHER));
		assertTrue(pig.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
		assertTrue(GameLog.lines().contains("[sound] semji_net:katanahit"), GameLog.lines().toString());

		act("useitem");
		var look = game.serverPlayer().getLookAngle();
		var motion = game.serverPlayer().getDeltaMovement();
		// x and z are twice the look vector's, and the length is exactly 2, so the dash follows
		// the look direction at speed 2.
		assertEquals(look.x * 2, motion.x, 1e-9);
		assertEquals(look.z * 2, motion.z, 1e-9);
		assertEquals(2, motion.length(), 1e-9);
		assertTrue(GameLog.lines().contains("[sound] semji_net:katanadash"), GameLog.lines().toString());
	}

	@Test
	void minersDreamSwitchesSilkTouchAndBreaksBedrockWithoutADrop() {
		// The first use adds Silk Touch at level 1, and the second use takes it off again.
		act("give semji_net:miners_dream", "useitem");
		var silkTouch = game.server.overworld().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SILK_TOUCH);
		assertEquals(1, game.serverPlayer().getMainHandItem().getEnchantmentLevel(silkTouch));
		act("useitem");
		assertEquals(0, game.serverPlayer().getMainHandItem().getEnchantmentLevel(silkTouch));

		BlockPos bedrock = new BlockPos(2, -1, 0);
		// Flag 3 sends the change to neighbours and to clients.
		game.server.runOnThread(() -> game.server.overworld().setBlock(bedrock, Blocks.BEDROCK.defaultBlockState(), 3));
		game.settle();
		// Using the tool on the bedrock, followed by one tick, must leave air.
		act("use 2 -1 0", "tick 1");
		assertTrue(game.server.overworld().getBlockState(bedrock).isAir());
		// Any ItemEntity in the world fails this check, so breaking the bedrock gives no drop.
		assertTrue(game.server.overworld().getEntities().stream().noneMatch(e -> e instanceof ItemEntity), "bedrock drops nothing");
	}

	@Test
	void elderPiratesShovelTurnsUpGoldInDirtButNotInStone() {
		act("give semji_net:elder_pirates_shovel");
		// 1 in 10 per dirt block: 300 blocks without a find has a chance of about 2e-14.
		for (int i = 0; i < 300; i++) {
			// Built inside the loop so the lambda captures an effectively final position; the dirt
			// is put back each round.
			BlockPos pos = new BlockPos(3, 0, 0);
			game.server.runOnThread(() -> game.server.overworld().setBlock(pos, Blocks.DIRT.defaultBlockState(), 3));
			// Each round digs the dirt at (3, 0, 0) and one other block at (4, -1, i), with a new
			// z each time.
			act("mine 3 0 0", "mine 4 -1 " + i);
		}
		List<String> drops = GameLog.lines().stream().filter(l -> l.startsWith("[entity] item")).toList();
		List<String> gold = drops.stream().filter(l -> l.contains("minecraft:gold_")).toList();
		assertFalse(gold.isEmpty());
		// 3.5 0.5 0.5 is the centre of the dirt block, so gold from any other block fails the
		// check.
		assertTrue(gold.stream().allMatch(l -> l.endsWith(" at 3.5 0.5 0.5")), "gold only where dirt was dug: " + gold);
	}

	private void act(String... lines) {
		// Only lines logged after this index are checked.
		int before = GameLog.lines().size();
		for (String line : lines)
			game.run(line);
		List<String> errors = GameLog.lines().subList(before, GameLog.lines().size()).stream().filter(l -> l.startsWith("[error]")).toList();
		assertEquals(List.of(), errors);
	}

	private void setGold(double gold) {
		game.server.runOnThread(() -> {
			ServerPlayer sp = game.serverPlayer();
			SelbeTorModVariables.PlayerVariables vars = sp.getData(SelbeTorModVariables.PLAYER_VARIABLES);
			vars.Bakiyealltin = gold;
			vars.syncPlayerVariables(sp);
		});
		game.settle();
	}

	private void dropTickets() {
		// A count of -1 removes every matching stack, and the crafting slots are passed as the
		// extra container that the call also searches.
		game.server.runOnThread(() -> game.serverPlayer().getInventory().clearOrCountMatchingItems(s -> s.getItem() == SelbeTorModItems.UNIQUE_ITEM_TICKET.get(), -1, game.serverPlayer().inventoryMenu.getCraftSlots()));
		// The client copy is cleared too, so the client does not still show the ticket.
		game.client.player.getInventory().clearOrCountMatchingItems(s -> s.getItem() == SelbeTorModItems.UNIQUE_ITEM_TICKET.get(), -1, game.client.player.inventoryMenu.getCraftSlots());
		game.settle();
	}

	/**
	 * Takes any Player, so the same helper reads both the server player and the client player.
	 */
	private static double gold(net.minecraft.world.entity.player.Player player) {
		return player.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin;
	}

	private int count(Item item) {
		return game.serverPlayer().getInventory().countItem(item);
	}

	private Item item(int slot) {
		return game.serverPlayer().getInventory().getItem(slot).getItem();
	}
}
