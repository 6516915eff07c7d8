/*
 * Returns true only when casing is exactly 2; values 0 and 1 satisfy CaseclosedProcedure instead,
 * and a null entity gives false.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class CaseopenProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).casing == 2) {
			return true;
		}
		return false;
	}
}
