/*
 * Reports whether a mod with id "apotheosis" is loaded.
 */
package selbetor.procedures;

import net.neoforged.fml.ModList;

public class ReturnapotheosisProcedure {
	public static boolean execute() {
		if (ModList.get().isLoaded("apotheosis")) {
			return true;
		}
		return false;
	}
}
