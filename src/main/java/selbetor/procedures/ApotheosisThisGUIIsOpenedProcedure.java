/*
 * Fills a menu with a fixed set of items shortly after its screen opens, using two pieces of
 * queued server work. The piece queued with delay 3 puts single items into slots 111 to 117 and
 * 119, and four of one item into slot 118, of the player's open menu through the menu accessor.
 * The piece queued with delay 1 runs a server command at the given position. That command merges
 * an item list into the block there, placing eleven gem stacks, each with a gem and purity
 * component, into slots 120 to 130. The closing procedure empties the same slot range.
 */
package selbetor.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import selbetor.SelbeTorMod;
import selbetor.init.SelbeTorModMenus;

public class ApotheosisThisGUIIsOpenedProcedure {
	/**
	 * The world is used only by the command step, and x, y and z become the command's position, so
	 * ~ ~ ~ targets the block at those coordinates. A null entity returns before anything is
	 * queued.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The lambda reads the player's containerMenu when it runs, not when it is queued. The
		// slots filled are those of whatever menu is open at that moment; if the screen has been
		// closed by then, the accessor test fails and that block sets nothing.
		SelbeTorMod.queueServerWork(3, () -> {
			if (entity instanceof Player) {
				AbstractContainerMenu _cm = ((Player) entity).containerMenu;
				if (_cm instanceof SelbeTorModMenus.MenuAccessor _menuAccessor) {
					// Each block builds a new stack from the item registered under its id, takes a
					// copy and fixes its count before placing it. The same player and accessor
					// checks are repeated per slot.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("apotheosis:gem_fused_slate"))).copy();
					_setstack.setCount(1);
					_menuAccessor.getSlots().get(111).set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player) {
				AbstractContainerMenu _cm = ((Player) entity).containerMenu;
				if (_cm instanceof SelbeTorModMenus.MenuAccessor _menuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("apotheosis:sigil_of_unnaming"))).copy();
					_setstack.setCount(1);
					_menuAccessor.getSlots().get(112).set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player) {
				AbstractContainerMenu _cm = ((Player) entity).containerMenu;
				if (_cm instanceof SelbeTorModMenus.MenuAccessor _menuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("apotheosis:sigil_of_rebirth"))).copy();
					_setstack.setCount(1);
					_menuAccessor.getSlots().get(113).set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player) {
				AbstractContainerMenu _cm = ((Player) entity).containerMenu;
				if (_cm instanceof SelbeTorModMenus.MenuAccessor _menuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("apotheosis:sigil_of_enhancement"))).copy();
					_setstack.setCount(1);
					_menuAccessor.getSlots().get(114).set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player) {
				AbstractContainerMenu _cm = ((Player) entity).containerMenu;
				if (_cm instanceof SelbeTorModMenus.MenuAccessor _menuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("apotheosis:sigil_of_malice"))).copy();
					_setstack.setCount(1);
					_menuAccessor.getSlots().get(115).set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player) {
				AbstractContainerMenu _cm = ((Player) entity).containerMenu;
				if (_cm instanceof SelbeTorModMenus.MenuAccessor _menuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("apotheosis:sigil_of_socketing"))).copy();
					_setstack.setCount(1);
					_menuAccessor.getSlots().get(116).set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player) {
				AbstractContainerMenu _cm = ((Player) entity).containerMenu;
				if (_cm instanceof SelbeTorModMenus.MenuAccessor _menuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("apotheosis:sigil_of_withdrawal"))).copy();
					_setstack.setCount(1);
					_menuAccessor.getSlots().get(117).set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player) {
				AbstractContainerMenu _cm = ((Player) entity).containerMenu;
				if (_cm instanceof SelbeTorModMenus.MenuAccessor _menuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("apotheosis:gem_dust"))).copy();
					// This slot alone gets a count of 4; every other slot filled in this lambda
					// gets 1.
					_setstack.setCount(4);
					_menuAccessor.getSlots().get(118).set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player) {
				AbstractContainerMenu _cm = ((Player) entity).containerMenu;
				if (_cm instanceof SelbeTorModMenus.MenuAccessor _menuAccessor) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("apotheosis:mythic_material"))).copy();
					_setstack.setCount(1);
					_menuAccessor.getSlots().get(119).set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
		});
		SelbeTorMod.queueServerWork(1, () -> {
			// The command runs only on a server level; for any other LevelAccessor this queued
			// step does nothing.
			if (world instanceof ServerLevel _level) {
				// The source uses permission level 4, the null command source and suppressed
				// output, so the data command runs with full rights and prints no feedback,
				// including when it fails. Slot is written as a signed byte, so 128, 129 and 130
				// appear as -128b, -127b and -126b. Only the listed slots are given in Items.
				_level.getServer().getCommands()
						.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"data merge block ~ ~ ~ {Items:[{count:1, Slot:120b, components: {\"apotheosis:gem\":\"apotheosis:the_nether/inferno\",\"apotheosis:purity\":\"perfect\"}, id:\"apotheosis:gem\"}, {count:1, Slot:121b, components: {\"apotheosis:gem\":\"apotheosis:core/splendor\",\"apotheosis:purity\":\"perfect\"}, id:\"apotheosis:gem\"}, {count:1, Slot:122b, components: {\"apotheosis:gem\":\"apotheosis:core/lunar\",\"apotheosis:purity\":\"perfect\"}, id:\"apotheosis:gem\"}, {count:1, Slot:123b, components: {\"apotheosis:gem\":\"apotheosis:core/warlord\",\"apotheosis:purity\":\"perfect\"}, id:\"apotheosis:gem\"}, {count:1, Slot:124b, components: {\"apotheosis:gem\":\"apotheosis:core/lightning\",\"apotheosis:purity\":\"perfect\"}, id:\"apotheosis:gem\"}, {count:1, Slot:125b, components: {\"apotheosis:gem\":\"apotheosis:core/brawlers\",\"apotheosis:purity\":\"perfect\"}, id:\"apotheosis:gem\"}, {count:1, Slot:126b, components: {\"apotheosis:gem\":\"apotheosis:overworld/verdant_ruin\",\"apotheosis:purity\":\"perfect\"}, id:\"apotheosis:gem\"}, {count:1, Slot:127b, components: {\"apotheosis:gem\":\"apotheosis:core/guardian\",\"apotheosis:purity\":\"perfect\"}, id:\"apotheosis:gem\"}, {count:1, Slot:-128b, components: {\"apotheosis:gem\":\"apotheosis:overworld/earth\",\"apotheosis:purity\":\"perfect\"}, id:\"apotheosis:gem\"}, {count:1, Slot:-127b, components: {\"apotheosis:gem\":\"apotheosis:core/solar\",\"apotheosis:purity\":\"perfect\"}, id:\"apotheosis:gem\"}, {count:1, Slot:-126b, components: {\"apotheosis:gem\":\"apotheosis:the_nether/blood_lord\",\"apotheosis:purity\":\"perfect\"}, id:\"apotheosis:gem\"}]}");
			}
		});
	}
}
