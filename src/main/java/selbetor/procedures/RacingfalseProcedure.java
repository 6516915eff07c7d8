package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

/**
 * The result is true when the racing flag is false. It is false when the flag is true or the
 * entity is null.
 */
public class RacingfalseProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).racing;
	}
}
