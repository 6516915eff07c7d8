/*
 * Lowers the entity's Premiumlevel by exactly one and syncs it, so 3 becomes 2; a null entity
 * leaves everything unchanged.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class DownProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
			_vars.Premiumlevel = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Premiumlevel - 1;
			_vars.syncPlayerVariables(entity);
		}
	}
}
