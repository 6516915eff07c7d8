/*
 * Declares the mod's sound events under the "semji_net" namespace through a NeoForge
 * DeferredRegister. Each holder resolves to its SoundEvent only after REGISTRY has been attached
 * to the mod event bus and registration has run.
 */
package selbetor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SelbeTorModSounds {
	/**
	 * Every entry below must use this same namespace for its ResourceLocation, so that the
	 * registry key and the sound id agree.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "semji_net");
	/**
	 * Registers "para" as semji_net:para. Variable-range events have no fixed hearing distance;
	 * their audible range grows with the volume they are played at. The path must match the
	 * sound's entry in the mod's sounds.json.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> PARA = REGISTRY.register("para",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("semji_net", "para")));
	public static final DeferredHolder<SoundEvent, SoundEvent> START = REGISTRY.register("start",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("semji_net", "start")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RUNNING = REGISTRY.register("running",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("semji_net", "running")));
	public static final DeferredHolder<SoundEvent, SoundEvent> KATANAHIT = REGISTRY.register("katanahit",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("semji_net", "katanahit")));
	public static final DeferredHolder<SoundEvent, SoundEvent> KATANADASH = REGISTRY.register("katanadash",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("semji_net", "katanadash")));
}
