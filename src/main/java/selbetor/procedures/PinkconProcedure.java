/*
 * Reports whether the entity's vehiclecolor player variable is exactly "pink", case-sensitive; a
 * null entity gives false.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class PinkconProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).vehiclecolor.equals("pink")) {
			return true;
		}
		return false;
	}
}
