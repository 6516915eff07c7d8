package selbetor.item;

import net.minecraft.world.item.Item;

/**
 * The key that comes with the farmland bought on SemjiConstruction.
 */
public class FarmlandkeyItem extends Item {
	/**
	 * Limited to one per stack, like the other keys.
	 */
	public FarmlandkeyItem() {
		super(new Item.Properties().stacksTo(1));
	}
}
