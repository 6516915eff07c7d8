package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class Ball9Procedure {
	/**
	 * True only when Ballpos is exactly 9. False for a null entity.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 9) {
			return true;
		}
		return false;
	}
}
