package selbetor.item;

import net.minecraft.world.item.Item;

/**
 * The key that comes with the small factory bought on SemjiConstruction.
 */
public class SmallFactoryKeyItem extends Item {
	/**
	 * Stacks to one, so every factory key takes its own inventory slot.
	 */
	public SmallFactoryKeyItem() {
		super(new Item.Properties().stacksTo(1));
	}
}
