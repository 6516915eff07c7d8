/*
 * Sets the entity's vehiclecolor player variable to "aqua" and then calls syncPlayerVariables,
 * while a null entity returns with nothing changed.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class SetAquaProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
			_vars.vehiclecolor = "aqua";
			_vars.syncPlayerVariables(entity);
		}
	}
}
