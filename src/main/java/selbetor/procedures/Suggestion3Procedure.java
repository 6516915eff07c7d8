/*
 * Returns the entity's suggestion3 player variable unchanged, or an empty string when the entity
 * is null.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class Suggestion3Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).suggestion3);
	}
}
