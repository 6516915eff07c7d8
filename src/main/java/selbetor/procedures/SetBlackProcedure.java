/*
 * Sets the entity's vehiclecolor player variable to "black" and then calls syncPlayerVariables,
 * while a null entity returns with nothing changed.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class SetBlackProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
			_vars.vehiclecolor = "black";
			_vars.syncPlayerVariables(entity);
		}
	}
}
