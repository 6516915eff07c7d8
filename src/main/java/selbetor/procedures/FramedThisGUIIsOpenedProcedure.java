/*
 * Fills slots 151 through 170 of the player's open menu with fixed stacks of items looked up by
 * registry id. The work is handed to SelbeTorMod.queueServerWork with a delay argument of 2.
 * Inside the queued task, each of the twenty blocks checks that the entity is a Player whose
 * containerMenu implements SelbeTorModMenus.MenuAccessor, builds a stack, forces its count,
 * replaces the slot's contents and broadcasts the change. FramedThisGUIIsClosedProcedure empties
 * the same twenty indices, so slots filled here end up empty again after that procedure runs.
 */
package selbetor.procedures;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

import selbetor.SelbeTorMod;
import selbetor.init.SelbeTorModMenus;

public class FramedThisGUIIsOpenedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// The null check runs before queuing, so a null entity never reaches the deferred task.
		if (entity == null)
			return;
		// The Player and menu checks run inside the queued task. They test whatever containerMenu
		// the player has when the task runs, not when execute was called. If that menu is not a
		// MenuAccessor by then, every block skips.
		SelbeTorMod.queueServerWork(2, () -> {
			// Every block repeats this test because _plr is scoped to its own if statement.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				// ResourceLocation.parse splits the id at the colon into namespace and path. The
				// registry lookup turns that into an Item, and the new stack starts with a count
				// of one.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framing_saw"))).copy();
				// setCount replaces the count outright, and the set call below replaces whatever
				// the slot held, so slot 151 ends with exactly one saw.
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(151).set(_setstack);
				// Broadcasting right after each set sends slot 151 to the listeners before the
				// stack for slot 152 is even built.
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:powered_framing_saw"))).copy();
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(152).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_cube"))).copy();
				// Worked example: this block puts a count of 12 into slot 153. Across slots 151 to
				// 170 the counts run 1, 1, 12, 24, 16, 12, 12, 12, 6, 6, 12, 12, 6, 10, 10, 10,
				// 10, 2, 1, 1.
				_setstack.setCount(12);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(153).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_slab"))).copy();
				// 24 is the largest count in the set. setCount itself does not compare it with the
				// item's maximum stack size.
				_setstack.setCount(24);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(154).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_stairs"))).copy();
				_setstack.setCount(16);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(155).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_slope"))).copy();
				_setstack.setCount(12);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(156).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_divided_slope"))).copy();
				_setstack.setCount(12);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(157).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_gate"))).copy();
				_setstack.setCount(12);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(158).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_lantern"))).copy();
				// Slots 159 and 160 each get 6, one lantern variant per block.
				_setstack.setCount(6);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(159).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_soul_lantern"))).copy();
				_setstack.setCount(6);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(160).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_fence"))).copy();
				_setstack.setCount(12);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(161).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_fence_gate"))).copy();
				_setstack.setCount(12);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(162).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_door"))).copy();
				// The door stack in slot 163 also uses 6, the same as the two lanterns.
				_setstack.setCount(6);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(163).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_sign"))).copy();
				_setstack.setCount(10);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(164).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_hanging_sign"))).copy();
				_setstack.setCount(10);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(165).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_wall"))).copy();
				_setstack.setCount(10);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(166).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_ladder"))).copy();
				_setstack.setCount(10);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(167).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_chest"))).copy();
				// Slot 168 gets a count of 2, the only count in the run between 1 and 6.
				_setstack.setCount(2);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(168).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_wrench"))).copy();
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(169).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("framedblocks:framed_hammer"))).copy();
				// Slot 170 is the last block of the queued task. Its index marks the top of the
				// range that the closing procedure clears.
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(170).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		});
	}
}
