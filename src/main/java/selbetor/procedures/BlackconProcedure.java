/*
 * Returns true only when the entity's vehiclecolor player variable equals "black" exactly (the
 * match is case-sensitive); a null entity gives false.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class BlackconProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).vehiclecolor.equals("black")) {
			return true;
		}
		return false;
	}
}
