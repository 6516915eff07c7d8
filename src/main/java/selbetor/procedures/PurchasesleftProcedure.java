/*
 * Returns Purchaseleft as whole-number text. DecimalFormat rounds half-even, so 7.5 would print as
 * "8". A null entity gives an empty string.
 */
package selbetor.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class PurchasesleftProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (new DecimalFormat("##")).format((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Purchaseleft);
	}
}
