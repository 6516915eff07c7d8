/*
 * Spins a prize reel held in slots 45 to 49 of the player's open case menu and then pays out, with
 * every timed step queued on the server work queue. When the menu's "skipanimation" state is true,
 * the whole row is filled with one rolled prize at once and revealed 5 ticks later. Otherwise 40
 * steps each shift the row one slot left and roll a fresh item into slot 49, a stop step follows
 * at 208 ticks, and the reveal comes 20 ticks after that. The player variables casing, tick and
 * random38 carry state between the queued tasks, and getAmountInGUISlot reads slot counts from
 * whatever menu is open when a task runs. A spin whose case screen is closed by the stop step pays
 * nothing and gets its cost back.
 */
package selbetor.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import selbetor.SelbeTorMod;
import selbetor.init.SelbeTorModItems;
import selbetor.init.SelbeTorModMenus;
import selbetor.network.SelbeTorModVariables;
import selbetor.world.inventory.CasesiteMenu;

/**
 * Runs one case opening for a player: charges 25 Bakiyealltin, picks prizes with Math.random()
 * against a cumulative threshold table, shows them in menu slots 45 to 50 and hands over the item
 * that ends up in slot 47. Every later step is queued with SelbeTorMod.queueServerWork, so state
 * lives in the player variables and in the slots, which are the computer's, rather than in locals.
 */
