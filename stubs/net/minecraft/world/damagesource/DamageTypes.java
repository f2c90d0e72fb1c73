// Stand-in for the game's DamageTypes, not the game itself.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
	public static final ResourceKey<Object> f_268433_ = new ResourceKey<>(new ResourceLocation("generic"));
}
