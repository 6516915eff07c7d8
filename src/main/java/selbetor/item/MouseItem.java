package selbetor.item;

import net.minecraft.world.item.Item;

/**
 * The mouse, a computer part: used on a monitor with keyboard it adds the mouse.
 */
public class MouseItem extends Item {
	/**
	 * Default properties, so mice stack like ordinary items, up to 64.
	 */
	public MouseItem() {
		super(new Item.Properties());
	}
}
