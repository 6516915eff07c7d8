package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

/**
 * Returns true only when the player variable vehiclecolor equals "green". A null entity gives
 * false.
 */
public class GreenconProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// vehiclecolor is the receiver of equals, so a null vehiclecolor would throw here.
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).vehiclecolor).equals("green")) {
			return true;
		}
		return false;
	}
}
