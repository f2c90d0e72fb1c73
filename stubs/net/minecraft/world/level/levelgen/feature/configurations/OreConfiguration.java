// Stand-in for the game's OreConfiguration, not the game itself.
package net.minecraft.world.level.levelgen.feature.configurations;

public class OreConfiguration {
	public static final Object f_67837_ = "ore configuration codec";
}
