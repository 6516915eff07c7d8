// Stand-in for the game's TieredItem (net.minecraft.world.item); not the game's code.
package net.minecraft.world.item;

public class TieredItem extends Item {
	private final Tier tier;

	/** The tier gives the item its durability. */
	public TieredItem(Tier tier, Item.Properties properties) {
		super(properties.durability(tier.getUses()));
		this.tier = tier;
	}

	public Tier getTier() {
		return tier;
	}
}
