/*
 * Puts a fixed set of twenty item stacks into slots 71 through 90 of a player's open menu, from
 * inside a queued server task. Each block looks up an item by its namespaced id in the built-in
 * item registry, builds a stack of it, sets the stack's size, writes it into one slot and
 * broadcasts the change. SemjiCreateThisGUIIsClosedProcedure empties exactly these indices, so
 * running it after this one leaves the slots blank again. No slot is filled if, when the task
 * runs, the entity is not a player or its open menu does not implement MenuAccessor.
 */
package selbetor.procedures;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

import selbetor.SelbeTorMod;
import selbetor.init.SelbeTorModMenus.MenuAccessor;

public class SemjiCreateThisGUIIsOpenedProcedure {
	/**
	 * Returns as soon as the task is queued, so the slots still hold their earlier contents when
	 * this call comes back. They change only once the queued lambda runs.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// The null check happens now, before queueing. This means the lambda never sees a null
		// entity when it fires later.
		if (entity == null)
			return;
		// Fill the display slots a couple of ticks after the menu has opened
		SelbeTorMod.queueServerWork(2, () -> {
			// containerMenu is read when the task runs, not when execute was called. If the player
			// has moved to another MenuAccessor menu in the meantime, the stacks land in that
			// menu. If the open menu no longer implements MenuAccessor, every block is skipped.
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					// The id comes from a string literal, and the looked-up item is wrapped in a
					// new stack. copy() returns a separate stack, so each slot receives its own
					// instance.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:wrench"))).copy();
					// setCount overrides the size of the new stack. Most entries here use 1, but
					// several blocks below set larger counts.
					_setstack.setCount(1);
					// Index 71 is the first of twenty consecutive slots, one per block, ending at
					// 90.
					_cTM.getSlots().get(71).set(_setstack);
					// Each write is followed by its own broadcast, so slot updates go out one per
					// block in the order listed.
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:goggles"))).copy();
					_setstack.setCount(1);
					_cTM.getSlots().get(72).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:extendo_grip"))).copy();
					_setstack.setCount(1);
					_cTM.getSlots().get(73).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:super_glue"))).copy();
					_setstack.setCount(1);
					_cTM.getSlots().get(74).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:copper_backtank"))).copy();
					_setstack.setCount(1);
					_cTM.getSlots().get(75).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			// Blocks keep the same shape throughout; only the id, the count and the slot index
			// differ.
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:andesite_alloy"))).copy();
					// Slot 76 gets eight of its item, the first stack in the sequence with a count
					// above one.
					_setstack.setCount(8);
					_cTM.getSlots().get(76).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:zinc_ingot"))).copy();
					// Slot 77 gets four, as do slots 80, 81 and 85 further down.
					_setstack.setCount(4);
					_cTM.getSlots().get(77).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:electron_tube"))).copy();
					_setstack.setCount(1);
					_cTM.getSlots().get(78).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:precision_mechanism"))).copy();
					_setstack.setCount(1);
					_cTM.getSlots().get(79).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:andesite_casing"))).copy();
					_setstack.setCount(4);
					_cTM.getSlots().get(80).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:belt_connector"))).copy();
					_setstack.setCount(4);
					_cTM.getSlots().get(81).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:shaft"))).copy();
					// This is the largest count in the set: slot 82 receives a stack of 40, while
					// every other block uses between 1 and 12.
					_setstack.setCount(40);
					_cTM.getSlots().get(82).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:cogwheel"))).copy();
					// Slot 83 gets 12, the second-largest count, and slot 84 below gets 6.
					_setstack.setCount(12);
					_cTM.getSlots().get(83).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:large_cogwheel"))).copy();
					_setstack.setCount(6);
					_cTM.getSlots().get(84).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:gearbox"))).copy();
					_setstack.setCount(4);
					_cTM.getSlots().get(85).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:fluid_pipe"))).copy();
					// Slots 86, 87 and 88 each get a stack of 10.
					_setstack.setCount(10);
					_cTM.getSlots().get(86).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:metal_bracket"))).copy();
					_setstack.setCount(10);
					_cTM.getSlots().get(87).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:metal_girder"))).copy();
					_setstack.setCount(10);
					_cTM.getSlots().get(88).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:blaze_burner"))).copy();
					// The last two blocks, for slots 89 and 90, go back to single items.
					_setstack.setCount(1);
					_cTM.getSlots().get(89).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _plrOpened) {
				if (_plrOpened.containerMenu instanceof MenuAccessor _cTM) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:blaze_cake"))).copy();
					_setstack.setCount(1);
					// The final write lands in slot 90 (71 + 19 for the twentieth stack), which is
					// also the last index the closed procedure empties.
					_cTM.getSlots().get(90).set(_setstack);
					_plrOpened.containerMenu.broadcastChanges();
				}
			}
		});
	}
}
