// Stand-in for the game's LightningBolt (net.minecraft.world.entity); not the game's code.
// It strikes and is gone a few ticks later.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Unlike the game's bolt, this one sets no fire and hurts nothing.
 */
public class LightningBolt extends Entity {
	private int life = 2;

	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
		super(type, level);
	}

	@Override
	public void tick() {
		super.tick();
		if (--life < 0)
			discard();
	}
}
