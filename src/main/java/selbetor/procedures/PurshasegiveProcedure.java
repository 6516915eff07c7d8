/*
 * Refills a player's seven purchase counters according to their Premiumlevel. Each level from 0 to
 * 4 has its own block, which writes Purchaseleft, purchasebuild, purchaseredstone,
 * purchaseblazecake, purchasefd, purchaseapot and purchasemekanism. Any other level, negative or
 * above 4, falls through every check and leaves the previous counts in place. The Purchase* reader
 * procedures format these same fields for display, so a refill shows up in them straight away.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;

import selbetor.network.SelbeTorModVariables;

public class PurshasegiveProcedure {
	/**
	 * The method returns nothing. Callers see the result only through the player's variables, for
	 * example by calling PurchasesleftProcedure afterwards.
	 */
	public static void execute(Entity entity) {
		// A null entity changes nothing.
		if (entity == null)
			return;
		// Level 0 is the smallest tier. The overall, build, redstone, cake and fd counters get 8,
		// while apot and mekanism get 2.
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Premiumlevel == 0) {
			{
				// Every block fetches the attachment again instead of reusing one _vars. A counter
				// added to a tier should follow the same fetch, set and sync pattern as its
				// neighbours.
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// Purchaseleft equals purchasebuild in every tier: 8, 16, 24, 32 and 100000000.
				_vars.Purchaseleft = 8;
				// syncPlayerVariables runs after each field rather than once per tier, so a single
				// call makes seven sync calls.
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchasebuild = 8;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchaseredstone = 8;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchaseblazecake = 8;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchasefd = 8;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// In levels 0 to 3, apot and mekanism share one value that is at most a quarter of
				// purchasebuild. For example, at level 0 that is 2 against 8.
				_vars.purchaseapot = 2;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchasemekanism = 2;
				_vars.syncPlayerVariables(entity);
			}
		}
		// These are separate ifs rather than else-if, yet at most one block runs. No block writes
		// Premiumlevel, so each test re-reads the same value. Level 1 doubles the overall, build
		// and redstone counts to 16.
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Premiumlevel == 1) {
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.Purchaseleft = 16;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchasebuild = 16;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchaseredstone = 16;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// The cake and fd counts stay at 8 and apot and mekanism stay at 2, the same as
				// level 0. Only three counters grow at this tier.
				_vars.purchaseblazecake = 8;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchasefd = 8;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchaseapot = 2;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchasemekanism = 2;
				_vars.syncPlayerVariables(entity);
			}
		}
		// Worked case for level 2: Purchaseleft, build and redstone become 24, cake and fd become
		// 16, and apot and mekanism become 4.
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Premiumlevel == 2) {
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.Purchaseleft = 24;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchasebuild = 24;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchaseredstone = 24;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchaseblazecake = 16;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchasefd = 16;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchaseapot = 4;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchasemekanism = 4;
				_vars.syncPlayerVariables(entity);
			}
		}
		// Level 3 sets the five larger counters to 32 and apot and mekanism to 8. This is the
		// first tier where cake and fd match the build count.
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Premiumlevel == 3) {
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.Purchaseleft = 32;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchasebuild = 32;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchaseredstone = 32;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchaseblazecake = 32;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchasefd = 32;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchaseapot = 8;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchasemekanism = 8;
				_vars.syncPlayerVariables(entity);
			}
		}
		// Level 4 writes 100000000 to all seven counters. It is the only tier that gives every
		// counter the same value.
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Premiumlevel == 4) {
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// The readers' DecimalFormat("##") has no grouping separator, so this prints as
				// "100000000" in the menu.
				_vars.Purchaseleft = 100000000;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchasebuild = 100000000;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchaseredstone = 100000000;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchaseblazecake = 100000000;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchasefd = 100000000;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchaseapot = 100000000;
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.purchasemekanism = 100000000;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
