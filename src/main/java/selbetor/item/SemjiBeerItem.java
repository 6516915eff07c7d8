/*
 * Makes a drinkable item that plays the drink animation for 32 ticks and then loses one from its
 * stack, except for creative players.
 */
package selbetor.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * The casino's free beer: a drink that is used up when finished and does nothing else.
 */
public class SemjiBeerItem extends Item {
	public SemjiBeerItem() {
		super(new Item.Properties());
	}

	@Override
	public UseAnim getUseAnimation(ItemStack itemstack) {
		return UseAnim.DRINK;
	}

	@Override
	public int getUseDuration(ItemStack itemstack, LivingEntity livingEntity) {
		// 32 ticks is 1.6 seconds at the normal 20 ticks per second.
		return 32;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// Starting the use here is what lets finishUsingItem run once the duration runs out;
		// consume marks the use as handled.
		entity.startUsingItem(hand);
		return InteractionResultHolder.consume(entity.getItemInHand(hand));
	}

	@Override
	public ItemStack finishUsingItem(ItemStack itemstack, Level world, LivingEntity entity) {
		// Only a player in creative keeps the drink; any other entity, player or not, loses one.
		if (!(entity instanceof Player _player && _player.isCreative()))
			itemstack.shrink(1);
		// The same stack is returned, so a stack of 1 comes back empty.
		return itemstack;
	}
}
