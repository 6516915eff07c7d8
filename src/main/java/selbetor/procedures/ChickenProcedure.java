/*
 * Builds a new Chicken for the given Level without adding it to the world, and returns null when
 * the accessor is not a Level.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ChickenProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new Chicken(EntityType.CHICKEN, _level) : null;
	}
}
