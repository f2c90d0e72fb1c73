/*
 * Rolls one random outcome around (x, y, z) for an entity, acting only when that entity is a
 * player whose game type is SURVIVAL. After that check, up to ten Math.random rolls are tried in a
 * fixed order, and the first success picks the single outcome. The outcomes are one of five effect
 * applications, an explosion, damage with its own death message, a baby drowned with bubble
 * effects, removal of nearby item entities, or an experience orb. Calls share no state, and about
 * 41% of eligible calls do nothing, which is the product of the ten miss chances.
 */
package net.renvarel.forgottenpots.procedures;

import net.renvarel.forgottenpots.ForgottenpotsMod;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class PotDrownedBadEffectsProcedure {
	/**
	 * Returns early on a null entity because both the game-mode test and the branches dereference
	 * it. When world is neither a ServerLevel nor a Level, the actions that need one are skipped,
	 * and the call does not fall through to a later outcome.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (new Object() {
			// Returns true only for SURVIVAL. A ServerPlayer is judged by f_8941_.m_9290_(). Any
			// other Player counts only when m_5776_() on its level is true; its game type then
			// comes from Minecraft.m_91087_().m_91403_().m_104949_ looked up by profile id, and a
			// missing entry gives false. Every non-player entity and every other game type gives
			// false, so they never trigger anything.
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer)
					return _serverPlayer.f_8941_.m_9290_() == GameType.SURVIVAL;
				else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player)
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SURVIVAL;
				return false;
			}
		}.checkGamemode(entity)) {
			// Each branch rolls again, so later outcomes only happen when all earlier rolls failed
			if (Math.random() < 0.02) {
				// Chance 2%. A living entity that already has f_19614_ gets nothing, not even the
				// particles, and because this roll succeeded no later branch is tried either.
				if (!(entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(MobEffects.f_19614_))) {
					// The duration is drawn by Mth.m_216263_ between 100 and 500 ticks and
					// truncated to int, at amplifier 0. It is added only when the entity's level
					// returns false from m_5776_().
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (int) Mth.m_216263_(RandomSource.m_216327_(), 100, 500), 0));
					// Five particles centred on the block at (x + 0.5, y + 0.25, z + 0.5), spread
					// 0.5 on each axis with speed 0.1.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123748_, x + 0.5, y + 0.25, z + 0.5, 5, 0.5, 0.5, 0.5, 0.1);
				}
			} else if (Math.random() < 0.03) {
				// Chance 0.98 × 0.03 ≈ 2.94%. There is no presence check here, so f_19601_ is
				// re-applied for a fixed 5 ticks every time this outcome is rolled.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 5, 0));
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123750_, x + 0.5, y + 0.25, z + 0.5, 2, 0.5, 0.5, 0.5, 0.1);
			} else if (Math.random() < 0.05) {
				// Chance 0.98 × 0.97 × 0.05 ≈ 4.75%. Uses the same skip-if-present rule as the
				// first branch, lasts 300 to 1200 ticks and shows no particles.
				if (!(entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(MobEffects.f_19597_))) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) Mth.m_216263_(RandomSource.m_216327_(), 300, 1200), 0));
				}
			} else if (Math.random() < 0.06) {
				// f_19599_ uses the same 300 to 1200 tick range and the same rule as above.
				if (!(entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(MobEffects.f_19599_))) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, (int) Mth.m_216263_(RandomSource.m_216327_(), 300, 1200), 0));
				}
			} else if (Math.random() < 0.07) {
				// f_19605_ lasts only 100 to 200 ticks and adds three particles.
				if (!(entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(MobEffects.f_19605_))) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, (int) Mth.m_216263_(RandomSource.m_216327_(), 100, 200), 0));
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123750_, x + 0.5, y + 0.25, z + 0.5, 3, 0.5, 0.5, 0.5, 0.1);
				}
			} else if (Math.random() < 0.09) {
				// About 7.1% of eligible calls (0.789 × 0.09) explode at the raw (x, y, z) with a
				// strength drawn between 1 and 3, no source entity and BLOCK interaction. The
				// explosion is skipped where m_5776_() is true.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_254849_(null, x, y, z, (float) Mth.m_216263_(RandomSource.m_216327_(), 1, 3), Level.ExplosionInteraction.BLOCK);
					}
				}
			} else if (Math.random() < 0.1) {
				// Deals 1 to 5 damage to the triggering entity itself, using DamageTypes.f_268433_
				// read from the level's registry. The anonymous subclass changes only the death
				// message.
				if (entity instanceof LivingEntity _livingEntity)
					_livingEntity.m_6469_(new DamageSource(_livingEntity.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
							.m_246971_(DamageTypes.f_268433_)) {
						@Override
						public Component m_6157_(LivingEntity _victim) {
							String _translationKey = "death.attack.sharp edges";
							if (this.m_7639_() == null && this.m_7640_() == null) {
								LivingEntity _killer = _victim.m_21232_();
								return _killer != null ? Component.m_237110_(_translationKey + ".player", _victim.m_5446_(), _killer.m_5446_()) : Component.m_237110_(_translationKey, _victim.m_5446_());
							} else {
								// Otherwise the shown name is taken from m_7639_(), or from
								// m_7640_() when m_7639_() is absent. The ".item" variant with
								// m_41611_() is used only when m_7639_() is a LivingEntity whose
								// m_21205_() stack is not m_41619_() and passes m_41788_().
								Component _dname = this.m_7639_() == null ? this.m_7640_().m_5446_() : this.m_7639_().m_5446_();
								ItemStack _stack = ItemStack.f_41583_;
								if (this.m_7639_() instanceof LivingEntity _causer)
									_stack = _causer.m_21205_();
								return !_stack.m_41619_() && _stack.m_41788_() ? Component.m_237110_(_translationKey + ".item", _victim.m_5446_(), _dname, _stack.m_41611_())
										: Component.m_237110_(_translationKey, _victim.m_5446_(), _dname);
							}
						}
					}, (float) Mth.m_216263_(RandomSource.m_216327_(), 1, 5));
				// These particles follow the entity's own position, not the block-offset point.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123797_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 5, 0.5, 0.5, 0.5, 0.1);
			} else if (Math.random() < 0.11) {
				// Twenty particles at the slow speed 0.01 mark the summon spot.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123795_, x + 0.5, y + 0.25, z + 0.5, 20, 0.5, 0.5, 0.5, 0.01);
				// Which sound call runs depends on m_5776_(): one takes the block position and a
				// null player, the other takes raw coordinates and a trailing false. Both use
				// BLOCKS, volume 1 and pitch 1.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.bubble_column.bubble_pop")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.bubble_column.bubble_pop")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
				// Runs as a permission-4 command source positioned at (x, y, z), so ~ ~ ~ resolves
				// to that point whatever the player's own rights. The source is passed through
				// m_81324_() before the command runs.
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
							_level.m_7654_(), null).m_81324_(), "summon minecraft:drowned ~ ~ ~ {IsBaby:1}");
				}
			} else if (Math.random() < 0.14) {
				// Passes the kill of every item entity within 2 blocks of (x, y, z) to
				// ForgottenpotsMod.queueServerWork with 2 instead of running it here. The lambda
				// captures only world and the coordinates, and it rechecks for a ServerLevel when
				// it runs.
				ForgottenpotsMod.queueServerWork(2, () -> {
					if (world instanceof ServerLevel _level) {
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(), "kill @e[type=item, distance=..2]");
					}
				});
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123795_, x + 0.5, y + 0.25, z + 0.5, 5, 0.5, 0.5, 0.5, 0.1);
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.bubble_column.bubble_pop")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.bubble_column.bubble_pop")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
			} else if (Math.random() < 0.17) {
				// Last outcome, chance about 0.495 × 0.17 ≈ 8.4%. An orb worth between 1 and 20,
				// truncated to int, is added at the raw coordinates.
				if (world instanceof ServerLevel _level) {
					_level.m_7967_(new ExperienceOrb(_level, x, y, z, (int) Mth.m_216263_(RandomSource.m_216327_(), 1, 20)));
				}
			}
		}
	}
}
