/*
 * Builds a new Sheep bound to the given level without adding it to the world, or returns null when
 * the accessor is not a Level.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SheepProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new Sheep(EntityType.SHEEP, _level) : null;
	}
}
