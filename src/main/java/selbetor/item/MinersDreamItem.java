package selbetor.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/**
 * A pickaxe with silk touch built in: using it switches silk touch on and off (the "SilkTouch"
 * tag remembers which), so fortune and silk touch can share one tool. Used on bedrock, it breaks
 * the bedrock without dropping it.
 */
public class MinersDreamItem extends PickaxeItem {
	public MinersDreamItem() {
		super(Tiers.NETHERITE, new Item.Properties().attributes(PickaxeItem.createAttributes(Tiers.NETHERITE, 1.0f, -2.8f)).fireResistant());
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.getItemInHand(hand);
		if (!world.isClientSide()) {
			// A missing tag reads as false, so the first use turns silk touch on.
			boolean _silk = !(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("SilkTouch");
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("SilkTouch", _silk));
			// Enchantments live in a data-driven registry, so this throws if silk touch is not in
			// it.
			Holder<Enchantment> _silkTouch = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SILK_TOUCH);
			if (_silk) {
				itemstack.enchant(_silkTouch, 1);
			} else {
				ItemEnchantments.Mutable _enchantments = new ItemEnchantments.Mutable(itemstack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
				// Level 0 removes the entry, so this also strips silk touch that the pickaxe got
				// any other way.
				_enchantments.set(_silkTouch, 0);
				itemstack.set(DataComponents.ENCHANTMENTS, _enchantments.toImmutable());
			}
			// true shows the message on the action bar.
			entity.displayClientMessage(Component.literal(_silk ? "§fSilk Touch: §aON" : "§fSilk Touch: §cOFF"), true);
		}
		return InteractionResultHolder.sidedSuccess(itemstack, world.isClientSide());
	}

	/**
	 * Bedrock cannot be mined, so the pickaxe breaks it when used on it: the block is removed and
	 * nothing drops. On other blocks, use goes on to switch silk touch.
	 */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		Level world = context.getLevel();
		BlockPos pos = context.getClickedPos();
		if (!world.getBlockState(pos).is(Blocks.BEDROCK))
			return super.useOn(context);
		if (!world.isClientSide()) {
			// Only the server removes the block, and the client sees the change through the block
			// update.
			world.removeBlock(pos, false);
			// With no player, the tool takes no wear.
			if (context.getPlayer() != null)
				context.getItemInHand().hurtAndBreak(1, context.getPlayer(), context.getHand() == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
		}
		// Success on both sides, so the client swings the arm and the click is not passed on.
		return InteractionResult.sidedSuccess(world.isClientSide());
	}
}
