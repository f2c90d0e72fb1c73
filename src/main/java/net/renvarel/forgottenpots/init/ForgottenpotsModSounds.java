/*
 * Registers the mod's four sound events in a Forge DeferredRegister under the forgottenpots
 * namespace, each created from a ResourceLocation whose path repeats its registry id.
 */
package net.renvarel.forgottenpots.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ForgottenpotsModSounds {
	/**
	 * This REGISTRY has to be registered with the mod for any of the suppliers below to run.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "forgottenpots");
	/**
	 * The registry id and the ResourceLocation path are kept equal, so this event's location,
	 * forgottenpots:pot.place, is also its registry key.
	 */
	public static final RegistryObject<SoundEvent> POT_PLACE = REGISTRY.register("pot.place",
			() -> SoundEvent.m_262824_(new ResourceLocation("forgottenpots", "pot.place")));
	public static final RegistryObject<SoundEvent> POT_STEP = REGISTRY.register("pot.step",
			() -> SoundEvent.m_262824_(new ResourceLocation("forgottenpots", "pot.step")));
	public static final RegistryObject<SoundEvent> POT_BREAK = REGISTRY.register("pot.break",
			() -> SoundEvent.m_262824_(new ResourceLocation("forgottenpots", "pot.break")));
	/**
	 * PotsBadEffectsProcedure looks this sound up by the string "forgottenpots:poof", so
	 * renaming it here breaks that lookup.
	 */
	public static final RegistryObject<SoundEvent> POOF = REGISTRY.register("poof",
			() -> SoundEvent.m_262824_(new ResourceLocation("forgottenpots", "poof")));
}
