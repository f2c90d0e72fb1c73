/*
 * Applies one random outcome to an entity at a given point, but only when that entity is a player
 * in survival mode. The outcomes are an explosion, potion effects, a particle-and-sound burst that
 * summons a baby zombie, or an experience orb. An anonymous helper settles the game-mode check on
 * either the server or the client. Then an else-if chain picks at most one outcome. World changes
 * happen only where the level is not client side.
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

public class PotsBadEffectsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double Rand = 0;
		// Any entity that is not a player fails this check, so nothing happens for mobs or for
		// players in other game modes.
		if (new Object() {
			public boolean checkGamemode(Entity _ent) {
				// A server player's mode is read from the server's own record. A client-side
				// player's mode is looked up in the connection's player list by profile id. That
				// lookup is null-checked before its mode is read.
				if (_ent instanceof ServerPlayer _serverPlayer)
					return _serverPlayer.f_8941_.m_9290_() == GameType.SURVIVAL;
				else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player)
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SURVIVAL;
				return false;
			}
		}.checkGamemode(entity)) {
			Rand = Math.random();
			// Each branch draws a fresh random number, so a branch's real chance is its threshold
			// times the chance that every earlier branch missed. For example, the second branch
			// fires about 0.98 × 0.04 ≈ 3.9% of the time. There is also a sizeable chance that no
			// branch fires at all.
			if (Math.random() < 0.02) {
				{
					Level _level = world instanceof Level _lvl ? _lvl : null;
					// The explosion is created only on the non-client side. Its strength is a
					// random value between 1 and 3, and it uses block interaction.
					if (_level != null && !_level.m_5776_()) {
						_level.m_254849_(null, x, y, z, (float) Mth.m_216263_(RandomSource.m_216327_(), 1, 3), Level.ExplosionInteraction.BLOCK);
					}
				}
			} else if (Math.random() < 0.04) {
				// If the entity already has this effect, nothing is applied. An existing effect's
				// duration is therefore never replaced. The new duration is random between 100 and
				// 300 ticks.
				if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(MobEffects.f_19614_))) {
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent instanceof LivingEntity _livingEntity4)
							_livingEntity4.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (int) Mth.m_216263_(RandomSource.m_216327_(), 100, 300), 0));
					}
				}
			} else if (Math.random() < 0.06) {
				{
					Level _level = world instanceof Level _lvl ? _lvl : null;
					if (_level instanceof ServerLevel _serverLevel) {
						// Spawns 20 particles spread 0.5 on each axis with speed 0.1. This happens
						// only on a server level.
						_serverLevel.m_8767_(ParticleTypes.f_123796_, x, y, z, 20, 0.5, 0.5, 0.5, 0.1);
					}
				}
				{
					Level _level = world instanceof Level _lvl ? _lvl : null;
					if (_level != null) {
						// On the server, the sound is broadcast with no excluded player. On the
						// client, it is played locally without distance delay.
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("forgottenpots:poof")),
									SoundSource.BLOCKS, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("forgottenpots:poof")),
									SoundSource.BLOCKS, 1, 1, false);
						}
					}
				}
				{
					Level _level = world instanceof Level _lvl ? _lvl : null;
					if (_level instanceof ServerLevel _serverLevel) {
						// The command source sits at the given point with permission level 4, so
						// the "~ ~ ~" coordinates in the summon command resolve to x, y, z.
						_serverLevel.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _serverLevel, 4, "", Component.m_237113_(""),
										_serverLevel.m_7654_(), null).m_81324_(),
								("summon minecraft:zombie ~ ~ ~ {IsBaby:1}"));
					}
				}
			} else if (Math.random() < 0.08) {
				if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(MobEffects.f_19597_))) {
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent instanceof LivingEntity _livingEntity8)
							_livingEntity8.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) Mth.m_216263_(RandomSource.m_216327_(), 300, 600), 0));
					}
				}
			} else if (Math.random() < 0.1) {
				if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(MobEffects.f_19599_))) {
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent instanceof LivingEntity _livingEntity12)
							_livingEntity12.m_7292_(new MobEffectInstance(MobEffects.f_19599_, (int) Mth.m_216263_(RandomSource.m_216327_(), 300, 600), 0));
					}
				}
			} else if (Math.random() < 0.13) {
				// This effect lasts only 5 ticks. Unlike the other effect branches, it is applied
				// even if the entity already has it.
				if (!entity.m_9236_().m_5776_() && entity instanceof LivingEntity _livingEntity15)
					_livingEntity15.m_7292_(new MobEffectInstance(MobEffects.f_19602_, 5, 0));
			} else if (Math.random() < 0.16) {
				if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(MobEffects.f_19605_))) {
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent instanceof LivingEntity _livingEntity19)
							_livingEntity19.m_7292_(new MobEffectInstance(MobEffects.f_19605_, (int) Mth.m_216263_(RandomSource.m_216327_(), 100, 200), 0));
					}
				}
			} else if (Math.random() < 0.18) {
				{
					Level _level = world instanceof Level _lvl ? _lvl : null;
					if (_level instanceof ServerLevel _serverLevel) {
						// Drops one orb whose experience value is random between 1 and 20.
						_serverLevel.m_7967_(new ExperienceOrb(_serverLevel, x, y, z, (int) Mth.m_216263_(RandomSource.m_216327_(), 1, 20)));
					}
				}
			} else if (Math.random() < 0.2) {
				if (!entity.m_9236_().m_5776_() && entity instanceof LivingEntity _livingEntity24)
					_livingEntity24.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 5, 0));
			}
		}
	}
}
