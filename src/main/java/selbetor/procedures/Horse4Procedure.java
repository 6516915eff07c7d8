/*
 * Returns true only when the entity's PLAYER_VARIABLES Horsepos equals 4; a null entity returns
 * false.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class Horse4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Horsepos == 4) {
			return true;
		}
		return false;
	}
}
