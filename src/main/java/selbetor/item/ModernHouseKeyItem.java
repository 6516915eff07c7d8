package selbetor.item;

import net.minecraft.world.item.Item;

/**
 * The key that comes with the modern house bought on SemjiConstruction.
 */
public class ModernHouseKeyItem extends Item {
	/**
	 * Stacks to one, so every house key takes its own inventory slot.
	 */
	public ModernHouseKeyItem() {
		super(new Item.Properties().stacksTo(1));
	}
}
