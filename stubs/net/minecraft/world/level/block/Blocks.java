// Stand-in for the game's Blocks, not the game itself: the three the mod names.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_().noOcclusion());
	public static final Block f_50627_ = new Block(BlockBehaviour.Properties.m_284310_().noOcclusion());
	public static final Block f_49990_ = new Block(BlockBehaviour.Properties.m_284310_().noOcclusion());
}
