/*
 * Returns purchaseapot as display text with no decimal places or grouping, so a stored 4 shows as
 * "4". A null entity gives an empty string.
 */
package selbetor.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class PurchaseapotProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (new DecimalFormat("##")).format((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).purchaseapot);
	}
}
