package selbetor.item;

import net.minecraft.world.item.Item;

/**
 * The CPU, the last computer part: used on a monitor with keyboard and mouse it makes the computer.
 */
public class CPUItem extends Item {
	/**
	 * Default properties: it stacks to 64 and has no durability.
	 */
	public CPUItem() {
		super(new Item.Properties());
	}
}
