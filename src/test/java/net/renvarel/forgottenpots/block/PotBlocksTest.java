/*
 * Breaks both pots many times in fresh levels and checks every outcome against its expected
 * effect, damage, log lines and entities. It also checks where pots may stand, what creative
 * players, other mobs and client levels get, and which sounds the blocks use. Outcomes vary from
 * break to break, so the tests loop until each kind has been seen or for a few hundred rounds;
 * levels record particles, sounds, commands and explosions as text lines in level.log.
 */
package net.renvarel.forgottenpots.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.renvarel.forgottenpots.example.ExampleHost;
import net.renvarel.forgottenpots.init.ForgottenpotsModBlocks;
import net.renvarel.forgottenpots.init.ForgottenpotsModSounds;
import net.renvarel.forgottenpots.procedures.PotDrownedBadEffectsProcedure;
import net.renvarel.forgottenpots.procedures.PotsBadEffectsProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

class PotBlocksTest {
	private static final BlockPos SPOT = ExampleHost.POT, ABOVE = new BlockPos(0, 2, 0);
	/**
	 * These are positions as printed in log lines: AT_POT for particles, and the pot's block
	 * corner for commands, explosions and client sounds.
	 */
	private static final String AT_POT = " at 0.5 1.25 0.5", AT_BLOCK = " at 0.0 1.0 0.0";
	/** Each effect of the table: its duration range and the particles it sends. */
	private static final Map<MobEffects.MobEffect, List<Object>> EFFECTS = Map.of(
			MobEffects.f_19614_, List.of(100, 500, List.of("particles f_123748_ x5" + AT_POT)),
			MobEffects.f_19601_, List.of(5, 6, List.of("particles f_123750_ x2" + AT_POT)),
			MobEffects.f_19597_, List.of(300, 1200, List.of()),
			MobEffects.f_19599_, List.of(300, 1200, List.of()),
			MobEffects.f_19605_, List.of(100, 200, List.of("particles f_123750_ x3" + AT_POT)));

	@BeforeAll
	static void load() {
		ExampleHost.load();
	}

	private static ServerLevel world() {
		return ExampleHost.world(Level.f_46428_, ExampleHost.PLAINS);
	}

	@Test
	void aPotStandsOnlyOnASolidBlockThatIsNotAPot() {
		ServerLevel level = world();
		BlockState pot = ForgottenpotsModBlocks.FORGOTTEN_POT.get().m_49966_(), drowned = ForgottenpotsModBlocks.DROWNED_FORGOTTEN_POT.get().m_49966_();
		assertTrue(pot.m_60710_(level, SPOT));
		assertTrue(drowned.m_60710_(level, SPOT));
		assertFalse(pot.m_60710_(level, ABOVE), "over air");
		level.m_7731_(SPOT, pot, 3);
		// A forgotten pot below blocks even the other kind of pot.
		assertFalse(drowned.m_60710_(level, ABOVE), "on a forgotten pot");
		// With stone still below, a neighbour update keeps the state as it is.
		assertEquals(pot, pot.m_60734_().m_7417_(pot, Direction.DOWN, ExampleHost.STONE.m_49966_(), level, SPOT, new BlockPos(0, 0, 0)));
		level.m_7731_(SPOT, drowned, 3);
		assertFalse(pot.m_60710_(level, ABOVE), "on a drowned pot");
		// Removing the ground makes both pots turn to air on the next update from below.
		level.m_7731_(new BlockPos(0, 0, 0), Blocks.f_50016_.m_49966_(), 3);
		for (BlockState state : List.of(pot, drowned))
			assertEquals(Blocks.f_50016_.m_49966_(), state.m_60734_().m_7417_(state, Direction.DOWN, Blocks.f_50016_.m_49966_(), level, SPOT, new BlockPos(0, 0, 0)));
	}

	@Test
	void breakingAForgottenPotRollsEachOutcomeOfItsTable() {
		assertEveryOutcome(ForgottenpotsModBlocks.FORGOTTEN_POT.get().m_49966_(), Blocks.f_50016_, "forgottenpots:poof", "f_123759_", "zombie");
	}

