// Stand-in for the game's MobEffectInstance (net.minecraft.world.effect); not the game's code.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
	private final Holder<MobEffect> effect;
	private int duration;
	private final int amplifier;

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public Holder<MobEffect> getEffect() {
		return effect;
	}

	public int getDuration() {
		return duration;
	}

	public int getAmplifier() {
		return amplifier;
	}

	/** Counts one tick down; true once the effect has run out. */
	public boolean tickDown() {
		// Here -1 ends at once; the game keeps it forever.
		return --duration <= 0;
	}

	@Override
	public String toString() {
		return effect.value() + " x" + (amplifier + 1) + ", " + duration + " ticks";
	}
}
