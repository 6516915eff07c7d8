/*
 * Returns true when casing is 0 or 1, the complement of CaseopenProcedure's test for 2; a null
 * entity gives false.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class CaseclosedProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).casing == 0 || (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).casing == 1) {
			return true;
		}
		return false;
	}
}
