/*
 * Resets four player variables: casing goes to 0, and racing, spinning and lotting go to false.
 * Each change is synced separately.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class FixgamebugsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
			// A casing of 0 makes CaseclosedProcedure return true and CaseopenProcedure return
			// false.
			_vars.casing = 0;
			_vars.syncPlayerVariables(entity);
		}
		{
			SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
			_vars.racing = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
			_vars.spinning = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
			_vars.lotting = false;
			_vars.syncPlayerVariables(entity);
		}
	}
}
