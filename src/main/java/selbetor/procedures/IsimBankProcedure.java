/*
 * Builds the bank greeting followed by a formatting code and the entity's display name; null gives
 * "".
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

public class IsimBankProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "Welcome to SemjiBank, dear \u00a7a" + entity.getDisplayName().getString();
	}
}
