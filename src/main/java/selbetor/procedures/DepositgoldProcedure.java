package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;

import selbetor.init.SelbeTorModMenus;
import selbetor.network.SelbeTorModVariables;

/**
 * Bank deposit: takes the number of gold ingots typed in the bank's "miktar" box from the
 * inventory and adds it to Bakiyealltin. Only a whole number above 0, and only when the player
 * carries at least that many ingots; otherwise nothing moves.
 */
public class DepositgoldProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Unparseable text, an empty box included, reads as 0 and is then rejected. "NaN" also
		// fails the check below, and "Infinity" fails the count.
		double miktar = new Object() {
			double convert(String s) {
				try {
					return Double.parseDouble(s.trim());
				} catch (Exception e) {
				}
				return 0;
			}
		}.convert(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu ? _menu.getMenuState(0, "miktar", "") : "");
		// whole numbers only (the guide: golds cannot be fractions)
		if (miktar > 0 && miktar == Math.floor(miktar) && entity instanceof Player _player) {
			// A max count of 0 only counts the ingots, so nothing is taken unless all of them are there.
			if (_player.getInventory().clearOrCountMatchingItems(p -> p.getItem() == Items.GOLD_INGOT, 0, _player.inventoryMenu.getCraftSlots()) >= miktar) {
				// Removes exactly miktar ingots, crafting grid included. For example, typing "3"
				// while carrying 5 leaves 2.
				_player.getInventory().clearOrCountMatchingItems(p -> p.getItem() == Items.GOLD_INGOT, (int) miktar, _player.inventoryMenu.getCraftSlots());
				{
					SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
					// The balance grows only after the ingots have been taken.
					_vars.Bakiyealltin = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin + miktar;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
	}
}
