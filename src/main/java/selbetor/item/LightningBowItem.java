package selbetor.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import selbetor.entity.LightningArrowEntity;
import selbetor.procedures.LightningBowItemInInventoryTickProcedure;
import selbetor.procedures.LightningBowOnPlayerStoppedUsingProcedure;
import selbetor.procedures.LightningBowRightclickedProcedure;

/**
 * A bow that shoots lightning arrows. It is drawn only in creative or with an arrow in the
 * inventory; on release the server spends the arrow (not in creative) and fires.
 */
public class LightningBowItem extends Item {
	public LightningBowItem() {
		// 384 uses, with one taken per shot.
		super(new Item.Properties().durability(384));
	}

	@Override
	public UseAnim getUseAnimation(ItemStack itemstack) {
		return UseAnim.BOW;
	}

	@Override
	public int getUseDuration(ItemStack itemstack, LivingEntity livingEntity) {
		// 72000 ticks is an hour, so the draw lasts until the player lets go.
		return 72000;
	}

	/**
	 * The draw state is a tag that changes every tick while pulling, which must not replay the
	 * equip animation.
	 */
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		return slotChanged || oldStack.getItem() != newStack.getItem();
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// Fails by default: with no arrow and not in creative, the draw never starts. The
		// procedure below still gets the stack either way, on both sides.
		InteractionResultHolder<ItemStack> ar = InteractionResultHolder.fail(entity.getItemInHand(hand));
		if (entity.hasInfiniteMaterials() || !findAmmo(entity).isEmpty()) {
			ar = InteractionResultHolder.consume(entity.getItemInHand(hand));
			entity.startUsingItem(hand);
		}
		LightningBowRightclickedProcedure.execute(world, ar.getObject());
		return ar;
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		LightningBowItemInInventoryTickProcedure.execute(world, entity, itemstack);
	}

	@Override
	public void releaseUsing(ItemStack itemstack, Level world, LivingEntity entity, int timeLeft) {
		if (!world.isClientSide() && entity instanceof ServerPlayer player) {
			// The bow's power curve: a quick tap does not shoot, a 20-tick draw is full power.
			float power = getPowerForTime(this.getUseDuration(itemstack, entity) - timeLeft);
			if (power < 0.1)
				return;
			// Ammo is looked up again on release, since the inventory may have changed while
			// drawing.
			ItemStack stack = findAmmo(player);
			if (player.hasInfiniteMaterials() || !stack.isEmpty()) {
				LightningArrowEntity.shoot(world, player, power, itemstack);
				itemstack.hurtAndBreak(1, player, player.getUsedItemHand() == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
				// In creative the arrow is kept.
				if (!player.hasInfiniteMaterials())
					stack.shrink(1);
				LightningBowOnPlayerStoppedUsingProcedure.execute(world, player, itemstack);
			}
		}
	}

	private static float getPowerForTime(int charge) {
		// charge is the number of ticks held. 10 ticks gives f 0.5 and power (0.25 + 1) / 3, about
		// 0.42. 3 ticks gives 0.1075, the shortest draw over the 0.1 cutoff. 20 ticks gives 1.
		float f = (float) charge / 20.0F;
		f = (f * f + f * 2.0F) / 3.0F;
		return Math.min(f, 1.0F);
	}

	/**
	 * An arrow in either hand first, then the first one in the inventory; EMPTY if there is none.
	 */
	private static ItemStack findAmmo(Player player) {
		// Matched by item, so only plain arrows count. Tipped and spectral arrows are other items.
		if (player.getOffhandItem().getItem() == LightningArrowEntity.PROJECTILE_ITEM.getItem())
			return player.getOffhandItem();
		if (player.getMainHandItem().getItem() == LightningArrowEntity.PROJECTILE_ITEM.getItem())
			return player.getMainHandItem();
		// The loop covers every inventory slot, including armour and offhand.
		for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
			ItemStack teststack = player.getInventory().getItem(i);
			if (!teststack.isEmpty() && teststack.getItem() == LightningArrowEntity.PROJECTILE_ITEM.getItem())
				return teststack;
		}
		return ItemStack.EMPTY;
	}
}
