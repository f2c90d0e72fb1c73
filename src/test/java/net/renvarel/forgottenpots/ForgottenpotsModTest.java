/*
 * Checks that loading the mod is what makes its blocks, sounds and feature available under their
 * forgottenpots ids. It also checks that each registry object resolves to the same instance the
 * Forge registry holds.
 */
package net.renvarel.forgottenpots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.renvarel.forgottenpots.example.ExampleHost;
import net.renvarel.forgottenpots.init.ForgottenpotsModBlocks;
import net.renvarel.forgottenpots.init.ForgottenpotsModFeatures;
import net.renvarel.forgottenpots.init.ForgottenpotsModSounds;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Runs in a JVM of its own (surefire reuseForks=false), so the mod is not loaded before it. */
class ForgottenpotsModTest {
	@Test
	void loadingRegistersBlocksSoundsAndFeatureOnTheRegistryEvent() {
		// Before load the registry object has no value and get throws; this holds only if no other
		// test has loaded the mod in this JVM.
		assertThrows(IllegalStateException.class, ForgottenpotsModBlocks.FORGOTTEN_POT::get);
		ExampleHost.load();
		assertEquals(List.of(ForgottenpotsModBlocks.FORGOTTEN_POT.get(), ForgottenpotsModBlocks.DROWNED_FORGOTTEN_POT.get()),
				List.of(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("forgottenpots:forgotten_pot")),
						ForgeRegistries.BLOCKS.getValue(new ResourceLocation("forgottenpots:drowned_forgotten_pot"))));
		// Each of pot.place, pot.step, pot.break and poof must be found under its id and report
		// that same id as its location.
		for (String sound : List.of("pot.place", "pot.step", "pot.break", "poof"))
			assertEquals(new ResourceLocation("forgottenpots", sound), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("forgottenpots", sound)).location());
		assertEquals(ForgottenpotsModSounds.POOF.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("forgottenpots:poof")));
		assertEquals(ForgottenpotsModFeatures.FORGOTTEN_POT.get(), ForgeRegistries.FEATURES.getValue(new ResourceLocation("forgottenpots:forgotten_pot")));
	}

}
