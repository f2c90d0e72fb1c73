// Stand-in for the game's ResourceKey, not the game itself.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
