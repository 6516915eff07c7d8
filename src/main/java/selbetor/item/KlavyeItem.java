package selbetor.item;

import net.minecraft.world.item.Item;

/**
 * The keyboard, a computer part: used on a placed monitor it adds the keyboard.
 */
public class KlavyeItem extends Item {
	/**
	 * A plain item with default properties, stacking to 64.
	 */
	public KlavyeItem() {
		super(new Item.Properties());
	}
}
