// Stand-in for the game's ItemAttributeModifiers (net.minecraft.world.item.component); not the game's code.
// Holds only what the tools' createAttributes make: the main-hand attack damage and speed modifiers.
package net.minecraft.world.item.component;

public final class ItemAttributeModifiers {
	public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(0, 0);
	private final double attackDamage;
	private final double attackSpeed;

	private ItemAttributeModifiers(double attackDamage, double attackSpeed) {
		this.attackDamage = attackDamage;
		this.attackSpeed = attackSpeed;
	}

	/** Stand-in only: the modifiers SwordItem/DiggerItem.createAttributes build (add-value, main hand). */
	public static ItemAttributeModifiers mainHand(double attackDamage, double attackSpeed) {
		return new ItemAttributeModifiers(attackDamage, attackSpeed);
	}

	/** Stand-in only: the attack damage the modifiers add over the bare hand. */
	public double attackDamage() {
		return attackDamage;
	}

	public double attackSpeed() {
		return attackSpeed;
	}
}
