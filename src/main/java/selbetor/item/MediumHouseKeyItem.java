package selbetor.item;

import net.minecraft.world.item.Item;

/**
 * The key that comes with the medium house bought on SemjiConstruction.
 */
public class MediumHouseKeyItem extends Item {
	/**
	 * Keys stack to one, so each one needs its own slot.
	 */
	public MediumHouseKeyItem() {
		super(new Item.Properties().stacksTo(1));
	}
}
