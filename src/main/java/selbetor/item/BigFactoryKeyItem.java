package selbetor.item;

import net.minecraft.world.item.Item;

/**
 * The key that comes with the big factory bought on SemjiConstruction.
 */
public class BigFactoryKeyItem extends Item {
	/**
	 * One per slot: keys never stack with each other.
	 */
	public BigFactoryKeyItem() {
		super(new Item.Properties().stacksTo(1));
	}
}
