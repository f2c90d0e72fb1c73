/*
 * Declares the forgotten_pot world-generation feature in a Forge DeferredRegister for the
 * forgottenpots namespace, built from ForgottenPotFeature's no-argument constructor.
 */
package net.renvarel.forgottenpots.init;

import net.renvarel.forgottenpots.world.features.ores.ForgottenPotFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber
public class ForgottenpotsModFeatures {
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.FEATURES, "forgottenpots");
	/**
	 * The method reference defers construction until the feature registry fires.
	 */
	public static final RegistryObject<Feature<?>> FORGOTTEN_POT = REGISTRY.register("forgotten_pot", ForgottenPotFeature::new);
}
