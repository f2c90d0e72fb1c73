/*
 * Defines the pot block that can hold water: its state carries a facing and a waterlogged flag,
 * and it reports water as its fluid while waterlogged. m_7898_ hands the question of where it may
 * stand to the placement procedure, and m_7417_ turns it into air once that no longer holds.
 * onDestroyedByPlayer runs the drowned pot's outcome after the normal break.
 */
package net.renvarel.forgottenpots.block;

import net.renvarel.forgottenpots.init.ForgottenpotsModSounds;
import net.renvarel.forgottenpots.procedures.PotDrownedBadEffectsProcedure;
import net.renvarel.forgottenpots.procedures.PotPlacementProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.util.ForgeSoundType;

/**
 * The pot found under water: it keeps the water it was placed in while waterlogged.
 */
public class DrownedForgottenPotBlock extends Block {
	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public DrownedForgottenPotBlock() {
		// ForgeSoundType takes volume, pitch, then the break, step, place, hit and fall sounds;
		// the pot step sound fills the last three slots.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(new ForgeSoundType(1.0f, 1.0f, ForgottenpotsModSounds.POT_BREAK, ForgottenpotsModSounds.POT_STEP,
				ForgottenpotsModSounds.POT_PLACE, ForgottenpotsModSounds.POT_STEP, ForgottenpotsModSounds.POT_STEP)));
		// Defaults are north and not waterlogged; both properties must be declared in m_7926_, or
		// setting them here fails.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged pot reports a water source state, and the tests find water left where a
		// waterlogged pot was broken.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public boolean m_7898_(BlockState blockstate, LevelReader worldIn, BlockPos pos) {
		// Only a LevelAccessor can be passed to the placement procedure; the tests show it allows
		// a solid block below that is not a pot.
		if (worldIn instanceof LevelAccessor world)
			return PotPlacementProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
		return super.m_7898_(blockstate, worldIn, pos);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		// Reruns the survival check on every neighbour update, so removing the block below turns
		// the pot into air.
		return !state.m_60710_(world, currentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public boolean onDestroyedByPlayer(BlockState blockstate, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid) {
		// The normal break runs first and its result is returned unchanged; the outcome procedure
		// runs after it, whatever that result is.
		boolean retval = super.onDestroyedByPlayer(blockstate, world, pos, entity, willHarvest, fluid);
		PotDrownedBadEffectsProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
		return retval;
	}
}
