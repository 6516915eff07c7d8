// Stand-in for the game's MobEffects (net.minecraft.world.effect); not the game's code.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
	public static final Holder<MobEffect> WITHER = new Holder.Direct<>(new MobEffect("minecraft:wither"));
	public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = new Holder.Direct<>(new MobEffect("minecraft:slowness"));
}
