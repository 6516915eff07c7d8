/*
 * Reports whether a mod with id "mekanism" is loaded.
 */
package selbetor.procedures;

import net.neoforged.fml.ModList;

public class ReturnmekanismProcedure {
	public static boolean execute() {
		if (ModList.get().isLoaded("mekanism")) {
			return true;
		}
		return false;
	}
}
