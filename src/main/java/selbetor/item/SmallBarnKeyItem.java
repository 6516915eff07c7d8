package selbetor.item;

import net.minecraft.world.item.Item;

/**
 * The key that comes with the small barn bought on SemjiConstruction.
 */
public class SmallBarnKeyItem extends Item {
	/**
	 * Stacks to one, so every barn key takes its own inventory slot.
	 */
	public SmallBarnKeyItem() {
		super(new Item.Properties().stacksTo(1));
	}
}
