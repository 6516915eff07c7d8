/*
 * Returns the entity's display name after a formatting code, or "" for null.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

public class IsimgenelProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "\u00a7a" + entity.getDisplayName().getString();
	}
}
