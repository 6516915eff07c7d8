/*
 * Returns true only when the entity's Cowpos equals 6; a null entity or any other value gives
 * false.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class Cow6Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Cowpos == 6) {
			return true;
		}
		return false;
	}
}
