// Stand-in for the game's EquipmentSlot (net.minecraft.world.entity); not the game's code.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
