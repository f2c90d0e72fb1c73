// Stand-in for the game's Registries, not the game itself.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registries {
	public static final ResourceKey<Object> f_256952_ = new ResourceKey<>(new ResourceLocation("worldgen/biome"));
	public static final ResourceKey<Object> f_268580_ = new ResourceKey<>(new ResourceLocation("damage_type"));
}
