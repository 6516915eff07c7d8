/*
 * Raises the entity's Premiumlevel player variable by one and then calls syncPlayerVariables,
 * while a null entity returns unchanged.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class UpProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
			// The current value is read from the same attachment and then incremented, so a level
			// of 2 becomes 3.
			_vars.Premiumlevel = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Premiumlevel + 1;
			_vars.syncPlayerVariables(entity);
		}
	}
}
