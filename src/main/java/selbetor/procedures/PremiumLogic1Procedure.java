/*
 * Reports whether the entity's Premiumlevel player variable is exactly 1; a null entity gives
 * false.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class PremiumLogic1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Premiumlevel == 1) {
			return true;
		}
		return false;
	}
}
