/*
 * Builds the greeting with a formatting code before the entity's display name; null gives "".
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

public class IsimProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "Welcome to SemjiNance dear \u00a7a " + entity.getDisplayName().getString();
	}
}
