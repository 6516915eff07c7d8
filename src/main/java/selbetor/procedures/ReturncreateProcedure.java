/*
 * Reports whether a mod with id "create" is loaded.
 */
package selbetor.procedures;

import net.neoforged.fml.ModList;

public class ReturncreateProcedure {
	public static boolean execute() {
		if (ModList.get().isLoaded("create")) {
			return true;
		}
		return false;
	}
}
