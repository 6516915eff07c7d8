package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class Ball24Procedure {
	/**
	 * True only when Ballpos is exactly 24. False for a null entity.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// An exact == match, so any Ballpos other than 24 returns false.
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 24) {
			return true;
		}
		return false;
	}
}
