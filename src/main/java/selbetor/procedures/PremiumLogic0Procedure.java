/*
 * Reports whether the entity's Premiumlevel player variable is exactly 0; a null entity gives
 * false, not true.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class PremiumLogic0Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Premiumlevel == 0) {
			return true;
		}
		return false;
	}
}
