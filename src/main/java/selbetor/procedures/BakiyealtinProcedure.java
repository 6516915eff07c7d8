/*
 * Shows the Bakiyealltin player variable rounded to a whole number by pattern "##", e.g. 12.7
 * gives "13 Gold"; null gives "".
 */
package selbetor.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class BakiyealtinProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##").format((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin) + " Gold";
	}
}