	@Test
	void breakingADrownedPotRollsEachOutcomeOfItsTable() {
		// Waterlogged is set so the break leaves water; this pot pops bubbles, uses other
		// particles and summons a drowned.
		assertEveryOutcome(ForgottenpotsModBlocks.DROWNED_FORGOTTEN_POT.get().m_49966_().m_61124_(BlockStateProperties.f_61362_, true), Blocks.f_49990_,
				"minecraft:block.bubble_column.bubble_pop", "f_123795_", "drowned");
	}

	/** Breaks the pot with a fresh survival player until each of the ten outcomes was seen, checking what each did. */
	private static void assertEveryOutcome(BlockState pot, Block left, String sound, String particles, String mob) {
		Set<String> seen = new HashSet<>();
		// There are ten kinds: the five effects of EFFECTS by name, damage, an orb, an explosion,
		// a summon and item clearing. The loop stops early once all ten have been seen.
		for (int i = 0; i < 3000 && seen.size() < 10; i++) {
			ServerLevel level = world();
			ServerPlayer player = new ServerPlayer(level, 0.5, 1, 1.5, GameType.SURVIVAL);
			ExampleHost.breakPot(level, pot, player);
			assertEquals(left, level.m_8055_(SPOT).m_60734_());
			// This is a copy, since level.log is read again after the ticks; the first tick must
			// leave it unchanged.
			List<String> unticked = List.copyOf(level.log);
			ExampleHost.tickServer();
			assertEquals(unticked, level.log);
			ExampleHost.tickServer();
			// This is not a copy: it is the log after the second tick, when the delayed part of an
			// outcome has run.
			List<String> log = level.log;
			if (!player.effects.isEmpty()) {
				MobEffectInstance effect = player.effects.values().iterator().next();
				List<Object> rule = EFFECTS.get(effect.effect());
				// Each rule list holds the lowest duration, the first duration above the range and
				// the expected log, so f_19601_ must have a duration of exactly 5.
				assertTrue(effect.duration() >= (int) rule.get(0) && effect.duration() < (int) rule.get(1), effect.toString());
				// Exactly one effect is given per break.
				assertEquals(List.of(effect), List.copyOf(player.effects.values()));
				assertEquals(rule.get(2), log);
				seen.add(effect.effect().name());
			} else if (player.lastDamageSource != null) {
				assertTrue(player.lastDamageAmount >= 1 && player.lastDamageAmount < 5);
				assertEquals(DamageTypes.f_268433_, player.lastDamageSource.type().value());
				// Without a kill credit the message names only the player; with one, the .player
				// key adds the credited entity's name.
				assertEquals(new Component("death.attack.sharp edges", List.of(player.m_5446_())), player.lastDamageSource.m_6157_(player));
				player.killCredit = new LivingEntity(level, 0, 1, 0);
				assertEquals(new Component("death.attack.sharp edges.player", List.of(player.m_5446_(), player.killCredit.m_5446_())),
						player.lastDamageSource.m_6157_(player));
				// Damage particles appear at the player's position, not the pot's.
				assertEquals(List.of("particles f_123797_ x5 at 0.5 1.0 1.5"), log);
				seen.add("damage");
			} else if (!level.entities.isEmpty()) {
				ExperienceOrb orb = (ExperienceOrb) level.entities.get(0);
				// Orb values run from 1 to 19, with no log line.
				assertTrue(orb.value >= 1 && orb.value < 20);
				assertEquals(List.of(), log);
				seen.add("orb");
			} else if (!log.isEmpty() && log.get(0).startsWith("explode")) {
				// The power is the text after the fixed prefix, so "explode BLOCK at 0.0 1.0 0.0
				// power 2.5" gives 2.5, which must lie in [1, 3).
				float power = Float.parseFloat(log.get(0).substring(("explode BLOCK" + AT_BLOCK + " power ").length()));
				assertTrue(power >= 1 && power < 3);
				assertEquals(1, log.size());
				seen.add("explode");
			} else if (log.size() == 3 && log.get(0).contains("x20")) {
				assertEquals(List.of("particles " + particles + " x20" + AT_POT, "sound " + sound + " at " + SPOT, "command summon minecraft:" + mob + " ~ ~ ~ {IsBaby:1}" + AT_BLOCK), log);
				seen.add("summon");
			} else if (!log.isEmpty()) {
				// Particles and sound are logged at once, while the item-clearing command comes
				// only after the second tick.
				assertEquals(List.of("particles " + particles + " x5" + AT_POT, "sound " + sound + " at " + SPOT), unticked);
				assertEquals(List.of(unticked.get(0), unticked.get(1), "command kill @e[type=item, distance=..2]" + AT_BLOCK), log);
				seen.add("clear items");
			}
		}
		// Fails, showing the set of kinds seen, when one of the ten never came up in 3000 breaks.
		assertEquals(10, seen.size(), seen.toString());
	}

