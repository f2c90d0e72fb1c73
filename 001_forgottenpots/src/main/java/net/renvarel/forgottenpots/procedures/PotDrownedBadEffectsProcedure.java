/*
 * Rolls one random outcome for an entity at a position, but only when the entity passes a
 * survival-mode check. A server player is asked for its game mode, a client-side player is looked
 * up in the connection's player list, and any other entity fails. The outcomes form one else-if
 * chain in which every test draws a fresh Math.random(), so a later branch runs only after all
 * earlier draws failed.
 */
package net.renvarel.forgottenpots.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class PotDrownedBadEffectsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double rr = 0;
		if (new Object() {
			public boolean checkGamemode(Entity ent) {
				if (ent instanceof ServerPlayer _player) {
					return _player.f_8941_.m_9290_() == GameType.SURVIVAL;
				} else if (ent.m_9236_().m_5776_() && ent instanceof Player _player) {
					// The player-list lookup runs twice; the first result is only null-checked, so
					// the second call's mode comparison never runs on a missing entry.
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SURVIVAL;
				}
				return false;
			}
		}.checkGamemode(entity)) {
			rr = Math.random();
			// Chances compound across the chain: this branch fires 2% of the time, the next about
			// 0.98 × 0.04 ≈ 3.9%, the third about 0.98 × 0.96 × 0.06 ≈ 5.6%, and if all nine draws
			// fail nothing happens.
			if ((Math.random() < 0.02)) {
				// Explodes only when m_5776_ is false, the opposite of the client-side test in the
				// mode check, with a strength drawn between 1 and 3.
				if (world instanceof Level level && !level.m_5776_())
					level.m_254849_(null, x, y, z, (float) Mth.m_216263_(RandomSource.m_216327_(), 1, 3), Level.ExplosionInteraction.BLOCK);
			} else if ((Math.random() < 0.04)) {
				// Applies only to a living entity, only when m_21023_ for the same effect is
				// false, and only off the client side; the duration in ticks is drawn between 100
				// and 300 with amplifier 0. The later effect branches repeat this with their own
				// bounds.
				if ((!(entity instanceof LivingEntity _livEnt) || !_livEnt.m_21023_(MobEffects.f_19614_))
						&& entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (int) Mth.m_216263_(RandomSource.m_216327_(), 100, 300), 0));
			} else if ((Math.random() < 0.06)) {
				if (world instanceof ServerLevel serverLevel)
					serverLevel.m_8767_(ParticleTypes.f_123796_, x, y, z, 20, 0.5, 0.5, 0.5, 0.1);
				// The server plays the sound with no excluded player, while the client plays it
				// locally; both resolve it by the id "forgottenpots:poof", which has to match the
				// POOF registration in ForgottenpotsModSounds.
				if (world instanceof Level level) {
					if (!level.m_5776_())
						level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("forgottenpots:poof")), SoundSource.BLOCKS, 1, 1);
					else
						level.m_7785_(x, y, z,
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("forgottenpots:poof")), SoundSource.BLOCKS, 1, 1, false);
				}
				if (world instanceof ServerLevel _level) {
					// The command source sits at (x, y, z) with permission level 4, so ~ ~ ~ in
					// the summon command resolves to that position.
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
									.m_81324_(),
							"summon minecraft:drowned ~ ~ ~ {IsBaby:1}");
				}
			} else if ((Math.random() < 0.08)) {
				if ((!(entity instanceof LivingEntity _livEnt) || !_livEnt.m_21023_(MobEffects.f_19597_))
						&& entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) Mth.m_216263_(RandomSource.m_216327_(), 300, 600), 0));
			} else if ((Math.random() < 0.1)) {
				if ((!(entity instanceof LivingEntity _livEnt) || !_livEnt.m_21023_(MobEffects.f_19599_))
						&& entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, (int) Mth.m_216263_(RandomSource.m_216327_(), 300, 600), 0));
			} else if ((Math.random() < 0.13)) {
				// This branch and the last one give a 5-tick effect without the existing-effect
				// check.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19602_, 5, 0));
			} else if ((Math.random() < 0.16)) {
				if ((!(entity instanceof LivingEntity _livEnt) || !_livEnt.m_21023_(MobEffects.f_19605_))
						&& entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, (int) Mth.m_216263_(RandomSource.m_216327_(), 100, 200), 0));
			} else if ((Math.random() < 0.18)) {
				if (world instanceof ServerLevel _level) {
					ExperienceOrb entityToSpawn = new ExperienceOrb(_level, x, y, z, (int) Mth.m_216263_(RandomSource.m_216327_(), 1, 20));
					_level.m_7967_(entityToSpawn);
				}
			} else if ((Math.random() < 0.2)) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 5, 0));
			}
		}
	}
}
