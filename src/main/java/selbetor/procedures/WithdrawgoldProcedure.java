package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import selbetor.init.SelbeTorModMenus;
import selbetor.network.SelbeTorModVariables;

/**
 * Bank withdrawal: takes the amount typed in the bank's "miktar" box from Bakiyealltin and gives
 * that many gold ingots. Only a whole number above 0, and only when the balance covers it;
 * otherwise nothing moves.
 */
public class WithdrawgoldProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Missing or unparseable text counts as 0 and is refused below; "NaN" is refused too,
		// since NaN > 0 is false.
		double miktar = new Object() {
			double convert(String s) {
				try {
					// Trimmed, so " 3 " reads as 3; "1.5" parses but fails the whole-number check.
					return Double.parseDouble(s.trim());
				} catch (Exception e) {
				}
				return 0;
			}
		}.convert(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu ? _menu.getMenuState(0, "miktar", "") : "");
		// whole numbers only (the guide: golds cannot be fractions)
		if (miktar > 0 && miktar == Math.floor(miktar) && (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin >= miktar) {
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.Bakiyealltin = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin - miktar;
				_vars.syncPlayerVariables(entity);
			}
			if (entity instanceof Player _plr) {
				// Given in stacks of at most 64, so a large amount does not make oversized stacks;
				// what does not fit is dropped at the player.
				long left = (long) miktar;
				// Example: 130 gives stacks of 64, 64 and 2.
				while (left > 0) {
					ItemStack _setstack = new ItemStack(Items.GOLD_INGOT).copy();
					// The min keeps the count at 64 or less, so the int cast cannot overflow even
					// for a huge amount.
					_setstack.setCount((int) Math.min(left, _setstack.getMaxStackSize()));
					left = left - _setstack.getCount();
					ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
				}
			}
		}
	}
}
