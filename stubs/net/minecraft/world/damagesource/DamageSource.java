// Stand-in for the game's DamageSource (net.minecraft.world.damagesource); not the game's code.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final String type;
	@Nullable
	private final Entity attacker;

	public DamageSource(String type, @Nullable Entity attacker) {
		this.type = type;
		this.attacker = attacker;
	}

	public String type() {
		return type;
	}

	@Nullable
	public Entity getEntity() {
		return attacker;
	}
}
