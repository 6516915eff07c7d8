/*
 * On the client only, marks the bow stack as loading and zeroes Pull, which starts the count that
 * the inventory-tick procedure raises toward 20. On the server the stack is left unchanged.
 */
package selbetor.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;

public class LightningBowRightclickedProcedure {
	public static void execute(LevelAccessor world, ItemStack itemstack) {
		if (world.isClientSide()) {
			{
				String _tagName = "Loading";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			{
				String _tagName = "Pull";
				double _tagValue = 0;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
			}
		}
	}
}
