/*
 * Reports whether the entity's Pigpos player variable equals 3; a null entity gives false.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class Pig3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos == 3)) {
			return true;
		}
		return false;
	}
}
