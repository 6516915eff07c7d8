/*
 * Stocks a fixed set of slots in the player's open container menu with building blocks and tools,
 * then enchants and names the tools. The one static method queues a server task. When that task
 * runs, each placement checks that the entity is a player whose open menu implements the mod's
 * MenuAccessor, writes a new stack into one slot index and broadcasts the menu change. After each
 * tool is placed, a second task is queued that reads the same slot index back and changes the
 * stack it finds there. The enchant and name pass therefore comes after its tool is placed. No
 * state is kept between calls; everything comes from the entity and world passed in.
 */
package selbetor.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

import selbetor.SelbeTorMod;
import selbetor.init.SelbeTorModMenus;

/**
 * Holds no fields and is never instantiated here; callers use only the static execute entry point.
 */
public class SemjiBuildThisGUIIsOpenedProcedure {
	/**
	 * Fills slots 24 to 43 of the open SelbeTor menu with fixed stacks: logs, stone, glass and
	 * light sources in bulk, plus three pickaxe and three axe tiers. Each tool is enchanted and
	 * named afterwards. A null entity does nothing. Any entity that is not a player passes the
	 * null check, but every block then fails its instanceof test.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The whole fill is deferred through the mod's server work queue with a delay of 2 rather
		// than run inline. The lambda captures entity and world, so their state is read when the
		// task runs, not when execute is called. The menu the player has open at that moment
		// decides which slots are written.
		SelbeTorMod.queueServerWork(2, () -> {
			// Each block repeats the same pattern match instead of sharing one, so every slot
			// write stands on its own test. The index passed to get must exist in the menu's slot
			// list returned by getSlots.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Blocks.OAK_LOG).copy();
				// setCount fixes the stack size. Logs use 32, and the eight log slots (24, 25, 29,
				// 30, 34, 35, 39, 40) give 8 × 32 = 256 logs in all.
				_setstack.setCount(32);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(24).set(_setstack);
				// broadcastChanges after each set syncs the changed slot out to the client
				// watching this menu, so the new stack shows up without waiting for another sync.
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Blocks.ACACIA_LOG).copy();
				_setstack.setCount(32);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(25).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Blocks.COBBLESTONE).copy();
				_setstack.setCount(32);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(26).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// Plain glass here and the light-gray stained glass in slot 32 both get 12, torches
			// and stone get 16 and the lantern in slot 33 gets 8. Only the logs reach 32.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Blocks.GLASS).copy();
				_setstack.setCount(12);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(27).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.TORCH).copy();
				_setstack.setCount(16);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(28).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Blocks.BIRCH_LOG).copy();
				_setstack.setCount(32);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(29).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Blocks.DARK_OAK_LOG).copy();
				_setstack.setCount(32);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(30).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Blocks.STONE).copy();
				_setstack.setCount(16);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(31).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Blocks.LIGHT_GRAY_STAINED_GLASS).copy();
				_setstack.setCount(12);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(32).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Blocks.LANTERN).copy();
				_setstack.setCount(8);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(33).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Blocks.SPRUCE_LOG).copy();
				_setstack.setCount(32);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(34).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Blocks.MANGROVE_LOG).copy();
				_setstack.setCount(32);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(35).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// Tools get a count of 1 and start with no enchantments. Slot 36 opens the pickaxe run
			// in slots 36 to 38. The axes follow in 41 to 43, after the two log slots 39 and 40.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.IRON_PICKAXE).copy();
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(36).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// enchant and name the placed tool one tick later
			SelbeTorMod.queueServerWork(1, () -> {
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(36).getItem()
						: ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(Enchantments.EFFICIENCY), 3);
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(36).getItem()
						: ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(Enchantments.UNBREAKING), 2);
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(36).getItem()
						: ItemStack.EMPTY)
								.set(DataComponents.CUSTOM_NAME,
										Component.literal("\u00A76" + "Semji Pickaxe"));
			});
			// The diamond pickaxe goes in slot 37, placed the same way as the iron one. Its
			// upgrade is queued right after it.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.DIAMOND_PICKAXE).copy();
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(37).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// Reads slot 37 back when the task runs, so it changes whatever stack sits there at
			// that time. If the player no longer has a MenuAccessor menu open, the calls land on
			// ItemStack.EMPTY instead. Each enchantment holder is looked up by key through the
			// world's registry access, and the OrThrow calls throw instead of returning empty if
			// the registry or key is absent.
			SelbeTorMod.queueServerWork(1, () -> {
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(37).getItem()
						: ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(Enchantments.EFFICIENCY), 3);
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(37).getItem()
						: ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(Enchantments.UNBREAKING), 3);
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(37).getItem()
						: ItemStack.EMPTY)
								.set(DataComponents.CUSTOM_NAME,
										Component.literal("\u00A75" + "Premium Semji Pickaxe"));
			});
			// The netherite pickaxe in slot 38 is the top pickaxe tier and gets the longest
			// enchantment list.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.NETHERITE_PICKAXE).copy();
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(38).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			SelbeTorMod.queueServerWork(1, () -> {
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(38).getItem()
						: ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(Enchantments.EFFICIENCY), 5);
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(38).getItem()
						: ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(Enchantments.UNBREAKING), 3);
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(38).getItem()
						: ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(Enchantments.MENDING), 1);
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(38).getItem()
						: ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(Enchantments.FORTUNE), 3);
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(38).getItem()
						: ItemStack.EMPTY).set(DataComponents.CUSTOM_NAME,
								Component.literal(("\u00A74" + "Special product pickaxe made for \u00A7a")
										+ entity.getDisplayName().getString()));
			});
			// Jungle and cherry logs in slots 39 and 40 sit between the pickaxe and axe runs. Like
			// every block stack, they get no deferred pass.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Blocks.JUNGLE_LOG).copy();
				_setstack.setCount(32);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(39).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Blocks.CHERRY_LOG).copy();
				_setstack.setCount(32);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(40).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// The iron axe in slot 41 opens the axe run, which mirrors the pickaxe run slot for
			// slot with an offset of 5 (36 to 41, 37 to 42, 38 to 43).
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.IRON_AXE).copy();
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(41).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// Mirrors the iron pickaxe pass on slot 41, with Efficiency 3, Unbreaking 2 and a
			// name. Its levels match the pickaxe tier, so a change to one tier's list leaves the
			// other tier unchanged unless both are edited.
			SelbeTorMod.queueServerWork(1, () -> {
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(41).getItem()
						: ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(Enchantments.EFFICIENCY), 3);
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(41).getItem()
						: ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(Enchantments.UNBREAKING), 2);
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(41).getItem()
						: ItemStack.EMPTY)
								.set(DataComponents.CUSTOM_NAME,
										Component.literal("\u00A76" + "Semji Axe"));
			});
			// The diamond axe goes in slot 42, and its upgrade is queued straight after it,
			// following the same pattern as slot 37.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.DIAMOND_AXE).copy();
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(42).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// Same levels as the diamond pickaxe, Efficiency 3 and Unbreaking 3. Only the item in
			// slot 42 and the fixed name differ.
			SelbeTorMod.queueServerWork(1, () -> {
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(42).getItem()
						: ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(Enchantments.EFFICIENCY), 3);
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(42).getItem()
						: ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(Enchantments.UNBREAKING), 3);
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(42).getItem()
						: ItemStack.EMPTY)
								.set(DataComponents.CUSTOM_NAME,
										Component.literal("\u00A75" + "Premium Semji Axe"));
			});
			// The netherite axe in slot 43 is the last slot this method writes.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.NETHERITE_AXE).copy();
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(43).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// Takes Silk Touch 1 where the netherite pickaxe takes Fortune 3. Everything else
			// matches slot 38's pass, including the name built from the display name. All six tool
			// tasks use the same delay of 1 and are queued in slot order 36, 37, 38, 41, 42, 43.
			SelbeTorMod.queueServerWork(1, () -> {
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(43).getItem()
						: ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(Enchantments.EFFICIENCY), 5);
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(43).getItem()
						: ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(Enchantments.UNBREAKING), 3);
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(43).getItem()
						: ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(Enchantments.MENDING), 1);
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(43).getItem()
						: ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(Enchantments.SILK_TOUCH), 1);
				(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(43).getItem()
						: ItemStack.EMPTY).set(DataComponents.CUSTOM_NAME,
								Component.literal(("\u00A74" + "Special product axe made for \u00A7a")
										+ entity.getDisplayName().getString()));
			});
		});
	}
}
