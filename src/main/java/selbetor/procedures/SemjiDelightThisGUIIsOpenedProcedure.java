/*
 * Stocks twenty consecutive slots of the player's open menu, indexes 91 to 110, with fixed item
 * stacks when a queued server task runs. execute only schedules that task. All the work happens
 * inside the lambda, which reads the entity's current containerMenu when it runs, not when execute
 * is called. Each of the twenty blocks looks up an item by namespaced id, builds a stack with a
 * fixed count, writes it into one slot through MenuAccessor and then broadcasts the menu's
 * changes. The blocks share no state except the player's open menu, so each one succeeds or is
 * skipped on its own.
 */
package selbetor.procedures;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

import selbetor.SelbeTorMod;
import selbetor.init.SelbeTorModMenus.MenuAccessor;

public class SemjiDelightThisGUIIsOpenedProcedure {
	/**
	 * Beyond the null check this does nothing right away; the slot writes happen later in the
	 * queued task, so the slots are not yet stocked when execute returns.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before anything is queued; otherwise the task would still run, and
		// every instanceof test inside it would fail anyway.
		if (entity == null)
			return;
		// Fill the shop slots a couple of ticks after the menu opens
		SelbeTorMod.queueServerWork(2, () -> {
			// The Player and MenuAccessor tests are repeated in every block and evaluated only
			// when the task runs, so if the player has closed the menu or switched to one that is
			// not a MenuAccessor during the delay, that block writes nothing.
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					// The item registry resolves an id it does not know to its default entry, air,
					// so the stack is empty and the slot is cleared instead of stocked.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:egg_sandwich"))).copy();
					// Slot 91 receives two of this item; the counts vary per block: three for
					// indexes 92 to 94, one for 95 to 109 and four for 110.
					_setstack.setCount(2);
					((MenuAccessor) _menu).getSlots().get(91).set(_setstack);
					// Pushes the new slot contents to the menu's listeners immediately after the
					// write, block by block.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Three stacks here and in the next two blocks, for indexes 92, 93 and 94.
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:chicken_sandwich"))).copy();
					_setstack.setCount(3);
					((MenuAccessor) _menu).getSlots().get(92).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:bacon_sandwich"))).copy();
					_setstack.setCount(3);
					((MenuAccessor) _menu).getSlots().get(93).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:mutton_wrap"))).copy();
					_setstack.setCount(3);
					((MenuAccessor) _menu).getSlots().get(94).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// From index 95 through 109 every block sets a count of one.
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:hamburger"))).copy();
					_setstack.setCount(1);
					((MenuAccessor) _menu).getSlots().get(95).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The count is set after the stack is built; setCount does not clamp to the item's
			// maximum stack size, though every count in this procedure is four or less.
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:honey_cookie"))).copy();
					_setstack.setCount(1);
					((MenuAccessor) _menu).getSlots().get(96).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:sweet_berry_cookie"))).copy();
					_setstack.setCount(1);
					((MenuAccessor) _menu).getSlots().get(97).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:apple_pie"))).copy();
					_setstack.setCount(1);
					((MenuAccessor) _menu).getSlots().get(98).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot.set overwrites whatever the slot already holds, so each run resets the slot to
			// its fixed stack rather than adding to it.
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:chocolate_pie"))).copy();
					_setstack.setCount(1);
					((MenuAccessor) _menu).getSlots().get(99).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The blocks write disjoint indexes, so their order does not change the final
			// contents; only the index and the count in each block decide what ends up where.
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:sweet_berry_cheesecake"))).copy();
					_setstack.setCount(1);
					((MenuAccessor) _menu).getSlots().get(100).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:fried_rice"))).copy();
					_setstack.setCount(1);
					((MenuAccessor) _menu).getSlots().get(101).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:chicken_soup"))).copy();
					_setstack.setCount(1);
					((MenuAccessor) _menu).getSlots().get(102).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:beef_stew"))).copy();
					_setstack.setCount(1);
					((MenuAccessor) _menu).getSlots().get(103).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:fish_stew"))).copy();
					_setstack.setCount(1);
					((MenuAccessor) _menu).getSlots().get(104).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Indexes rise by exactly one per block from 91, so adding an item means shifting
			// every later index or choosing a free one outside 91 to 110.
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:stuffed_pumpkin"))).copy();
					_setstack.setCount(1);
					((MenuAccessor) _menu).getSlots().get(105).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:vegetable_soup"))).copy();
					_setstack.setCount(1);
					((MenuAccessor) _menu).getSlots().get(106).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:honey_glazed_ham"))).copy();
					_setstack.setCount(1);
					((MenuAccessor) _menu).getSlots().get(107).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:roast_chicken"))).copy();
					_setstack.setCount(1);
					((MenuAccessor) _menu).getSlots().get(108).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:roast_chicken_block"))).copy();
					_setstack.setCount(1);
					((MenuAccessor) _menu).getSlots().get(109).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The last block: index 110 takes four of this item, closing the run of twenty slots
			// that starts at 91.
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof MenuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("farmersdelight:rich_soil"))).copy();
					_setstack.setCount(4);
					((MenuAccessor) _menu).getSlots().get(110).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		});
	}
}
