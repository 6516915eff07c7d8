package selbetor.item;

import io.netty.buffer.Unpooled;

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

import selbetor.world.inventory.GuiUniqueItemsMenu;

/**
 * A case prize: using it opens the unique-items chooser bound to this ticket's own four slots
 * (its inventory capability). The pick itself is made with the chooser's buttons.
 */
public class UniqueItemTicketItem extends Item {
	public UniqueItemTicketItem() {
		// One ticket per stack, because its four slots are stored on the stack itself.
		super(new Item.Properties().stacksTo(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// The menu opens on the server only. The client builds its copy from the extra data
		// written below.
		if (entity instanceof ServerPlayer serverPlayer) {
			serverPlayer.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("Unique Item Ticket");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The menu reads the position and then the hand, and binds its slots to the
					// capability of the ticket held in that hand.
					FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
					packetBuffer.writeBlockPos(entity.blockPosition());
					// 0 means main hand and 1 means off hand. The client data below uses the same
					// encoding, and both must match what the menu reads.
					packetBuffer.writeByte(hand == InteractionHand.MAIN_HAND ? 0 : 1);
					return new GuiUniqueItemsMenu(id, inventory, packetBuffer);
				}
			}, buf -> {
				// The client's copy carries the position and then the hand byte, in the same order
				// as the server buffer above.
				buf.writeBlockPos(entity.blockPosition());
				buf.writeByte(hand == InteractionHand.MAIN_HAND ? 0 : 1);
			});
		}
		return ar;
	}
}
