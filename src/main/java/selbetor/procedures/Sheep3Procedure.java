/*
 * Returns true only when the entity's Sheeppos player variable is exactly 3, and false otherwise
 * or for null.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class Sheep3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Sheeppos == 3) {
			return (true);
		}
		return (false);
	}
}
