/*
 * Returns true only when the entity's vehiclecolor player variable equals "aqua"; a null entity
 * gives false.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class AquaconProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).vehiclecolor.equals("aqua")) {
			return true;
		}
		return false;
	}
}
