/*
 * Decides what to write at one block position when placing pots, and returns a boolean. Outside
 * biomes tagged minecraft:is_ocean, a position holding Blocks.f_50627_ or Blocks.f_50016_ becomes
 * a forgotten pot, and one holding Blocks.f_49990_ becomes a waterlogged drowned pot. Both
 * placements happen only when the m_60815_ check on the block below passes. Inside such biomes
 * only the first two blocks are considered, and only the plain pot is placed. When the check below
 * fails, the position is overwritten with a copy of the block above and false is returned; every
 * other path returns true.
 */
package net.renvarel.forgottenpots.procedures;

import java.util.Map;

import net.renvarel.forgottenpots.init.ForgottenpotsModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class PotGenProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// The biome at the position is tested against the is_ocean tag; only outside that tag can
		// the drowned pot be placed.
		if (!world.m_204166_(BlockPos.m_274561_(x, y, z))
				.m_203656_(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("minecraft:is_ocean")))) {
			if ((world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()) == Blocks.f_50627_
					|| (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()) == Blocks.f_50016_
					|| (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()) == Blocks.f_49990_) {
				// The block below must pass m_60815_ before anything is placed; the later else-if
				// repeats the test negated, so exactly one of the two runs.
				if (world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60815_()) {
					if ((world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()) == Blocks.f_50627_
							|| (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()) == Blocks.f_50016_) {
						{
							BlockPos _bp = BlockPos.m_274561_(x, y, z);
							BlockState _bs = ForgottenpotsModBlocks.FORGOTTEN_POT.get().m_49966_();
							BlockState _bso = world.m_8055_(_bp);
							// Copies each old property whose name also exists on the pot; for
							// example, if both states have a property named waterlogged, its old
							// value is kept. Properties the pot lacks are dropped, and a value the
							// pot's property rejects throws, is swallowed, and leaves the default.
							for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
								Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
								if (_property != null && _bs.m_61143_(_property) != null)
									try {
										_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
									} catch (Exception e) {
									}
							}
							// Flag 3 makes the write notify neighbours and send the change to
							// clients.
							world.m_7731_(_bp, _bs, 3);
						}
						{
							// Picks a random direction and applies it to a facing property if the
							// pot has one that allows it, otherwise to the direction's axis if an
							// axis property allows that; if neither fits, the state stays as
							// placed.
							Direction dir = Direction.m_235672_(RandomSource.m_216327_());
							BlockPos pos = BlockPos.m_274561_(x, y, z);
							// The state is read back from the world because the write above
							// replaced it.
							BlockState state = world.m_8055_(pos);
							Property<?> prop = state.m_60734_().m_49965_().m_61081_("facing");
							if (prop instanceof DirectionProperty dP && dP.m_6908_().contains(dir)) {
								world.m_7731_(pos, state.m_61124_(dP, dir), 3);
							} else {
								prop = state.m_60734_().m_49965_().m_61081_("axis");
								if (prop instanceof EnumProperty && ((EnumProperty<?>) prop).m_6908_().contains(dir.m_122434_())) {
									EnumProperty<Direction.Axis> dP = (EnumProperty<Direction.Axis>) prop;
									world.m_7731_(pos, state.m_61124_(dP, dir.m_122434_()), 3);
								}
							}
						}
						return true;
					} else if ((world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()) == Blocks.f_49990_) {
						{
							BlockPos _bp = BlockPos.m_274561_(x, y, z);
							// Same placement as the plain pot, but starting from the drowned pot's
							// default state.
							BlockState _bs = ForgottenpotsModBlocks.DROWNED_FORGOTTEN_POT.get().m_49966_();
							BlockState _bso = world.m_8055_(_bp);
							for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
								Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
								if (_property != null && _bs.m_61143_(_property) != null)
									try {
										_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
									} catch (Exception e) {
									}
							}
							world.m_7731_(_bp, _bs, 3);
						}
						{
							Direction dir = Direction.m_235672_(RandomSource.m_216327_());
							BlockPos pos = BlockPos.m_274561_(x, y, z);
							BlockState state = world.m_8055_(pos);
							Property<?> prop = state.m_60734_().m_49965_().m_61081_("facing");
							if (prop instanceof DirectionProperty dP && dP.m_6908_().contains(dir)) {
								world.m_7731_(pos, state.m_61124_(dP, dir), 3);
							} else {
								prop = state.m_60734_().m_49965_().m_61081_("axis");
								if (prop instanceof EnumProperty && ((EnumProperty<?>) prop).m_6908_().contains(dir.m_122434_())) {
									EnumProperty<Direction.Axis> dP = (EnumProperty<Direction.Axis>) prop;
									world.m_7731_(pos, state.m_61124_(dP, dir.m_122434_()), 3);
								}
							}
						}
						{
							// Runs after rotation and reads the state again, setting waterlogged
							// to true only when the drowned pot declares a boolean property by
							// that name.
							BlockPos _pos = BlockPos.m_274561_(x, y, z);
							BlockState _bs = world.m_8055_(_pos);
							if (_bs.m_60734_().m_49965_().m_61081_("waterlogged") instanceof BooleanProperty _waterlogged)
								world.m_7731_(_pos, _bs.m_61124_(_waterlogged, true), 3);
						}
						return true;
					}
				} else if (!(world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60815_())) {
					// Nothing solid below: replace this block with the one above it, keeping matching properties
					{
						BlockPos _bp = BlockPos.m_274561_(x, y, z);
						// The replacement is the state above, not a fixed block; the loop then
						// copies this position's matching properties onto it, so an old value of a
						// shared property overrides the one taken from above.
						BlockState _bs = world.m_8055_(BlockPos.m_274561_(x, y + 1, z));
						BlockState _bso = world.m_8055_(_bp);
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
							Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
							if (_property != null && _bs.m_61143_(_property) != null)
								try {
									_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
								} catch (Exception e) {
								}
						}
						world.m_7731_(_bp, _bs, 3);
					}
					// False comes only from these copy-from-above branches.
					return false;
				}
			}
		} else if ((world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()) == Blocks.f_50627_
				|| (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()) == Blocks.f_50016_) {
			// Ocean-biome path: it mirrors the plain-pot branch above, including the
			// copy-from-above fallback, but never places the drowned pot.
			if (world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60815_()) {
				{
					BlockPos _bp = BlockPos.m_274561_(x, y, z);
					BlockState _bs = ForgottenpotsModBlocks.FORGOTTEN_POT.get().m_49966_();
					BlockState _bso = world.m_8055_(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
						Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (_property != null && _bs.m_61143_(_property) != null)
							try {
								_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(_bp, _bs, 3);
				}
				{
					Direction dir = Direction.m_235672_(RandomSource.m_216327_());
					BlockPos pos = BlockPos.m_274561_(x, y, z);
					BlockState state = world.m_8055_(pos);
					Property<?> prop = state.m_60734_().m_49965_().m_61081_("facing");
					if (prop instanceof DirectionProperty dP && dP.m_6908_().contains(dir)) {
						world.m_7731_(pos, state.m_61124_(dP, dir), 3);
					} else {
						prop = state.m_60734_().m_49965_().m_61081_("axis");
						if (prop instanceof EnumProperty && ((EnumProperty<?>) prop).m_6908_().contains(dir.m_122434_())) {
							EnumProperty<Direction.Axis> dP = (EnumProperty<Direction.Axis>) prop;
							world.m_7731_(pos, state.m_61124_(dP, dir.m_122434_()), 3);
						}
					}
				}
				return true;
			} else if (!(world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60815_())) {
				{
					BlockPos _bp = BlockPos.m_274561_(x, y, z);
					BlockState _bs = world.m_8055_(BlockPos.m_274561_(x, y + 1, z));
					BlockState _bso = world.m_8055_(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
						Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (_property != null && _bs.m_61143_(_property) != null)
							try {
								_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(_bp, _bs, 3);
				}
				return false;
			}
		}
		// Reached when the block matched none of the tested blocks, or in an ocean biome when it
		// was Blocks.f_49990_; nothing is written and true is returned.
		return true;
	}
}
