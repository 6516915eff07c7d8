/*
 * Builds a new Pig for the given world without adding it there, or returns null when the accessor
 * isn't a Level.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class PigProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _lvl ? new Pig(EntityType.PIG, _lvl) : null;
	}
}
