/*
 * Drives a shared coin price that is recalculated four times per in-game day on the server. The
 * tick handler and the public entry both funnel into one private method. It checks the overworld,
 * the Pccrafted flag and the time of day, then queues the update. The update stores a random roll,
 * picks a multiplier Carpan from a probability table chosen by the current price Fiyat, and
 * rewrites Fiyat. A second queued step messages each player who carries the phone item and has
 * notifications on. Roll, multiplier and price all live in the world's map variables and are
 * re-synced after each write.
 */
package selbetor.procedures;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

import selbetor.SelbeTorMod;
import selbetor.init.SelbeTorModItems;
import selbetor.network.SelbeTorModVariables;

@EventBusSubscriber
public class RandomcoinpriceProcedure {
	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		// Runs after every level tick of every loaded level, so the dimension and time checks in
		// execute do all the filtering.
		execute(event, event.getLevel());
	}

	/**
	 * Entry for callers with no event; it takes the same gated path as the tick handler.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	/**
	 * The time check matches exact ticks (day time modulo 24000 equal to 20, 6020, 12020 or
	 * 18020), so each checkpoint fires once. A time jump that skips one of those ticks skips that
	 * update. A LevelAccessor that is neither a Level nor a WorldGenLevel is treated as the
	 * overworld.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world) {
		// Price updates four times per in-game day, in the overworld only
		if ((world instanceof Level _lvl ? _lvl.dimension()
				: world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.OVERWORLD
				&& SelbeTorModVariables.MapVariables.get(world).Pccrafted && !world.isClientSide()
				&& (world.dayTime() % 24000 == (20) || world.dayTime() % 24000 == (6020) || world.dayTime() % 24000 == (12020) || world.dayTime() % 24000 == (18020))) {
			// The price work is handed to SelbeTorMod.queueServerWork with a delay of 2 instead of
			// running inside the tick check.
			SelbeTorMod.queueServerWork(2, () -> {
				// The roll is kept in the map variables, and every band below reads that stored
				// value, so one update uses one random number.
				SelbeTorModVariables.MapVariables.get(world).randomcoin = Math.random();
				SelbeTorModVariables.MapVariables.get(world).syncData(world);
				// Band 10 to under 150. Cumulative thresholds give: 1% reset, 4% ×0.5, 10% ×0.7,
				// 15% ×0.8, 20% ×0.9, 20% ×1.1, 15% ×1.2, 10% ×1.5, 4% ×2 and 1% ×2.2.
				if (SelbeTorModVariables.MapVariables.get(world).Fiyat >= 10 && SelbeTorModVariables.MapVariables.get(world).Fiyat < 150) {
					if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.01) {
						// Choosing Carpan as 50/Fiyat makes the product 50 whatever the price, so
						// this outcome resets the price to 51. For example, Fiyat 120 gives Carpan
						// 0.4166…, then floor(50)+1 = 51.
						SelbeTorModVariables.MapVariables.get(world).Carpan = 50 / SelbeTorModVariables.MapVariables.get(world).Fiyat;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.05) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 0.5;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.15) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 0.7;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.3) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 0.8;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.5) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 0.9;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.7) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 1.1;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.85) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 1.2;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.95) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 1.5;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.99) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 2;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 2.2;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					}
				}
				// These bands are separate if statements, not else-ifs, and each one reads Fiyat
				// before it is changed below. So exactly one band applies per update, and a
				// new band takes effect only on the next update.
				if (SelbeTorModVariables.MapVariables.get(world).Fiyat >= 150 && SelbeTorModVariables.MapVariables.get(world).Fiyat < 300) {
					// Band 150 to under 300 leans downward: 1% reset to about 221, 7% ×0.5, 12%
					// ×0.7, 17% ×0.8, 23% ×0.9, 15% ×1.1, 15% ×1.2, 9% ×1.5 and 1% ×2.
					if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.01) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 220 / SelbeTorModVariables.MapVariables.get(world).Fiyat;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.08) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 0.5;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.2) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 0.7;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.37) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 0.8;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.6) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 0.9;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.75) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 1.1;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.9) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 1.2;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.99) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 1.5;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 2;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					}
				}
				// No upper bound, so every price from 300 up uses this table, with smaller rises
				// capped at ×1.3. A 1% reset to about 331 and a 7% chance of ×0.6 pull large
				// prices back.
				if (SelbeTorModVariables.MapVariables.get(world).Fiyat >= 300) {
					if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.01) {
						// For example, Fiyat 500 gives Carpan 0.66, and the price becomes
						// floor(330)+1 = 331.
						SelbeTorModVariables.MapVariables.get(world).Carpan = 330 / SelbeTorModVariables.MapVariables.get(world).Fiyat;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.08) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 0.6;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.2) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 0.7;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.37) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 0.8;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.6) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 0.9;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.75) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 1.1;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.9) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 1.2;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.99) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 1.25;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 1.3;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					}
				}
				// Prices under 10 get their own table with a 20% chance of ×1 (no change before
				// the +1) and rises up to ×2.2. The 1% reset sets Carpan to 10/Fiyat, which yields
				// 11.
				if (SelbeTorModVariables.MapVariables.get(world).Fiyat < 10) {
					if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.01) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 10 / SelbeTorModVariables.MapVariables.get(world).Fiyat;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.05) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 0.7;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.15) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 0.8;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.3) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 0.9;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.5) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 1;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.7) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 1.25;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.85) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 1.5;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.95) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 1.7;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else if (SelbeTorModVariables.MapVariables.get(world).randomcoin < 0.99) {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 2;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					} else {
						SelbeTorModVariables.MapVariables.get(world).Carpan = 2.2;
						SelbeTorModVariables.MapVariables.get(world).syncData(world);
					}
				}
				// Floors the product and adds 1, so the price stays a whole number. For a
				// non-negative product it never drops below 1. Examples: 100 × 1.1 gives
				// floor(110.00000000000001)+1 = 111, and 1 × 0.7 gives floor(0.7)+1 = 1.
				SelbeTorModVariables.MapVariables.get(world).Fiyat = Math.floor(SelbeTorModVariables.MapVariables.get(world).Fiyat * SelbeTorModVariables.MapVariables.get(world).Carpan) + 1;
				SelbeTorModVariables.MapVariables.get(world).syncData(world);
				// Queued again with delay 2 after the price is written and synced, so the message
				// reads the new Fiyat.
				SelbeTorMod.queueServerWork(2, () -> {
					// Iterates over a copy of the player list, so changes to the live list during
					// the loop do not affect it.
					for (Entity entityiterator : new ArrayList<>(world.players())) {
						// isSameItem compares only the item type, so a phone stack of any size or
						// with any data counts.
						if (hasEntityInInventory(entityiterator, new ItemStack(SelbeTorModItems.PHONE.get()))) {
							// Players can turn these messages off through the Notification flag in
							// their attached player variables.
							if ((entityiterator.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Notification) {
								// Messages are sent only from the server-side copy of the player.
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal(("\u00a76[SemjiNance] \u00a7f SemjiCoin price is updated. New rate: \u00a7a1 Semji Coin= \u00a76"
											+ new DecimalFormat("##").format(SelbeTorModVariables.MapVariables.get(world).Fiyat) + " Gold!")), false);
							}
						}
					}
				});
			});
		}
	}

	/**
	 * Scans the whole player inventory for a non-empty stack of the same item type as itemstack.
	 * Entities that are not players always give false.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player player)
			return player.getInventory().contains(stack -> !stack.isEmpty() && ItemStack.isSameItem(stack, itemstack));
		return false;
	}
}
