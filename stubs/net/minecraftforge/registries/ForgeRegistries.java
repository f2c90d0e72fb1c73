// Stand-in for Forge's ForgeRegistries, not Forge itself: the three registries the mod fills.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;

public class ForgeRegistries {
	/**
	 * These start empty and give null for any unregistered key, so the game's own blocks and
	 * features are absent, unlike Forge's registries.
	 */
	public static final IForgeRegistry<Block> BLOCKS = new Entries<>(key -> null);
	public static final IForgeRegistry<Feature<?>> FEATURES = new Entries<>(key -> null);
	/** The game's own sounds (namespace minecraft) are there from the start. */
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new Entries<>(key -> key.namespace().equals("minecraft") ? SoundEvent.m_262824_(key) : null);

	private static class Entries<V> implements IForgeRegistry<V> {
		private final Map<ResourceLocation, V> values = new HashMap<>();
		private final Function<ResourceLocation, V> game;

		Entries(Function<ResourceLocation, V> game) {
			this.game = game;
		}

		@Override
		public void register(ResourceLocation key, V value) {
			values.put(key, value);
		}

		@Override
		public V getValue(ResourceLocation key) {
			return values.containsKey(key) ? values.get(key) : game.apply(key);
		}
	}
}
