/*
 * True only when the entity's PLAYER_VARIABLES vehiclecolor equals "lime" exactly, case included;
 * a null entity returns false.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class LimeconProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).vehiclecolor.equals("lime")) {
			return true;
		}
		return false;
	}
}
