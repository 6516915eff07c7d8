/*
 * Returns true only when the entity's PLAYER_VARIABLES Horsepos equals 5; a null entity returns
 * false.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class Horse5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Horsepos == 5) {
			return true;
		}
		return false;
	}
}
