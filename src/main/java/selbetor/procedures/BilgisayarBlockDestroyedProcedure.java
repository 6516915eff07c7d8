/*
 * On a server level, drops four item entities at the given position: the MONITORBLOCK block item
 * and the KLAVYE, MOUSE and CPU items, one of each.
 */
package selbetor.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

import selbetor.init.SelbeTorModBlocks;
import selbetor.init.SelbeTorModItems;

public class BilgisayarBlockDestroyedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// On a level that is not a ServerLevel, none of the four blocks runs, so nothing drops.
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(SelbeTorModBlocks.MONITORBLOCK.get()));
			// Players cannot pick up each stack for 10 ticks after it spawns.
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(SelbeTorModItems.KLAVYE.get()));
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(SelbeTorModItems.MOUSE.get()));
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(SelbeTorModItems.CPU.get()));
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
	}
}
