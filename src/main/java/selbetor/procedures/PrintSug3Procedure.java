/*
 * Sends suggestion3 into the player's open menu under the key "oyuncuisim" with id 0. This happens
 * only when the text is non-empty and the menu is a MenuAccessor.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import selbetor.init.SelbeTorModMenus;
import selbetor.network.SelbeTorModVariables;

public class PrintSug3Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Short-circuiting means _player and _menu are bound only when the suggestion is non-empty
		// and both instanceof tests pass.
		if (!(((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).suggestion3).equals("")) && entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
			_menu.sendMenuStateUpdate(_player, 0, "oyuncuisim", (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).suggestion3, true);
	}
}
