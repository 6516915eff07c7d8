/*
 * Chooses between the SemjiClothing index and its error page by whether a mod with id
 * semji_clothing is loaded, then opens the chosen menu for a server player at the block containing
 * the given coordinates. The two branches differ only in title and menu class, so the position
 * reaches either page on both server and client.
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

import selbetor.world.inventory.SemjiClothingMenu;
import selbetor.world.inventory.SemjiClothingErrorMenu;

/**
 * Opens the SemjiClothing site at the computer's position when the Semji Clothing mod is present, else its error page (which points to where the mod can be had).
 */
public class SemjiClothingEnterProcedure {
	/**
	 * The mod id of the companion mod this site belongs to.
	 */
	private static final String MOD_ID = "semji_clothing";

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The mod check runs before the player check, so it is made even when the entity is not a
		// ServerPlayer and nothing then opens.
		if (ModList.get().isLoaded(MOD_ID)) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.containing(x, y, z);
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("SemjiClothing");
					}

					// Returning false stops the server from telling the client to close the screen
					// already open, so the site page replaces it directly.
					@Override
					public boolean shouldTriggerClientSideContainerClosingOnOpen() {
						return false;
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						return new SemjiClothingMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
		} else {
			// Without the mod, the same steps open the error page instead, still keyed to the
			// floored position; for example, (4.6, 70.0, -2.3) gives block (4, 70, -3).
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.containing(x, y, z);
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("SemjiClothingError");
					}

					@Override
					public boolean shouldTriggerClientSideContainerClosingOnOpen() {
						return false;
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						return new SemjiClothingErrorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
		}
	}
}
