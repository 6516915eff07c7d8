/*
 * Returns true only when the entity's Chickenpos equals 2; a null entity or any other value gives
 * false.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class Chicken2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Chickenpos == 2) {
			return true;
		}
		return false;
	}
}
