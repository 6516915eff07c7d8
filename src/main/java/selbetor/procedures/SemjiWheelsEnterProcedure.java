/*
 * Picks the SemjiWheels index or its error page by whether a mod with id semji_wheels is loaded,
 * and opens the chosen menu for a server player at the block containing the given coordinates. The
 * two branches differ only in title and menu class, so either page gets the same position on both
 * server and client.
 */
package selbetor.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.fml.ModList;

import selbetor.world.inventory.SemjiWheelsMenu;
import selbetor.world.inventory.SemjiWheelsErrorMenu;

/**
 * Opens the SemjiWheels site at the computer's position when the Semji Wheels mod is present, else its error page (which points to where the mod can be had).
 */
public class SemjiWheelsEnterProcedure {
	/**
	 * The mod id of the companion mod this site belongs to.
	 */
	private static final String MOD_ID = "semji_wheels";

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The mod is checked first, so the result decides the page before the entity's type is
		// known; a non-ServerPlayer still opens nothing.
		if (ModList.get().isLoaded(MOD_ID)) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.containing(x, y, z);
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("SemjiWheels");
					}

					// Returning false keeps the client from being told to close its current
					// screen, so the wheels page replaces it directly.
					@Override
					public boolean shouldTriggerClientSideContainerClosingOnOpen() {
						return false;
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						return new SemjiWheelsMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
		} else {
			if (entity instanceof ServerPlayer _ent) {
				// The error branch floors the coordinates the same way; for example, (-1.2, 64.0,
				// 8.8) gives block (-2, 64, 8).
				BlockPos _bpos = BlockPos.containing(x, y, z);
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("SemjiWheelsError");
					}

					@Override
					public boolean shouldTriggerClientSideContainerClosingOnOpen() {
						return false;
					}

					// The error menu is built on the server from a new buffer with the same
					// position openMenu sends the client.
					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						return new SemjiWheelsErrorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
		}
	}
}
