/*
 * Exchanges Bakiyealltin for Bakiye at the world-wide Fiyat price, using the amount typed in the
 * open menu's "Adet" field. The field is read and parsed three times: once for the balance check
 * and once for each balance update.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

import selbetor.init.SelbeTorModMenus;
import selbetor.network.SelbeTorModVariables;

public class CoinAlProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// the amount comes from the menu's "Adet" field; text that is not a number, or a negative amount, counts as 0
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin >= (SelbeTorModVariables.MapVariables.get(world).Fiyat) * Math.round(new Object() {
			// A non-player, or a player whose open menu is not a MenuAccessor, yields an empty
			// string; it fails to parse and gives an amount of 0.
			public double convert(String s) {
				try {
					return Math.max(0, Double.parseDouble(s.trim()));
				} catch (Exception e) {
				}
				return 0;
			}
		}.convert((entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu ? _menu.getMenuState(0, "Adet", "") : "")))) {
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// Continuing the example, a Bakiyealltin of 100 becomes 40.
				_vars.Bakiyealltin = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin - (SelbeTorModVariables.MapVariables.get(world).Fiyat) * Math.round(new Object() {
					public double convert(String s) {
						try {
							return Math.max(0, Double.parseDouble(s.trim()));
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert((entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu ? _menu.getMenuState(0, "Adet", "") : "")));
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// Bakiye grows by the rounded amount alone, here 3, not by the cost.
				_vars.Bakiye = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiye + Math.round(new Object() {
					public double convert(String s) {
						try {
							return Math.max(0, Double.parseDouble(s.trim()));
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert((entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu ? _menu.getMenuState(0, "Adet", "") : "")));
				_vars.syncPlayerVariables(entity);
			}
			// This is reached only after both balances change. An amount of 0 also passes the
			// check and arrives here with nothing changed.
			PlaybuyclientsideProcedure.execute(world, entity);
		}
	}
}
