/*
 * Fills twenty fixed slots, indices 131 through 150, of the player's currently open menu with
 * fixed stacks of Mekanism items: upgrades, ingots, cables, control circuits, alloys and single
 * items. The entry point execute returns at once for a null entity. Otherwise it passes one lambda
 * to SelbeTorMod.queueServerWork with 2 as its first argument, and every slot write happens inside
 * that lambda. Each of the twenty blocks re-checks on its own that the entity is a Player whose
 * open menu implements SelbeTorModMenus.MenuAccessor, then builds one stack, writes it into its
 * slot and broadcasts the change.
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
import selbetor.init.SelbeTorModMenus;

public class SemjiMekanismThisGUIIsOpenedProcedure {
	/**
	 * Takes the entity whose open menu receives the items; nothing is returned and all effects
	 * land in that menu's slots.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any work is queued, so no lambda is created for it.
		if (entity == null)
			return;
		// The lambda captures the entity, not its menu, so the menu is looked up again when the
		// lambda runs; if the open menu differs by then, the instanceof checks below decide
		// whether anything is written.
		SelbeTorMod.queueServerWork(2, () -> {
			// Non-player entities pass the null check above but fail every block here, so for them
			// the queued lambda writes nothing.
			if (entity instanceof Player _player) {
				// containerMenu is read fresh in each block instead of once, so each block acts on
				// whatever menu the player has open at that point.
				AbstractContainerMenu _menu = _player.containerMenu;
				// Only menus implementing MenuAccessor expose getSlots here; for any other open
				// menu this block is skipped.
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					// The item is looked up in the item registry by its namespaced id in the
					// mekanism namespace.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:upgrade_speed"))).copy();
					// Counts follow a pattern: the speed, energy and chemical upgrades, the cables
					// and the alloys get 8; ingots and control circuits get 4; the anchor upgrade
					// and the quantum entangloporter get 1.
					_setstack.setCount(8);
					// The new stack replaces whatever slot 131 held; it is not merged with an
					// existing stack.
					_accessor.getSlots().get(131).set(_setstack);
					// Broadcasting after each write syncs the changed slot to the client, so each
					// of the twenty writes is synced on its own.
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same check, build, set and broadcast block repeats for slots 132 to 150, one
			// item per slot in ascending order; cables and control circuits run through the basic,
			// advanced, elite and ultimate tiers.
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:ingot_steel"))).copy();
					_setstack.setCount(4);
					_accessor.getSlots().get(132).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:basic_universal_cable"))).copy();
					_setstack.setCount(8);
					_accessor.getSlots().get(133).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:basic_control_circuit"))).copy();
					_setstack.setCount(4);
					_accessor.getSlots().get(134).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					// Alloys appear as infused at 135, reinforced at 140 and atomic at 145, each
					// stacked to 8.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:alloy_infused"))).copy();
					_setstack.setCount(8);
					_accessor.getSlots().get(135).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:upgrade_energy"))).copy();
					_setstack.setCount(8);
					_accessor.getSlots().get(136).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					// Ingots fill slots 132, 137, 142 and 147 as steel, osmium, tin and lead, four
					// each.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:ingot_osmium"))).copy();
					_setstack.setCount(4);
					_accessor.getSlots().get(137).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:advanced_universal_cable"))).copy();
					_setstack.setCount(8);
					_accessor.getSlots().get(138).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:advanced_control_circuit"))).copy();
					_setstack.setCount(4);
					_accessor.getSlots().get(139).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:alloy_reinforced"))).copy();
					_setstack.setCount(8);
					_accessor.getSlots().get(140).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:upgrade_chemical"))).copy();
					_setstack.setCount(8);
					_accessor.getSlots().get(141).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:ingot_tin"))).copy();
					_setstack.setCount(4);
					_accessor.getSlots().get(142).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:elite_universal_cable"))).copy();
					_setstack.setCount(8);
					_accessor.getSlots().get(143).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:elite_control_circuit"))).copy();
					_setstack.setCount(4);
					_accessor.getSlots().get(144).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:alloy_atomic"))).copy();
					_setstack.setCount(8);
					_accessor.getSlots().get(145).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					// The anchor upgrade at slot 146 is the only upgrade set to a count of 1
					// rather than 8.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:upgrade_anchor"))).copy();
					_setstack.setCount(1);
					_accessor.getSlots().get(146).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:ingot_lead"))).copy();
					_setstack.setCount(4);
					_accessor.getSlots().get(147).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:ultimate_universal_cable"))).copy();
					_setstack.setCount(8);
					_accessor.getSlots().get(148).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:ultimate_control_circuit"))).copy();
					_setstack.setCount(4);
					_accessor.getSlots().get(149).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("mekanism:quantum_entangloporter"))).copy();
					_setstack.setCount(1);
					// Slot 150 is the last one written; it holds a single quantum entangloporter,
					// and after it the lambda ends with no further state kept.
					_accessor.getSlots().get(150).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		});
	}
}
