/*
 * Ore placement that is gated twice before it runs. It first checks that the world's dimension is
 * in the allowed set. It then asks PotGenProcedure whether the origin block position qualifies.
 * Only when both pass does it hand the context to the inherited ore placement.
 */
package net.renvarel.forgottenpots.world.features.ores;

import java.util.Set;

import net.renvarel.forgottenpots.procedures.PotGenProcedure;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.OreFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class ForgottenPotFeature extends OreFeature {
	/**
	 * Holds a single dimension key, so every other dimension places nothing.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public ForgottenPotFeature() {
		super(OreConfiguration.f_67837_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();

		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;

		int x = context.m_159777_().m_123341_();
		int y = context.m_159777_().m_123342_();
		int z = context.m_159777_().m_123343_();

		// A false answer from the procedure reports that nothing was placed, and the inherited ore
		// logic is skipped.
		if (!PotGenProcedure.execute(world, x, y, z))
			return false;

		return super.m_142674_(context);
	}
}
