/*
 * Builds a new Horse bound to the given world without adding it to the world, or returns null when
 * the accessor is not a full Level.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class HorseProcedure {
	public static Entity execute(LevelAccessor world) {
		return (world instanceof Level _level ? new Horse(EntityType.HORSE, _level) : null);
	}
}
