/*
 * Applies one random outcome at (x, y, z) for an entity, but only when it is a player in the
 * SURVIVAL game type. After that single check, up to ten Math.random rolls are made in a fixed
 * order, and the first that succeeds selects the outcome. The outcomes are one of five effect
 * applications, an explosion, damage with a custom death message, a baby zombie with a poof sound,
 * clearing of nearby item entities, or an experience orb. Calls share no state, and roughly 41% of
 * eligible calls produce nothing.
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

public class PotsBadEffectsProcedure {
	/**
	 * The null check comes first because both the game-mode test and every branch dereference
	 * entity. A world that is neither a ServerLevel nor a Level simply loses the actions that need
	 * one.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (new Object() {
			// Only SURVIVAL counts. A ServerPlayer is judged by f_8941_.m_9290_(). Any other
			// Player counts only when its level's m_5776_() is true, using the m_104949_ entry for
			// its profile id and treating a missing entry as false. Non-player entities and all
			// other game types give false.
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
				// With chance 2%, gives f_19614_ for 100 to 500 ticks. An entity already carrying
				// it gets nothing, particles included, and since this roll succeeded no later
				// branch is tried.
				if (!(entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(MobEffects.f_19614_))) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (int) Mth.m_216263_(RandomSource.m_216327_(), 100, 500), 0));
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123748_, x + 0.5, y + 0.25, z + 0.5, 5, 0.5, 0.5, 0.5, 0.1);
				}
			} else if (Math.random() < 0.03) {
				// There is no presence check here: f_19601_ for a fixed 5 ticks at amplifier 0 is
				// re-applied each time, followed by two particles.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 5, 0));
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123750_, x + 0.5, y + 0.25, z + 0.5, 2, 0.5, 0.5, 0.5, 0.1);
			} else if (Math.random() < 0.05) {
				// Gives f_19597_ for 300 to 1200 ticks, drawn by Mth.m_216263_ and truncated to
				// int. It is skipped if the effect is already present.
				if (!(entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(MobEffects.f_19597_))) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) Mth.m_216263_(RandomSource.m_216327_(), 300, 1200), 0));
				}
			} else if (Math.random() < 0.06) {
				// Chance 0.98 × 0.97 × 0.95 × 0.06 ≈ 5.4% for f_19599_, with the same duration
				// range and rule as above.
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
				// About 7.1% of eligible calls explode at the raw (x, y, z) with a strength
				// between 1 and 3, no source entity and BLOCK interaction. The explosion is
				// skipped where m_5776_() is true.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_254849_(null, x, y, z, (float) Mth.m_216263_(RandomSource.m_216327_(), 1, 3), Level.ExplosionInteraction.BLOCK);
					}
				}
			} else if (Math.random() < 0.1) {
				// Hurts the triggering entity for 1 to 5 damage of type DamageTypes.f_268433_,
				// read from the level's registry. The anonymous DamageSource exists only to supply
				// its own death message.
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
								// With a source set, the name shown is m_7639_()'s, falling back
								// to m_7640_(). A living m_7639_() holding an m_21205_() stack
								// that is not m_41619_() and passes m_41788_() switches the
								// message to the ".item" variant carrying m_41611_().
								Component _dname = this.m_7639_() == null ? this.m_7640_().m_5446_() : this.m_7639_().m_5446_();
								ItemStack _stack = ItemStack.f_41583_;
								if (this.m_7639_() instanceof LivingEntity _causer)
									_stack = _causer.m_21205_();
								return !_stack.m_41619_() && _stack.m_41788_() ? Component.m_237110_(_translationKey + ".item", _victim.m_5446_(), _dname, _stack.m_41611_())
										: Component.m_237110_(_translationKey, _victim.m_5446_(), _dname);
							}
						}
					}, (float) Mth.m_216263_(RandomSource.m_216327_(), 1, 5));
				// Particles are placed at the entity's position, not at the block-offset point.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123797_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 5, 0.5, 0.5, 0.5, 0.1);
			} else if (Math.random() < 0.11) {
				// Twenty slow particles at speed 0.01 accompany the summon.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123759_, x + 0.5, y + 0.25, z + 0.5, 20, 0.5, 0.5, 0.5, 0.01);
				// The forgottenpots:poof sound is looked up by id in the Forge sound registry.
				// Which call plays it depends on m_5776_(), with the BLOCKS source, volume 1 and
				// pitch 1 either way.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("forgottenpots:poof")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("forgottenpots:poof")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
				// Runs the summon with a permission-4 command source positioned at (x, y, z), so ~
				// ~ ~ lands there whatever the player's own rights, and IsBaby:1 makes the zombie
				// a baby.
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
							_level.m_7654_(), null).m_81324_(), "summon minecraft:zombie ~ ~ ~ {IsBaby:1}");
				}
			} else if (Math.random() < 0.14) {
				// Deferred through ForgottenpotsMod.queueServerWork with 2. The lambda kills every
				// item entity within 2 blocks of (x, y, z) and rechecks for a ServerLevel when it
				// runs, while the particles and sound below run directly.
				ForgottenpotsMod.queueServerWork(2, () -> {
					if (world instanceof ServerLevel _level) {
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(), "kill @e[type=item, distance=..2]");
					}
				});
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123759_, x + 0.5, y + 0.25, z + 0.5, 5, 0.5, 0.5, 0.5, 0.1);
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("forgottenpots:poof")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("forgottenpots:poof")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
			} else if (Math.random() < 0.17) {
				// About 8.4% chance (0.495 × 0.17) of an experience orb worth 1 to 20, truncated
				// to int, placed at the raw coordinates.
				if (world instanceof ServerLevel _level) {
					_level.m_7967_(new ExperienceOrb(_level, x, y, z, (int) Mth.m_216263_(RandomSource.m_216327_(), 1, 20)));
				}
			}
		}
	}
}
