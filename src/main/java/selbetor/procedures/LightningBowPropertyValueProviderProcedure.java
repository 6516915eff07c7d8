/*
 * Maps the Pull tag onto 0–1 by dividing by 20. A missing tag reads as 0; e.g. Pull 10 gives 0.5.
 */
package selbetor.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class LightningBowPropertyValueProviderProcedure {
	public static double execute(ItemStack itemstack) {
		return (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("Pull") / 20;
	}
}
