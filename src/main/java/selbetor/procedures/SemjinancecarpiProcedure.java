package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * The X of the coin exchange, bank and phone shop pages: closes the open page.
 */
public class SemjinancecarpiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A null or non-player entity is ignored; only players have a page closed.
		if (entity instanceof Player _player)
			_player.closeContainer();
	}
}
