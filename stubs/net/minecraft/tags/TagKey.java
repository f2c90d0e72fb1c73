// Stand-in for the game's TagKey, not the game itself.
package net.minecraft.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey(ResourceKey<?> registry, ResourceLocation location) {
	public static TagKey m_203882_(ResourceKey<?> registry, ResourceLocation location) {
		return new TagKey(registry, location);
	}
}
