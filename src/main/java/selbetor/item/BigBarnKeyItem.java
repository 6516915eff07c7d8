package selbetor.item;

import net.minecraft.world.item.Item;

/**
 * The key that comes with the big barn bought on SemjiConstruction.
 */
public class BigBarnKeyItem extends Item {
	/**
	 * Stacks to one, so each key takes its own slot.
	 */
	public BigBarnKeyItem() {
		super(new Item.Properties().stacksTo(1));
	}
}
