package selbetor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import selbetor.init.SelbeTorModItems;
import selbetor.network.SelbeTorModVariables;

/**
 * The upgrade button of the premium upgrade page. Below the highest level (4), a player carrying a
 * premium upgrade ticket uses one and goes straight to level 4; otherwise the fee shown for the
 * current level (1000, 1500, 2000 or 2500 gold for levels 0 to 3) is paid and the level rises by
 * one. Either way the shop allowances are then set for the new level. At level 4 nothing happens.
 */
public class PremiumUpgradeProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The screen hides the button at level 4, but the level is checked again here.
		if (!PremiumLogicNot4Procedure.execute(entity))
			return;
		// A ticket is used before any fee: a player holding one goes to level 4 from any lower
		// level and pays nothing, whatever the balance.
		if (entity instanceof Player _playerHasItem ? _playerHasItem.getInventory().contains(new ItemStack(SelbeTorModItems.PREMIUM_UPGRADE_TICKET.get())) : false) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(SelbeTorModItems.PREMIUM_UPGRADE_TICKET.get());
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.Premiumlevel = 4;
				_vars.syncPlayerVariables(entity);
			}
			// Runs after the level is stored, so the allowances are set for level 4.
			PurshasegiveProcedure.execute(entity);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("§5[SelbeTor Premium] §fYour premium upgrade ticket made you a §5\"Professional Gambler\"§f!"), false);
			return;
		}
		// -1 means no fee was found. The checks run from level 0 upwards, and the first match sets
		// the fee.
		double fee = -1;
		if (PremiumLogic0Procedure.execute(entity)) {
			fee = 1000;
		} else if (PremiumLogic1Procedure.execute(entity)) {
			fee = 1500;
		} else if (PremiumLogic2Procedure.execute(entity)) {
			fee = 2000;
		} else if (PremiumLogic3Procedure.execute(entity)) {
			fee = 2500;
		}
		// Levels outside 0 to 3 have no fee and cannot be bought.
		if (fee < 0)
			return;
		// A balance equal to the fee is enough: 1000 at level 0 leaves 0 and reaches level 1.
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin >= fee) {
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.Bakiyealltin = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin - fee;
				_vars.syncPlayerVariables(entity);
			}
			// The message is built after UpProcedure, so it names the new level.
			UpProcedure.execute(entity);
			PurshasegiveProcedure.execute(entity);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("§5[SelbeTor Premium] §fYou are now a §5\"" + PremiumlevelProcedure.execute(entity).trim() + "\"§f!"), false);
		} else {
			// When the balance is short, nothing is taken and the level stays.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("§5[SelbeTor Premium] §cInsufficient balance!"), false);
		}
	}
}
