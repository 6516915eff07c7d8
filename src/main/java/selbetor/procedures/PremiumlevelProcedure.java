/*
 * Maps the entity's Premiumlevel player variable to a tier title. Levels 1 to 4 each give a fixed
 * name, and any other value, including 0, gives "No premium membership". A null entity gives an
 * empty string.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class PremiumlevelProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Premiumlevel == 1) {
			return "Rookie investor ";
		}
		if (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Premiumlevel == 2) {
			return "Experienced investor";
		}
		if (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Premiumlevel == 3) {
			return "Serious MoneyLover";
		}
		if (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Premiumlevel == 4) {
			return "Professional Gambler";
		}
		return "No premium membership";
	}
}
