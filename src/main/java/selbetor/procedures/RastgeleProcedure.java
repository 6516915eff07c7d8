/*
 * Applies a one-off random change to the shared coin price whenever execute is called, with no
 * dimension or time gate. It rolls a local random number, sets Carpan from a single table and
 * syncs it, then in queued work multiplies Fiyat and notifies players who carry a phone and have
 * notifications on. Its table differs from the timed updater: the reset chance is 0.5% and the top
 * outcome is ×5.
 */
package selbetor.procedures;

import java.text.DecimalFormat;
import java.util.ArrayList;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

import selbetor.SelbeTorMod;
import selbetor.init.SelbeTorModItems;
import selbetor.network.SelbeTorModVariables;

public class RastgeleProcedure {
	public static void execute(LevelAccessor world) {
		double rastgele = 0;
		// Unlike the timed updater, the roll stays in a local variable and is never stored in the
		// map variables.
		rastgele = Math.random();
		// Cumulative thresholds give: 0.5% reset to 51, 4.5% ×0.5, 10% ×0.7, 15% ×0.8, 20% ×0.9,
		// 20% ×1.1, 15% ×1.2, 10% ×1.5, 4% ×2 and 1% ×5.
		if (rastgele < 0.005) {
			SelbeTorModVariables.MapVariables.get(world).Carpan = 50 / SelbeTorModVariables.MapVariables.get(world).Fiyat;
			SelbeTorModVariables.MapVariables.get(world).syncData(world);
		} else if (rastgele < 0.05) {
			SelbeTorModVariables.MapVariables.get(world).Carpan = 0.5;
			SelbeTorModVariables.MapVariables.get(world).syncData(world);
		} else if (rastgele < 0.15) {
			SelbeTorModVariables.MapVariables.get(world).Carpan = 0.7;
			SelbeTorModVariables.MapVariables.get(world).syncData(world);
		} else if (rastgele < 0.3) {
			SelbeTorModVariables.MapVariables.get(world).Carpan = 0.8;
			SelbeTorModVariables.MapVariables.get(world).syncData(world);
		} else if (rastgele < 0.5) {
			SelbeTorModVariables.MapVariables.get(world).Carpan = 0.9;
			SelbeTorModVariables.MapVariables.get(world).syncData(world);
		} else if (rastgele < 0.7) {
			SelbeTorModVariables.MapVariables.get(world).Carpan = 1.1;
			SelbeTorModVariables.MapVariables.get(world).syncData(world);
		} else if (rastgele < 0.85) {
			SelbeTorModVariables.MapVariables.get(world).Carpan = 1.2;
			SelbeTorModVariables.MapVariables.get(world).syncData(world);
		} else if (rastgele < 0.95) {
			SelbeTorModVariables.MapVariables.get(world).Carpan = 1.5;
			SelbeTorModVariables.MapVariables.get(world).syncData(world);
		} else if (rastgele < 0.99) {
			SelbeTorModVariables.MapVariables.get(world).Carpan = 2;
			SelbeTorModVariables.MapVariables.get(world).syncData(world);
		} else {
			// For example, Fiyat 40 with a roll of 0.995 gives Carpan 5, and the price becomes
			// floor(200)+1 = 201.
			SelbeTorModVariables.MapVariables.get(world).Carpan = 5;
			SelbeTorModVariables.MapVariables.get(world).syncData(world);
		}
		// Carpan is written and synced right away, but the price change is queued with delay 2.
		// The queued code reads Carpan back from the map variables when it runs.
		SelbeTorMod.queueServerWork(2, () -> {
			// Same rounding as the timed updater: floor of price times multiplier, plus 1.
			SelbeTorModVariables.MapVariables.get(world).Fiyat = Math.floor(SelbeTorModVariables.MapVariables.get(world).Fiyat * SelbeTorModVariables.MapVariables.get(world).Carpan) + 1;
			SelbeTorModVariables.MapVariables.get(world).syncData(world);
			// A second delay of 2 runs the notification after the new price has been written and
			// synced.
			SelbeTorMod.queueServerWork(2, () -> {
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					if (hasEntityInInventory(entityiterator, new ItemStack(SelbeTorModItems.PHONE.get()))) {
						if ((entityiterator.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Notification) {
							if (entityiterator instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(
										Component.literal(("\u00a76[SemjiNance] \u00a7f SemjiCoin price is updated. New rate: \u00a7a1 Semji Coin= \u00a76"
												+ new DecimalFormat("##").format(SelbeTorModVariables.MapVariables.get(world).Fiyat) + " Gold!")),
										false);
						}
					}
				}
			});
		});
	}

	/**
	 * Matches any non-empty stack with the same item type, whatever its count or data. Non-players
	 * always give false.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player player)
			return player.getInventory().contains(stack -> !stack.isEmpty() && ItemStack.isSameItem(stack, itemstack));
		return false;
	}
}
