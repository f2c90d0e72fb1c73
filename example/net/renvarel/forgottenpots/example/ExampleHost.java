/*
 * Drives the mod end to end from main and gives the tests the same helpers. load must run before
 * anything touches the mod's blocks, sounds or feature. world builds a level with a row of stone,
 * generate runs the registered feature at a position, breakPot places and breaks a pot at POT, and
 * tickServer advances one server tick. main prints what generation, placement checks and thousands
 * of survival breaks produce, and breakOnce reduces each break to one outcome string.
 */
package net.renvarel.forgottenpots.example;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.renvarel.forgottenpots.ForgottenpotsMod;
import net.renvarel.forgottenpots.init.ForgottenpotsModBlocks;
import net.renvarel.forgottenpots.init.ForgottenpotsModFeatures;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

/**
 * Plays the host's part on the stand-in game: loads the mod as Forge does, builds worlds, generates
 * and breaks pots and prints what happened.
 */
public class ExampleHost {
	public static final Block STONE = new Block(BlockBehaviour.Properties.m_284310_());
	/**
	 * PLAINS carries no biome tags, while OCEAN carries the is_ocean tag; the feature tests expect
	 * water in an ocean level to be left as it is.
	 */
	public static final Holder PLAINS = new Holder("plains", Set.of());
	public static final Holder OCEAN = new Holder("ocean", Set.of(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("minecraft:is_ocean"))));
	/**
	 * Every pot is placed and broken here, directly above the stone at (0, 0, 0).
	 */
	public static final BlockPos POT = new BlockPos(0, 1, 0);

	/**
	 * The constructor hooks the deferred registers to the mod bus, but only the RegisterEvent
	 * posted after it fills them. Before that, FORGOTTEN_POT.get() throws IllegalStateException,
	 * as ForgottenpotsModTest checks.
	 */
	public static void load() {
		new ForgottenpotsMod();
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
	}

	/**
	 * One server tick is a START event followed by an END event; work queued through
	 * ForgottenpotsMod.queueServerWork is counted down only on END.
	 */
	public static void tickServer() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	/** A level whose ground is stone at y = 0 under x from 0 to 7. */
	public static ServerLevel world(ResourceKey<Level> dimension, Holder biome) {
		ServerLevel level = new ServerLevel(dimension, biome);
		for (int x = 0; x < 8; x++)
			level.m_7731_(new BlockPos(x, 0, 0), STONE.m_49966_(), 3);
		return level;
	}

	@SuppressWarnings("unchecked")
	public static boolean generate(ServerLevel level, BlockPos pos) {
		// The registered feature is cast to its OreConfiguration type so m_142674_ can take the
		// context. The tests expect true even where the block is left alone, and false over air or
		// in the nether.
		return ((Feature<OreConfiguration>) ForgottenpotsModFeatures.FORGOTTEN_POT.get()).m_142674_(new FeaturePlaceContext<>(level, pos));
	}

	/** Places the pot and has the player break it, as the host does. */
	public static void breakPot(Level level, BlockState pot, Player player) {
		// Always uses POT, whatever level is given; willHarvest is passed as true and the fluid
		// passed is the pot state's own fluid state.
		level.m_7731_(POT, pot, 3);
		pot.m_60734_().onDestroyedByPlayer(pot, level, POT, player, true, pot.fluidState());
	}

	public static void main(String[] args) {
		load();
		// Each entry is true only when the registry returns a value for that id, and the blocks
		// entry needs both pots.
		System.out.println("Load: " + Map.of("blocks", ForgeRegistries.BLOCKS.getValue(new ResourceLocation("forgottenpots:forgotten_pot")) != null
				&& ForgeRegistries.BLOCKS.getValue(new ResourceLocation("forgottenpots:drowned_forgotten_pot")) != null, "poof sound",
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("forgottenpots:poof")) != null, "feature",
				ForgeRegistries.FEATURES.getValue(new ResourceLocation("forgottenpots:forgotten_pot")) != null));

		// Spots by x in plains are 0 air, 1 cave air, 2 water and 3 stone, all at y 1 over the
		// ground. The stone at (4, 6, 0) hangs over (4, 5, 0), which has air below it.
		ServerLevel plains = world(Level.f_46428_, PLAINS);
		plains.m_7731_(new BlockPos(1, 1, 0), Blocks.f_50627_.m_49966_(), 3);
		plains.m_7731_(new BlockPos(2, 1, 0), Blocks.f_49990_.m_49966_(), 3);
		plains.m_7731_(new BlockPos(3, 1, 0), STONE.m_49966_(), 3);
		plains.m_7731_(new BlockPos(4, 6, 0), STONE.m_49966_(), 3);
		ServerLevel ocean = world(Level.f_46428_, OCEAN);
		ocean.m_7731_(new BlockPos(1, 1, 0), Blocks.f_49990_.m_49966_(), 3);
		ServerLevel nether = world(new ResourceKey<>(new ResourceLocation("the_nether")), PLAINS);
		String[] spots = { "air over stone", "cave air over stone", "water over stone", "stone over stone", "air over air" };
		// For x below 4 this probes y 1; x 4 probes (4, 5, 0), the air under the hanging stone,
		// where the feature copies that stone down.
		for (int x = 0; x < spots.length; x++)
			printGenerated(spots[x], plains, new BlockPos(x, x < 4 ? 1 : 5, 0));
		printGenerated("ocean: air over stone", ocean, POT);
		printGenerated("ocean: water over stone", ocean, new BlockPos(1, 1, 0));
		printGenerated("nether: air over stone", nether, POT);

		BlockState pot = ForgottenpotsModBlocks.FORGOTTEN_POT.get().m_49966_();
		ServerLevel ground = world(Level.f_46428_, PLAINS);
		ground.m_7731_(POT, pot, 3);
		// The pot at POT is itself the block below (0, 2, 0), so the second check is about
		// standing on a pot; (0, 5, 0) has air at (0, 4, 0) below it.
		System.out.println("Placement of a pot: on stone " + pot.m_60710_(ground, POT) + ", on a pot " + pot.m_60710_(ground, new BlockPos(0, 2, 0))
				+ ", over air " + pot.m_60710_(ground, new BlockPos(0, 5, 0)));

		for (RegistryObject<Block> block : List.of(ForgottenpotsModBlocks.FORGOTTEN_POT, ForgottenpotsModBlocks.DROWNED_FORGOTTEN_POT)) {
			// A TreeMap prints the outcomes sorted by their text, and merge adds 1 to the count of
			// an outcome already seen.
			Map<String, Integer> tally = new TreeMap<>();
			for (int i = 0; i < 2000; i++)
				tally.merge(breakOnce(block.get().m_49966_(), GameType.SURVIVAL), 1, Integer::sum);
			System.out.println("2000 survival breaks of a " + describe(block.get().m_49966_()) + ":");
			tally.forEach((what, count) -> System.out.println("  " + count + "  " + what));
		}
		System.out.println("A creative break: " + breakOnce(pot, GameType.CREATIVE));
	}

	private static void printGenerated(String spot, ServerLevel level, BlockPos pos) {
		boolean placed = generate(level, pos);
		System.out.println("Generate at " + spot + ": " + placed + ", now " + describe(level.m_8055_(pos)));
	}

	private static String describe(BlockState state) {
		Block block = state.m_60734_();
		// Blocks are told apart by identity; any block not named here, cave air included, is
		// printed as air.
		String name = block == ForgottenpotsModBlocks.FORGOTTEN_POT.get() ? "forgotten pot"
				: block == ForgottenpotsModBlocks.DROWNED_FORGOTTEN_POT.get() ? "drowned pot" : block == STONE ? "stone" : block == Blocks.f_49990_ ? "water" : "air";
		return name + state.m_61148_().entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + e.getValue()).toList();
	}

	/** Breaks the pot with a fresh player in a fresh world, ticks the server twice and says what happened. */
	private static String breakOnce(BlockState pot, GameType gameType) {
		ServerLevel level = world(Level.f_46428_, PLAINS);
		ServerPlayer player = new ServerPlayer(level, 0.5, 1, 1.5, gameType);
		breakPot(level, pot, player);
		tickServer();
		// The second tick is needed because the pot's delayed work runs at the end of it, and the
		// tests see no log change after the first.
		tickServer();
		List<String> what = new ArrayList<>();
		player.effects.keySet().forEach(effect -> what.add(effect.name()));
		if (player.lastDamageSource != null)
			what.add("damage, message " + player.lastDamageSource.m_6157_(player).key());
		// Cutting at " at " drops positions, so "particles f_123748_ x5 at 0.5 1.25 0.5" is
		// tallied as "particles f_123748_ x5".
		level.log.forEach(line -> what.add(line.split(" at ")[0]));
		level.entities.forEach(entity -> what.add(entity.getClass().getSimpleName()));
		return what.isEmpty() ? "nothing" : String.join(", ", what);
	}
}
