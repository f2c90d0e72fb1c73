/*
 * Runs the pot feature on prepared spots and checks what it leaves: which block, which facing and
 * the boolean it returns, across overworld plains, an ocean biome and the nether. It also reads
 * the worldgen JSON files from the classpath to check that each stage names the feature by its
 * registry id.
 */
package net.renvarel.forgottenpots.world.features.ores;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.renvarel.forgottenpots.example.ExampleHost;
import net.renvarel.forgottenpots.init.ForgottenpotsModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

class ForgottenPotFeatureTest {
	private static final BlockPos SPOT = ExampleHost.POT;

	@BeforeAll
	static void load() {
		ExampleHost.load();
	}

	private static ServerLevel overworld() {
		return ExampleHost.world(Level.f_46428_, ExampleHost.PLAINS);
	}

	@Test
	void airOverSolidGroundGetsAForgottenPotFacingAHorizontalWay() {
		Set<Direction> facings = EnumSet.noneOf(Direction.class);
		for (int i = 0; i < 200; i++) {
			ServerLevel level = overworld();
			// Air over the stone ground always gets a forgotten pot, and 200 rounds must turn up
			// each of the four horizontal facings.
			assertTrue(ExampleHost.generate(level, SPOT));
			BlockState pot = level.m_8055_(SPOT);
			assertEquals(ForgottenpotsModBlocks.FORGOTTEN_POT.get(), pot.m_60734_());
			facings.add(pot.m_61143_(BlockStateProperties.f_61374_));
		}
		assertEquals(EnumSet.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST), facings);
	}

	@Test
	void eachKindOfSpotFollowsItsRule() {
		// One level serves every overworld case, each overwriting SPOT first so earlier results do
		// not carry over.
		ServerLevel level = overworld();
		level.m_7731_(SPOT, Blocks.f_50627_.m_49966_(), 3);
		assertTrue(ExampleHost.generate(level, SPOT));
		assertEquals(ForgottenpotsModBlocks.FORGOTTEN_POT.get(), level.m_8055_(SPOT).m_60734_(), "cave air");

		level.m_7731_(SPOT, Blocks.f_49990_.m_49966_(), 3);
		assertTrue(ExampleHost.generate(level, SPOT));
		assertEquals(ForgottenpotsModBlocks.DROWNED_FORGOTTEN_POT.get(), level.m_8055_(SPOT).m_60734_(), "water");
		assertTrue(level.m_8055_(SPOT).m_61143_(BlockStateProperties.f_61362_));

		// True is returned even though the stone stays, so the result does not say whether a pot
		// was placed.
		BlockState stone = ExampleHost.STONE.m_49966_();
		level.m_7731_(SPOT, stone, 3);
		assertTrue(ExampleHost.generate(level, SPOT));
		assertEquals(stone, level.m_8055_(SPOT), "another block is left alone");

		// Stone at y 6 sits over air at y 5 and y 4; the feature returns false and the stone is
		// copied into y 5.
		BlockPos floating = new BlockPos(0, 5, 0);
		level.m_7731_(new BlockPos(0, 6, 0), stone, 3);
		assertFalse(ExampleHost.generate(level, floating));
		assertEquals(stone, level.m_8055_(floating), "nothing solid below: the block above is copied down");

		// In an ocean biome, air still gets a pot but water keeps its water, and both cases return
		// true.
		ServerLevel ocean = ExampleHost.world(Level.f_46428_, ExampleHost.OCEAN);
		assertTrue(ExampleHost.generate(ocean, SPOT));
		assertEquals(ForgottenpotsModBlocks.FORGOTTEN_POT.get(), ocean.m_8055_(SPOT).m_60734_(), "ocean air");
		ocean.m_7731_(SPOT, Blocks.f_49990_.m_49966_(), 3);
		assertTrue(ExampleHost.generate(ocean, SPOT));
		assertEquals(Blocks.f_49990_.m_49966_(), ocean.m_8055_(SPOT), "ocean water is left alone");

		// The nether returns false and leaves air.
		ServerLevel nether = ExampleHost.world(new ResourceKey<>(new ResourceLocation("the_nether")), ExampleHost.PLAINS);
		assertFalse(ExampleHost.generate(nether, SPOT));
		assertEquals(Blocks.f_50016_, nether.m_8055_(SPOT).m_60734_());
	}

	@Test
	void worldgenDataNamesTheFeatureThroughout() throws IOException {
		// The configured feature, placed feature and biome modifier must each refer to
		// forgottenpots:forgotten_pot by id.
		assertTrue(read("data/forgottenpots/worldgen/configured_feature/forgotten_pot.json").contains("\"type\": \"forgottenpots:forgotten_pot\""));
		assertTrue(read("data/forgottenpots/worldgen/placed_feature/forgotten_pot.json").contains("\"feature\": \"forgottenpots:forgotten_pot\""));
		assertTrue(read("data/forgottenpots/forge/biome_modifier/forgotten_pot.json").contains("\"features\": \"forgottenpots:forgotten_pot\""));
	}

	private static String read(String resource) throws IOException {
		// A missing resource gives a null stream, so readAllBytes throws NullPointerException and
		// the test errors.
		try (InputStream in = ForgottenPotFeatureTest.class.getClassLoader().getResourceAsStream(resource)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
