/*
 * Shows the world's Fiyat as a whole number followed by " Gold"; for example, 12.7 is shown as "13
 * Gold".
 */
package selbetor.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.level.LevelAccessor;

import selbetor.network.SelbeTorModVariables;

public class CoinFiyatProcedure {
	public static String execute(LevelAccessor world) {
		return new DecimalFormat("##").format((SelbeTorModVariables.MapVariables.get(world).Fiyat)) + " Gold";
	}
}
