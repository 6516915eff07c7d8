// Stand-in for the game's Tier (net.minecraft.world.item); not the game's code.
// Only the members the tools read: durability, mining speed, damage bonus, enchantability.
package net.minecraft.world.item;

public interface Tier {
	int getUses();

	float getSpeed();

	float getAttackDamageBonus();

	int getEnchantmentValue();
}