public class OpencaseProcedure {
	/**
	 * Does nothing unless the entity is present, has at least 25 Bakiyealltin and has casing == 0.
	 * The casing value is the per-player lock: 1 while the reel runs, 2 once the prize is
	 * revealed, and back to 0 when the final cleanup task runs, whether or not the case screen
	 * is still open, or when a spin ends with the screen closed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any balance or lock is touched, so nothing is charged.
		if (entity == null)
			return;
		// Both values are read from the player attachment. A balance of exactly 25 is enough and
		// leaves 0, while 24 does nothing. A player whose casing is 1 or 2 (spinning or revealing)
		// is turned away here, and this is the only place the lock is tested.
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin >= 25 && (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).casing == 0) {
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// The 25 is taken before any screen check below. Only a spin that ends with the case
				// screen closed gives it back.
				_vars.Bakiyealltin = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin - 25;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// The lock is set right after charging. A second call in the same tick then fails
				// the casing == 0 guard above and cannot start a second spin on top of this one.
				_vars.casing = 1;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// tick is the delay for the next queued reel step. It starts at 4, and the loop
				// below adds 5 for each step it queues, so the 40 steps land 4, 9, 14 and so on up
				// to 199 ticks after this call, and tick ends at 204. The skip path never reads
				// it.
				_vars.tick = 4;
				_vars.syncPlayerVariables(entity);
			}
			// The menu state named "skipanimation" must equal true for the skip path. A player
			// whose open menu is not a MenuAccessor, or whose flag is false, goes to the animated
			// branch instead.
			if (entity instanceof Player _statePlayer && _statePlayer.containerMenu instanceof SelbeTorModMenus.MenuAccessor stateMenu
					&& stateMenu.getMenuState(1, "skipanimation", false) == true) {
				// caseMenu is bound here and captured by the queued reveal, give and cleanup
				// tasks. Because the binding is effectively final, those lambdas keep using this
				// menu object even after the player changes screens.
				if (entity instanceof Player casingPlayer && casingPlayer.containerMenu instanceof CasesiteMenu caseMenu) {
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						// One roll decides the whole row. The roll is kept in the player variables
						// rather than a local, and the chain below tests it against rising
						// thresholds, so each band's width is its chance. For example, 0.105 is
						// above 0.09 but at most 0.12, so it fills the row with 14 diamonds, a 3%
						// band.
						_vars.random38 = Math.random();
						_vars.syncPlayerVariables(entity);
					}
					// Math.random() returns values in [0, 1). Each band covers values above the
					// previous threshold up to and including its own. This band and every band up
					// to 0.07 are 1% wide. The diamond bands that follow are 2%, 3%, 4%, 4% and
					// 5%, then come totem 1%, dirt 24%, cobblestone 25%, premium ticket 1%, and
					// the remaining 24% sand.
					if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.01) {
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(SelbeTorModItems.UNIQUE_ITEM_TICKET.get()).copy();
							stack.setCount(1);
							// All five reel slots get separate stacks of the same prize. Slot 47,
							// which the reveal and the give read, therefore holds it no matter
							// which slot is looked at.
							menu.getSlots().get(45).set(stack);
							// broadcastChanges after each write sends the changed slot to the
							// client, so the row appears as it is filled.
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(SelbeTorModItems.UNIQUE_ITEM_TICKET.get()).copy();
							stack.setCount(1);
							menu.getSlots().get(46).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(SelbeTorModItems.UNIQUE_ITEM_TICKET.get()).copy();
							stack.setCount(1);
							menu.getSlots().get(47).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(SelbeTorModItems.UNIQUE_ITEM_TICKET.get()).copy();
							stack.setCount(1);
							menu.getSlots().get(48).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(SelbeTorModItems.UNIQUE_ITEM_TICKET.get()).copy();
							stack.setCount(1);
							menu.getSlots().get(49).set(stack);
							_player.containerMenu.broadcastChanges();
						}
					} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.02) {
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(24);
							menu.getSlots().get(45).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(24);
							menu.getSlots().get(46).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(24);
							menu.getSlots().get(47).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(24);
							menu.getSlots().get(48).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(24);
							menu.getSlots().get(49).set(stack);
							_player.containerMenu.broadcastChanges();
						}
					} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.03) {
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_HELMET).copy();
							stack.setCount(1);
							menu.getSlots().get(45).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_HELMET).copy();
							stack.setCount(1);
							menu.getSlots().get(46).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_HELMET).copy();
							stack.setCount(1);
							menu.getSlots().get(47).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_HELMET).copy();
							stack.setCount(1);
							menu.getSlots().get(48).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_HELMET).copy();
							stack.setCount(1);
							menu.getSlots().get(49).set(stack);
							_player.containerMenu.broadcastChanges();
						}
					} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.04) {
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_CHESTPLATE).copy();
							stack.setCount(1);
							menu.getSlots().get(45).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_CHESTPLATE).copy();
							stack.setCount(1);
							menu.getSlots().get(46).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_CHESTPLATE).copy();
							stack.setCount(1);
							menu.getSlots().get(47).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_CHESTPLATE).copy();
							stack.setCount(1);
							menu.getSlots().get(48).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_CHESTPLATE).copy();
							stack.setCount(1);
							menu.getSlots().get(49).set(stack);
							_player.containerMenu.broadcastChanges();
						}
					} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.05) {
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_LEGGINGS).copy();
							stack.setCount(1);
							menu.getSlots().get(45).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_LEGGINGS).copy();
							stack.setCount(1);
							menu.getSlots().get(46).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_LEGGINGS).copy();
							stack.setCount(1);
							menu.getSlots().get(47).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_LEGGINGS).copy();
							stack.setCount(1);
							menu.getSlots().get(48).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_LEGGINGS).copy();
							stack.setCount(1);
							menu.getSlots().get(49).set(stack);
							_player.containerMenu.broadcastChanges();
						}
					} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.06) {
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_BOOTS).copy();
							stack.setCount(1);
							menu.getSlots().get(45).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_BOOTS).copy();
							stack.setCount(1);
							menu.getSlots().get(46).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_BOOTS).copy();
							stack.setCount(1);
							menu.getSlots().get(47).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_BOOTS).copy();
							stack.setCount(1);
							menu.getSlots().get(48).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.NETHERITE_BOOTS).copy();
							stack.setCount(1);
							menu.getSlots().get(49).set(stack);
							_player.containerMenu.broadcastChanges();
						}
					} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.07) {
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(SelbeTorModItems.GOLD_TICKET.get()).copy();
							stack.setCount(1);
							menu.getSlots().get(45).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(SelbeTorModItems.GOLD_TICKET.get()).copy();
							stack.setCount(1);
							menu.getSlots().get(46).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(SelbeTorModItems.GOLD_TICKET.get()).copy();
							stack.setCount(1);
							menu.getSlots().get(47).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(SelbeTorModItems.GOLD_TICKET.get()).copy();
							stack.setCount(1);
							menu.getSlots().get(48).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(SelbeTorModItems.GOLD_TICKET.get()).copy();
							stack.setCount(1);
							menu.getSlots().get(49).set(stack);
							_player.containerMenu.broadcastChanges();
						}
					} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.09) {
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(18);
							menu.getSlots().get(45).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(18);
							menu.getSlots().get(46).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(18);
							menu.getSlots().get(47).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(18);
							menu.getSlots().get(48).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(18);
							menu.getSlots().get(49).set(stack);
							_player.containerMenu.broadcastChanges();
						}
					} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.12) {
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(14);
							menu.getSlots().get(45).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(14);
							menu.getSlots().get(46).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(14);
							menu.getSlots().get(47).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(14);
							menu.getSlots().get(48).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(14);
							menu.getSlots().get(49).set(stack);
							_player.containerMenu.broadcastChanges();
						}
					} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.16) {
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(10);
							menu.getSlots().get(45).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(10);
							menu.getSlots().get(46).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(10);
							menu.getSlots().get(47).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(10);
							menu.getSlots().get(48).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(10);
							menu.getSlots().get(49).set(stack);
							_player.containerMenu.broadcastChanges();
						}
					} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.2) {
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(6);
							menu.getSlots().get(45).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(6);
							menu.getSlots().get(46).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(6);
							menu.getSlots().get(47).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(6);
							menu.getSlots().get(48).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(6);
							menu.getSlots().get(49).set(stack);
							_player.containerMenu.broadcastChanges();
						}
					} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.25) {
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(3);
							menu.getSlots().get(45).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(3);
							menu.getSlots().get(46).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(3);
							menu.getSlots().get(47).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(3);
							menu.getSlots().get(48).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.DIAMOND).copy();
							stack.setCount(3);
							menu.getSlots().get(49).set(stack);
							_player.containerMenu.broadcastChanges();
						}
					} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.26) {
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.TOTEM_OF_UNDYING).copy();
							stack.setCount(1);
							menu.getSlots().get(45).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.TOTEM_OF_UNDYING).copy();
							stack.setCount(1);
							menu.getSlots().get(46).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.TOTEM_OF_UNDYING).copy();
							stack.setCount(1);
							menu.getSlots().get(47).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.TOTEM_OF_UNDYING).copy();
							stack.setCount(1);
							menu.getSlots().get(48).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Items.TOTEM_OF_UNDYING).copy();
							stack.setCount(1);
							menu.getSlots().get(49).set(stack);
							_player.containerMenu.broadcastChanges();
						}
					} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.5) {
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Blocks.DIRT).copy();
							stack.setCount(1);
							menu.getSlots().get(45).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Blocks.DIRT).copy();
							stack.setCount(1);
							menu.getSlots().get(46).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Blocks.DIRT).copy();
							stack.setCount(1);
							menu.getSlots().get(47).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Blocks.DIRT).copy();
							stack.setCount(1);
							menu.getSlots().get(48).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Blocks.DIRT).copy();
							stack.setCount(1);
							menu.getSlots().get(49).set(stack);
							_player.containerMenu.broadcastChanges();
						}
					} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.75) {
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Blocks.COBBLESTONE).copy();
							stack.setCount(1);
							menu.getSlots().get(45).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Blocks.COBBLESTONE).copy();
							stack.setCount(1);
							menu.getSlots().get(46).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Blocks.COBBLESTONE).copy();
							stack.setCount(1);
							menu.getSlots().get(47).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Blocks.COBBLESTONE).copy();
							stack.setCount(1);
							menu.getSlots().get(48).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Blocks.COBBLESTONE).copy();
							stack.setCount(1);
							menu.getSlots().get(49).set(stack);
							_player.containerMenu.broadcastChanges();
						}
					} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.76) {
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(SelbeTorModItems.PREMIUM_UPGRADE_TICKET.get()).copy();
							stack.setCount(1);
							menu.getSlots().get(45).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(SelbeTorModItems.PREMIUM_UPGRADE_TICKET.get()).copy();
							stack.setCount(1);
							menu.getSlots().get(46).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(SelbeTorModItems.PREMIUM_UPGRADE_TICKET.get()).copy();
							stack.setCount(1);
							menu.getSlots().get(47).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(SelbeTorModItems.PREMIUM_UPGRADE_TICKET.get()).copy();
							stack.setCount(1);
							menu.getSlots().get(48).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(SelbeTorModItems.PREMIUM_UPGRADE_TICKET.get()).copy();
							stack.setCount(1);
							menu.getSlots().get(49).set(stack);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Blocks.SAND).copy();
							stack.setCount(1);
							menu.getSlots().get(45).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Blocks.SAND).copy();
							stack.setCount(1);
							menu.getSlots().get(46).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Blocks.SAND).copy();
							stack.setCount(1);
							menu.getSlots().get(47).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Blocks.SAND).copy();
							stack.setCount(1);
							menu.getSlots().get(48).set(stack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
							ItemStack stack = new ItemStack(Blocks.SAND).copy();
							stack.setCount(1);
							menu.getSlots().get(49).set(stack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The reveal runs 5 ticks after the row is filled. The give follows 10 ticks
					// after the reveal and the cleanup 40 ticks after it, so the skip spin
					// finishes 45 ticks after this call.
					SelbeTorMod.queueServerWork(5, () -> {
						// The deferred tasks work on the case menu that was open at the opening.
						// Its slots are the computer's, so the prize is shown, given and the lock
						// released even if the player has closed the screen since.
						if (entity instanceof Player) {
							// The sound is played only on a server level. The command runs at
							// permission level 4 with suppressed output from the entity's
							// coordinates, and @p selects the player nearest those coordinates.
							if (world instanceof ServerLevel _level) {
								_level.getServer().getCommands()
										.performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(),
														null)
														.withSuppressedOutput(),
										"/playsound minecraft:block.chest.open ambient @p ~ ~ ~ 0.5 0.8");
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								// casing 2 marks the reveal phase. The guard at the top of execute
								// tests only for 0, so 2 keeps new spins out just as 1 does.
								_vars.casing = 2;
								_vars.syncPlayerVariables(entity);
							}
							// The middle slot (47) holds the prize; show it in slot 50
							{
								// The prize is read from the case menu at this moment and copied,
								// so slot 50 gets its own stack rather than sharing slot 47's.
								ItemStack stack = caseMenu.getSlots().get(47).getItem().copy();
								caseMenu.getSlots().get(50).set(stack);
								caseMenu.broadcastChanges();
							}
							// The give reads slot 47 of the case menu again after 10 ticks rather
							// than slot 50. Whatever slot 47 holds then is what the player receives.
							SelbeTorMod.queueServerWork(10, () -> {
								if (entity instanceof Player _player) {
									ItemStack stack = caseMenu.getSlots().get(47).getItem().copy();
									// giveItemToPlayer inserts the stack into the player's
									// inventory and drops whatever does not fit, so a full
									// inventory still receives the prize as a dropped item.
									ItemHandlerHelper.giveItemToPlayer(_player, stack);
								}
							});
							// The cleanup empties all six display slots while the screen is open,
							// so the next opening starts from an empty reel.
							SelbeTorMod.queueServerWork(40, () -> {
								// The clearing tests the player's current menu rather than the
								// captured caseMenu, and writes through _player.containerMenu. It
								// therefore empties whichever case menu is open at that moment.
								if (entity instanceof Player _plr && _plr.containerMenu instanceof CasesiteMenu) {
									if (entity instanceof Player _player) {
										AbstractContainerMenu _containerMenu = _player.containerMenu;
										if (_containerMenu instanceof SelbeTorModMenus.MenuAccessor _slots) {
											// An emptied slot has count 0. getAmountInGUISlot then
											// reads 0 for it, and the animated reel's shift guards
											// skip it until new items arrive from slot 49.
											_slots.getSlots().get(45).set(ItemStack.EMPTY);
											_player.containerMenu.broadcastChanges();
										}
									}
									if (entity instanceof Player _player) {
										AbstractContainerMenu _containerMenu = _player.containerMenu;
										if (_containerMenu instanceof SelbeTorModMenus.MenuAccessor _slots) {
											_slots.getSlots().get(46).set(ItemStack.EMPTY);
											_player.containerMenu.broadcastChanges();
										}
									}
									if (entity instanceof Player _player) {
										AbstractContainerMenu _containerMenu = _player.containerMenu;
										if (_containerMenu instanceof SelbeTorModMenus.MenuAccessor _slots) {
											_slots.getSlots().get(47).set(ItemStack.EMPTY);
											_player.containerMenu.broadcastChanges();
										}
									}
									if (entity instanceof Player _player) {
										AbstractContainerMenu _containerMenu = _player.containerMenu;
										if (_containerMenu instanceof SelbeTorModMenus.MenuAccessor _slots) {
											_slots.getSlots().get(48).set(ItemStack.EMPTY);
											_player.containerMenu.broadcastChanges();
										}
									}
									if (entity instanceof Player _player) {
										AbstractContainerMenu _containerMenu = _player.containerMenu;
										if (_containerMenu instanceof SelbeTorModMenus.MenuAccessor _slots) {
											_slots.getSlots().get(49).set(ItemStack.EMPTY);
											_player.containerMenu.broadcastChanges();
										}
									}
									if (entity instanceof Player _player) {
										AbstractContainerMenu _containerMenu = _player.containerMenu;
										if (_containerMenu instanceof SelbeTorModMenus.MenuAccessor _slots) {
											_slots.getSlots().get(50).set(ItemStack.EMPTY);
											_player.containerMenu.broadcastChanges();
										}
									}
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									// The lock is released after the slots are cleared, or left
									// as they are when the screen is closed.
									_vars.casing = 0;
									_vars.syncPlayerVariables(entity);
								}
							});
						}
					});
				}
			} else {
				// Schedule the spin steps; each one runs 5 ticks after the previous
				for (int index0 = 0; index0 < 40; index0++) {
					if (entity instanceof Player casingPlayer && casingPlayer.containerMenu instanceof CasesiteMenu) {
						{
							// The delay is read before tick is raised below, so iteration k
							// (counting from 0) is queued at 4 + 5k ticks. The first lands at 4
							// and the last, k = 39, at 199.
							int delay = (int) (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).tick;
							SelbeTorMod.queueServerWork(delay, () -> {
								// Each step checks the menu again when it runs. Once the case
								// screen is closed, the remaining steps and their sub-steps do
								// nothing and the row stays where it stopped.
								if (entity instanceof Player casingPlayer2 && casingPlayer2.containerMenu instanceof CasesiteMenu) {
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										// The roll is stored, not used at once: the sub-task 4
										// ticks later reads it to fill slot 49. The next step
										// rolls 5 ticks after this one, so each sub-task reads its
										// own step's value. For example, the step at tick 9 rolls,
										// its sub-task reads at 13, and the next roll comes at 14.
										_vars.random38 = Math.random();
										_vars.syncPlayerVariables(entity);
									}
									if (world instanceof ServerLevel _level) {
										// Each step clicks once. This command has no leading
										// slash, and performPrefixedCommand accepts that form as
										// well as the slashed form used for the chest sound.
										_level.getServer().getCommands()
												.performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(),
																null)
																.withSuppressedOutput(),
												"playsound minecraft:ui.button.click voice @p ~ ~ ~ 0.3 2");
									}
									// Shifting starts at the left end. Slot 45 takes slot 46 now,
									// then 46 takes 47 one tick later, and so on, so each slot is
									// read before it is overwritten. A source with count 0 is
									// skipped, which leaves the destination's old item in place.
									if (getAmountInGUISlot(entity, 46) != 0) {
										if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
											// The copy keeps the source's item and count, and
											// setCount writes the same count again. A 24-diamond
											// stack therefore moves as 24.
											ItemStack stack = (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _slots ? _slots.getSlots().get(46).getItem() : ItemStack.EMPTY).copy();
											stack.setCount(getAmountInGUISlot(entity, 46));
											menu.getSlots().get(45).set(stack);
											_player.containerMenu.broadcastChanges();
										}
									}
									// Sub-steps are spaced one tick apart, and each repeats the
									// menu check because the screen can close between them.
									SelbeTorMod.queueServerWork(1, () -> {
										if (!(entity instanceof Player stepPlayer && stepPlayer.containerMenu instanceof CasesiteMenu))
											return;
										if (getAmountInGUISlot(entity, 47) != 0) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _slots ? _slots.getSlots().get(47).getItem() : ItemStack.EMPTY).copy();
												stack.setCount(getAmountInGUISlot(entity, 47));
												menu.getSlots().get(46).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										}
									});
									SelbeTorMod.queueServerWork(2, () -> {
										if (!(entity instanceof Player stepPlayer && stepPlayer.containerMenu instanceof CasesiteMenu))
											return;
										if (getAmountInGUISlot(entity, 48) != 0) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _slots ? _slots.getSlots().get(48).getItem() : ItemStack.EMPTY).copy();
												stack.setCount(getAmountInGUISlot(entity, 48));
												menu.getSlots().get(47).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										}
									});
									SelbeTorMod.queueServerWork(3, () -> {
										if (!(entity instanceof Player stepPlayer && stepPlayer.containerMenu instanceof CasesiteMenu))
											return;
										if (getAmountInGUISlot(entity, 49) != 0) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _slots ? _slots.getSlots().get(49).getItem() : ItemStack.EMPTY).copy();
												stack.setCount(getAmountInGUISlot(entity, 49));
												menu.getSlots().get(48).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										}
									});
									SelbeTorMod.queueServerWork(4, () -> {
										if (!(entity instanceof Player stepPlayer && stepPlayer.containerMenu instanceof CasesiteMenu))
											return;
										// Slot 49 is filled last, 4 ticks into the step, after
										// slot 48 has already copied its old content. Up to 0.75
										// this table matches the skip table. It then puts the
										// phone at (0.75, 0.76], the premium ticket at (0.76,
										// 0.77], and sand only above 0.77, which is 23%.
										if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.01) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(SelbeTorModItems.UNIQUE_ITEM_TICKET.get()).copy();
												stack.setCount(1);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.02) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(Items.DIAMOND).copy();
												stack.setCount(24);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.03) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(Items.NETHERITE_HELMET).copy();
												stack.setCount(1);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.04) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(Items.NETHERITE_CHESTPLATE).copy();
												stack.setCount(1);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.05) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(Items.NETHERITE_LEGGINGS).copy();
												stack.setCount(1);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.06) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(Items.NETHERITE_BOOTS).copy();
												stack.setCount(1);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.07) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(SelbeTorModItems.GOLD_TICKET.get()).copy();
												stack.setCount(1);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.09) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(Items.DIAMOND).copy();
												stack.setCount(18);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.12) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(Items.DIAMOND).copy();
												stack.setCount(14);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.16) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(Items.DIAMOND).copy();
												stack.setCount(10);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.2) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(Items.DIAMOND).copy();
												stack.setCount(6);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.25) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(Items.DIAMOND).copy();
												stack.setCount(3);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.26) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(Items.TOTEM_OF_UNDYING).copy();
												stack.setCount(1);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.5) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(Blocks.DIRT).copy();
												stack.setCount(1);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.75) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(Blocks.COBBLESTONE).copy();
												stack.setCount(1);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.76) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(SelbeTorModItems.PHONE.get()).copy();
												stack.setCount(1);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.77) {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(SelbeTorModItems.PREMIUM_UPGRADE_TICKET.get()).copy();
												stack.setCount(1);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										} else {
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
												ItemStack stack = new ItemStack(Blocks.SAND).copy();
												stack.setCount(1);
												menu.getSlots().get(49).set(stack);
												_player.containerMenu.broadcastChanges();
											}
										}
									});
								}
							});
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							// tick is raised only for steps that were queued, and it is read fresh
							// each time. The 40 increments leave it at 4 + 40 × 5 = 204.
							_vars.tick = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).tick + 5;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
				// The stop step is queued at a fixed 208 ticks. That is 9 ticks after the last
				// loop step at 199 and 5 after its final sub-step at 203, so it does not overlap
				// the reel's writes. Whether the case screen is still open at this moment decides
				// between payout and refund.
				SelbeTorMod.queueServerWork(208, () -> {
					// The pattern binding is effectively final, so the nested reveal, give and
					// cleanup lambdas capture caseMenu and keep using that menu object.
					if (entity instanceof Player rollPlayer && rollPlayer.containerMenu instanceof CasesiteMenu caseMenu) {
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							// This step rolls and shifts like the loop steps, but the item that
							// ends in slot 47 comes from an earlier roll. The step at 194 fills
							// slot 49 at 198, the step at 199 moves it to 48 at 202, and this step
							// moves 48 into 47 at 210. The prize is therefore drawn from the
							// loop's table, and this roll only reaches slot 49.
							_vars.random38 = Math.random();
							_vars.syncPlayerVariables(entity);
						}
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands()
									.performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(),
													null)
													.withSuppressedOutput(),
									"playsound minecraft:ui.button.click voice @p ~ ~ ~ 0.3 2");
						}
						if (getAmountInGUISlot(entity, 46) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
								ItemStack stack = (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _slots ? _slots.getSlots().get(46).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 46));
								menu.getSlots().get(45).set(stack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Like the loop's sub-steps, these tasks require the case screen to still
						// be open.
						SelbeTorMod.queueServerWork(1, () -> {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof CasesiteMenu) {
								if (getAmountInGUISlot(entity, 47) != 0) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof SelbeTorModMenus.MenuAccessor _slots ? _slots.getSlots().get(47).getItem() : ItemStack.EMPTY).copy();
										stack.setCount(getAmountInGUISlot(entity, 47));
										menu.getSlots().get(46).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
						});
						SelbeTorMod.queueServerWork(2, () -> {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof CasesiteMenu) {
								if (getAmountInGUISlot(entity, 48) != 0) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof SelbeTorModMenus.MenuAccessor _slots ? _slots.getSlots().get(48).getItem() : ItemStack.EMPTY).copy();
										stack.setCount(getAmountInGUISlot(entity, 48));
										menu.getSlots().get(47).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
						});
						SelbeTorMod.queueServerWork(3, () -> {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof CasesiteMenu) {
								if (getAmountInGUISlot(entity, 49) != 0) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof SelbeTorModMenus.MenuAccessor _slots ? _slots.getSlots().get(49).getItem() : ItemStack.EMPTY).copy();
										stack.setCount(getAmountInGUISlot(entity, 49));
										menu.getSlots().get(48).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
						});
						SelbeTorMod.queueServerWork(4, () -> {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof CasesiteMenu) {
								// These bands match the skip table, with the premium ticket at
								// (0.75, 0.76] and sand above, so this roll never puts a phone in
								// slot 49.
								if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.01) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = new ItemStack(SelbeTorModItems.UNIQUE_ITEM_TICKET.get()).copy();
										stack.setCount(1);
										menu.getSlots().get(49).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.02) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = new ItemStack(Items.DIAMOND).copy();
										stack.setCount(24);
										menu.getSlots().get(49).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.03) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = new ItemStack(Items.NETHERITE_HELMET).copy();
										stack.setCount(1);
										menu.getSlots().get(49).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.04) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = new ItemStack(Items.NETHERITE_CHESTPLATE).copy();
										stack.setCount(1);
										menu.getSlots().get(49).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.05) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = new ItemStack(Items.NETHERITE_LEGGINGS).copy();
										stack.setCount(1);
										menu.getSlots().get(49).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.06) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = new ItemStack(Items.NETHERITE_BOOTS).copy();
										stack.setCount(1);
										menu.getSlots().get(49).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.07) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = new ItemStack(SelbeTorModItems.GOLD_TICKET.get()).copy();
										stack.setCount(1);
										menu.getSlots().get(49).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.09) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = new ItemStack(Items.DIAMOND).copy();
										stack.setCount(18);
										menu.getSlots().get(49).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.12) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = new ItemStack(Items.DIAMOND).copy();
										stack.setCount(14);
										menu.getSlots().get(49).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.16) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = new ItemStack(Items.DIAMOND).copy();
										stack.setCount(10);
										menu.getSlots().get(49).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.2) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = new ItemStack(Items.DIAMOND).copy();
										stack.setCount(6);
										menu.getSlots().get(49).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.25) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = new ItemStack(Items.DIAMOND).copy();
										stack.setCount(3);
										menu.getSlots().get(49).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.26) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = new ItemStack(Items.TOTEM_OF_UNDYING).copy();
										stack.setCount(1);
										menu.getSlots().get(49).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.5) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = new ItemStack(Blocks.DIRT).copy();
										stack.setCount(1);
										menu.getSlots().get(49).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.75) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = new ItemStack(Blocks.COBBLESTONE).copy();
										stack.setCount(1);
										menu.getSlots().get(49).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								} else if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 <= 0.76) {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = new ItemStack(SelbeTorModItems.PREMIUM_UPGRADE_TICKET.get()).copy();
										stack.setCount(1);
										menu.getSlots().get(49).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								} else {
									if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
										ItemStack stack = new ItemStack(Blocks.SAND).copy();
										stack.setCount(1);
										menu.getSlots().get(49).set(stack);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
						});
						// The reveal waits 20 ticks after the stop step, 228 ticks after the call,
						// so the sub-steps at 209 to 212 have finished before slot 47 is read.
						SelbeTorMod.queueServerWork(20, () -> {
							// From here on the tasks work on the case menu, whose slots are the
							// computer's, so the prize is shown, given and the lock released even
							// if the player closes the screen after the reel has stopped.
							if (entity instanceof Player) {
								if (world instanceof ServerLevel _level) {
									_level.getServer().getCommands()
											.performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(),
															null)
															.withSuppressedOutput(),
											"/playsound minecraft:block.chest.open ambient @p ~ ~ ~ 0.5 0.8");
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									// casing stays 2 from tick 228 until the cleanup at 288 sets
									// it to 0, and new spins are refused during that time.
									_vars.casing = 2;
									_vars.syncPlayerVariables(entity);
								}
								{
									// The copy gives slot 50 its own stack, read from slot 47 as
									// it stands at tick 228.
									ItemStack stack = caseMenu.getSlots().get(47).getItem().copy();
									caseMenu.getSlots().get(50).set(stack);
									caseMenu.broadcastChanges();
								}
								// The payout comes 10 ticks later, at 238, and copies slot 47
								// again rather than slot 50. Nothing in this method writes slot 47
								// after tick 210 of this spin, so the given item matches the one
								// shown.
								SelbeTorMod.queueServerWork(10, () -> {
									if (entity instanceof Player _player) {
										ItemStack stack = caseMenu.getSlots().get(47).getItem().copy();
										ItemHandlerHelper.giveItemToPlayer(_player, stack);
									}
								});
								// Cleanup runs 60 ticks after the reveal, 288 ticks after the
								// call. Unlike the skip path, it releases the lock first and then
								// empties only slot 50. Slots 45 to 49 keep the stopped row until
								// the next spin's shift steps move it out.
								SelbeTorMod.queueServerWork(60, () -> {
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.casing = 0;
										_vars.syncPlayerVariables(entity);
									}
									if (entity instanceof Player _plr && _plr.containerMenu instanceof CasesiteMenu) {
										if (entity instanceof Player _player) {
											AbstractContainerMenu _containerMenu = _player.containerMenu;
											if (_containerMenu instanceof SelbeTorModMenus.MenuAccessor _slots) {
												_slots.getSlots().get(50).set(ItemStack.EMPTY);
												_player.containerMenu.broadcastChanges();
											}
										}
									}
								});
							}
						});
					} else {
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							// The screen was closed before the reel stopped, so no prize is
							// shown or given: the 25 comes back and the lock is released.
							_vars.Bakiyealltin = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin + 25;
							_vars.casing = 0;
							_vars.syncPlayerVariables(entity);
						}
					}
				});
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the menu the player has open at call time.
	 * It returns 0 when the entity is not a player, when the menu is not a MenuAccessor, or when
	 * the slot is empty, since an empty stack has count 0. The reel treats 0 as an empty slot that
	 * must not be shifted.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
