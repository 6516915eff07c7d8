// Stand-in for the game's DiggerItem (net.minecraft.world.item); not the game's code.
// The game's constructor also takes the block tag the tool mines fast; the stand-in has no tags.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Hits do not wear the tool here; the game's digger loses two durability per hit.
 */
public class DiggerItem extends TieredItem {
	DiggerItem(Tier tier, Item.Properties properties) {
		super(tier, properties);
	}

	/** Main-hand modifiers: attack damage (the given value plus the tier's bonus) and attack speed. */
	public static ItemAttributeModifiers createAttributes(Tier tier, float attackDamage, float attackSpeed) {
		return ItemAttributeModifiers.mainHand(attackDamage + tier.getAttackDamageBonus(), attackSpeed);
	}

	/** Breaking a block that is not instant wears the tool by one, on the server. */
	@Override
	public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miningEntity) {
		if (!level.isClientSide() && state.getDestroySpeed() != 0.0F)
			stack.hurtAndBreak(1, miningEntity, EquipmentSlot.MAINHAND);
		return true;
	}
}
