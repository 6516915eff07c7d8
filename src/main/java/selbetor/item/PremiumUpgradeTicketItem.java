/*
 * Hands each use of the ticket to PremiumUpgradeTicketRightclickedProcedure and then reports the
 * default result. There is no side check, so the procedure runs on both client and server.
 */
package selbetor.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import selbetor.procedures.PremiumUpgradeTicketRightclickedProcedure;

/**
 * A case prize, redeemed on the premium page; using it only tells the player where.
 */
public class PremiumUpgradeTicketItem extends Item {
	public PremiumUpgradeTicketItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// getObject is the stack from the default result, which is the stack held in the used
		// hand.
		PremiumUpgradeTicketRightclickedProcedure.execute(entity, ar.getObject());
		return ar;
	}
}
