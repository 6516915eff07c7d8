/*
 * Reports whether an entity's stored vehicle colour is exactly "red". A null entity returns false.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class RedconProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The String.equals check is case-sensitive, so only lowercase "red" matches.
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).vehiclecolor.equals("red")) {
			return true;
		}
		return false;
	}
}
