package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * The X button of every shop page: closes the page. The menu's removed() then runs its closed
 * procedure, which clears the shop's stock.
 */
public class YemekcarpiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only players have a page to close; other entities are ignored.
		if (entity instanceof Player _player)
			_player.closeContainer();
	}
}
