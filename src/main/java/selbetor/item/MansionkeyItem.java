package selbetor.item;

import net.minecraft.world.item.Item;

/**
 * The key that comes with the mansion bought on SemjiConstruction.
 */
public class MansionkeyItem extends Item {
	/**
	 * Stack size is one, so every key sits in its own slot.
	 */
	public MansionkeyItem() {
		super(new Item.Properties().stacksTo(1));
	}
}
