package selbetor.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import selbetor.network.SelbeTorModVariables;

/**
 * A case prize: using it uses up the ticket and puts 1000 gold into the bank balance.
 */
public class GoldTicketItem extends Item {
	public GoldTicketItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.getItemInHand(hand);
		// The server does the trade; the client gets the balance and the stack from it.
		if (!world.isClientSide()) {
			itemstack.shrink(1);
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// The stored balance changes only here on the server. Without the next line the
				// client keeps showing the old figure.
				_vars.Bakiyealltin = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin + 1000);
				_vars.syncPlayerVariables(entity);
			}
			// false sends the message to chat rather than the action bar.
			entity.displayClientMessage(Component.literal("§4[SemjiCasino]: §61000 gold§f has been added into your bank account."), false);
		}
		return InteractionResultHolder.sidedSuccess(itemstack, world.isClientSide());
	}
}
