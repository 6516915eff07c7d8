package selbetor.item;

import net.minecraft.world.item.Item;

/**
 * The key that comes with the small house bought on SemjiConstruction.
 */
public class SmallHouseKeyItem extends Item {
	/**
	 * Stacks to one, so every house key takes its own inventory slot.
	 */
	public SmallHouseKeyItem() {
		super(new Item.Properties().stacksTo(1));
	}
}