	@Test
	void creativePlayersAndOtherEntitiesGetNothing() {
		// Repeated 300 times because outcomes vary between breaks.
		for (int i = 0; i < 300; i++) {
			ServerLevel level = world();
			ServerPlayer creative = new ServerPlayer(level, 0.5, 1, 1.5, GameType.CREATIVE);
			ExampleHost.breakPot(level, ForgottenpotsModBlocks.FORGOTTEN_POT.get().m_49966_(), creative);
			ExampleHost.breakPot(level, ForgottenpotsModBlocks.DROWNED_FORGOTTEN_POT.get().m_49966_(), creative);
			LivingEntity mob = new LivingEntity(level, 0.5, 1, 1.5);
			// The procedures are called directly with a plain LivingEntity, which must get
			// nothing.
			PotsBadEffectsProcedure.execute(level, 0, 1, 0, mob);
			PotDrownedBadEffectsProcedure.execute(level, 0, 1, 0, mob);
			ExampleHost.tickServer();
			ExampleHost.tickServer();
			assertEquals(List.of(), level.log);
			assertEquals(List.of(), level.entities);
			for (LivingEntity entity : List.of(creative, mob)) {
				assertTrue(entity.effects.isEmpty());
				assertNull(entity.lastDamageSource);
			}
		}
	}

	@Test
	void onAClientLevelOnlyTheLocalSoundOfASurvivalPlayerIsHeard() {
		Set<String> heard = new HashSet<>();
		for (int i = 0; i < 300; i++) {
			// The true flag makes a client level, where the ticks run no outcome for either
			// player.
			Level level = new Level(true, Level.f_46428_, ExampleHost.PLAINS);
			Player survival = new Player(level, 0.5, 1, 1.5), unknown = new Player(level, 0.5, 1, 1.5);
			// Only survival is known to the client connection, as a survival player; unknown has
			// no entry.
			Minecraft.m_91087_().m_91403_().players.put(survival.m_36316_().getId(), new Minecraft.PlayerInfo(GameType.SURVIVAL));
			for (Player player : List.of(unknown, survival)) {
				ExampleHost.breakPot(level, ForgottenpotsModBlocks.FORGOTTEN_POT.get().m_49966_(), player);
				ExampleHost.breakPot(level, ForgottenpotsModBlocks.DROWNED_FORGOTTEN_POT.get().m_49966_(), player);
			}
			ExampleHost.tickServer();
			ExampleHost.tickServer();
			assertNull(unknown.lastDamageSource);
			assertTrue(survival.effects.isEmpty());
			heard.addAll(level.log);
		}
		// Across all rounds, only the two local pot sounds are logged, at the block corner, and
		// nothing else reaches the log.
		assertEquals(Set.of("localSound forgottenpots:poof" + AT_BLOCK, "localSound minecraft:block.bubble_column.bubble_pop" + AT_BLOCK), heard);
	}

	@Test
	void bothPotsSoundOfTheModsPotSounds() {
		for (Block pot : List.of(ForgottenpotsModBlocks.FORGOTTEN_POT.get(), ForgottenpotsModBlocks.DROWNED_FORGOTTEN_POT.get())) {
			SoundType sound = pot.soundType();
			assertEquals(List.of(ForgottenpotsModSounds.POT_BREAK.get(), ForgottenpotsModSounds.POT_STEP.get(), ForgottenpotsModSounds.POT_PLACE.get()),
					List.of(sound.getBreakSound(), sound.getStepSound(), sound.getPlaceSound()));
		}
	}
}
