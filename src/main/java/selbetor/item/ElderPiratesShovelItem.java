package selbetor.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A shovel that sometimes turns up gold: digging dirt or grass has a 1 in 10 chance to drop a
 * gold nugget, and one find in five of those is a gold ingot instead.
 */
public class ElderPiratesShovelItem extends ShovelItem {
	public ElderPiratesShovelItem() {
		// An attack speed of -3.0 leaves one attack a second.
		super(Tiers.NETHERITE, new Item.Properties().attributes(ShovelItem.createAttributes(Tiers.NETHERITE, 1.5f, -3.0f)).fireResistant());
	}

	@Override
	public boolean mineBlock(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
		boolean retval = super.mineBlock(itemstack, world, blockstate, pos, entity);
		// Only dirt and grass blocks count. Per dig that is a 2% chance of an ingot and an 8%
		// chance of a nugget.
		if (!world.isClientSide() && (blockstate.is(Blocks.DIRT) || blockstate.is(Blocks.GRASS_BLOCK)) && Math.random() < 0.1) {
			// The drop appears at the centre of the dug block.
			ItemEntity entityToSpawn = new ItemEntity(world, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(Math.random() < 0.2 ? Items.GOLD_INGOT : Items.GOLD_NUGGET));
			// It waits 10 ticks, half a second, before it can be picked up.
			entityToSpawn.setPickUpDelay(10);
			world.addFreshEntity(entityToSpawn);
		}
		return retval;
	}
}
