/*
 * Given an entity and the item stack it used, sends a player two chat lines about premium tiers,
 * then puts that item on a cooldown.
 */
package selbetor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PremiumUpgradeTicketRightclickedProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Both lines are sent only on the server side, and to chat because the overlay flag is
		// false.
		if ((entity instanceof Player _player && !_player.level().isClientSide()))
			_player.displayClientMessage(Component.literal(
					"§4[SemjiCasino]:§fVisit §5\"SelbeTor Premium\"§f to get the highest premium level."), false);
		if ((entity instanceof Player _player && !_player.level().isClientSide()))
			_player.displayClientMessage(Component.literal(
					"§fIf you already are a §5\"Professional Gambler\"§f tier member, you can get §6500 Gold§f instead "),
					false);
		// The cooldown is keyed by item type, not by this stack, so every stack of the item is
		// blocked for 100 ticks (5 seconds at 20 ticks per second).
		if (entity instanceof Player _player)
			_player.getCooldowns().addCooldown(itemstack.getItem(), 100);
	}
}
