/*
 * Sets the world-level flag Pccrafted to true in the shared map variables and syncs them, whatever
 * its previous value.
 */
package selbetor.procedures;

import net.minecraft.world.level.LevelAccessor;

import selbetor.network.SelbeTorModVariables;

public class BilgisayarBlockAddedProcedure {
	public static void execute(LevelAccessor world) {
		{
			SelbeTorModVariables.MapVariables _mapvars = SelbeTorModVariables.MapVariables.get(world);
			_mapvars.Pccrafted = true;
			_mapvars.syncData(world);
		}
	}
}
