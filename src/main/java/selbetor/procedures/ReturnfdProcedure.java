/*
 * Reports whether a mod with id "farmersdelight" is loaded.
 */
package selbetor.procedures;

import net.neoforged.fml.ModList;

public class ReturnfdProcedure {
	public static boolean execute() {
		if (ModList.get().isLoaded("farmersdelight")) {
			return true;
		}
		return false;
	}
}
