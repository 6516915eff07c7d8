/*
 * Returns true only when the entity's PLAYER_VARIABLES okpos equals 4; a null entity returns
 * false.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class Lotto4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).okpos == 4) {
			return true;
		}
		return false;
	}
}
