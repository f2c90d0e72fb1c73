// Stand-in for the game's FluidState, not the game itself: the block a fluid leaves behind.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record FluidState(Block legacyBlock) {
	public BlockState createLegacyBlock() {
		return legacyBlock.m_49966_();
	}
}
