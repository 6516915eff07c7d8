package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class Ball8Procedure {
	/**
	 * True only when Ballpos is exactly 8. False for a null entity.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 8) {
			return true;
		}
		return false;
	}
}
