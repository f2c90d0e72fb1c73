// Stand-in for the game's Fluids, not the game itself: water, the one the mod names.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Fluids {
	public static final Fluid f_76193_ = new Fluid(Blocks.f_49990_);

	public record Fluid(Block block) {
		public FluidState m_76068_(boolean falling) {
			return new FluidState(block);
		}
	}
}
