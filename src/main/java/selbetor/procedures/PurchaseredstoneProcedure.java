/*
 * Returns purchaseredstone formatted with no decimals or grouping, for example 16 becomes "16". A
 * null entity yields an empty string.
 */
package selbetor.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class PurchaseredstoneProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (new DecimalFormat("##")).format((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).purchaseredstone);
	}
}
