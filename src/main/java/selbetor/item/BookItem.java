/*
 * Opens a menu when the item is used. On the server it takes the player's block position and opens
 * a menu whose client copy receives that same position. The client side only returns the base use
 * result.
 */
package selbetor.item;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import selbetor.world.inventory.Book1Menu;

/**
 * The SelbeTor guide book: using it opens the first page (Book1Menu) at the player's position;
 * the pages then turn with their own arrows.
 */
public class BookItem extends Item {
	public BookItem() {
		super(new Item.Properties().stacksTo(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// This base result is returned unchanged on both sides, whether or not a menu opens.
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		if (entity instanceof ServerPlayer _ent) {
			// Rounds the player's coordinates down to the block they stand in, which the menu
			// reads from a buffer.
			BlockPos _bpos = BlockPos.containing(entity.getX(), entity.getY(), entity.getZ());
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("Book1");
				}

				@Override
				public boolean shouldTriggerClientSideContainerClosingOnOpen() {
					// False keeps the client from closing its current screen on its own side
					// before the new one arrives.
					return false;
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The server builds its buffer here. The client's menu gets its position from
					// what openMenu writes for the second argument.
					return new Book1Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}
		return ar;
	}
}
