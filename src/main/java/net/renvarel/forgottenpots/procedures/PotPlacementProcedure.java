/*
 * Allows placement at (x, y, z) based only on the block below: a FORGOTTEN_POT or
 * DROWNED_FORGOTTEN_POT there gives false, so these pots never stack on each other. Any other
 * block returns its state's m_60815_().
 */
package net.renvarel.forgottenpots.procedures;

import net.renvarel.forgottenpots.init.ForgottenpotsModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class PotPlacementProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		if (!(world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == ForgottenpotsModBlocks.FORGOTTEN_POT.get() || world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == ForgottenpotsModBlocks.DROWNED_FORGOTTEN_POT.get())) {
			return world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60815_();
		}
		return false;
	}
}
