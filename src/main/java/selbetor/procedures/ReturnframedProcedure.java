/*
 * Reports whether a mod with id "framedblocks" is loaded.
 */
package selbetor.procedures;

import net.neoforged.fml.ModList;

public class ReturnframedProcedure {
	public static boolean execute() {
		if (ModList.get().isLoaded("framedblocks")) {
			return true;
		}
		return false;
	}
}
