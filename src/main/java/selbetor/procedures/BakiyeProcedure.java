/*
 * Shows the Bakiye player variable rounded to a whole number by pattern "##", e.g. 12.7 gives "13
 * Semji Coin"; null gives "".
 */
package selbetor.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class BakiyeProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##").format((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiye) + " Semji Coin";
	}
}
