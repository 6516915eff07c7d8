/*
 * Returns the given entity unchanged; a null argument yields null.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

public class PlayerreturnProcedure {
	public static Entity execute(Entity entity) {
		if (entity == null)
			return null;
		return entity;
	}
}
