// Stand-in for the game's Holder, not the game itself: a value and the tags it carries.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.tags.TagKey;

public record Holder(Object value, Set<TagKey> tags) {
	public boolean m_203656_(TagKey tag) {
		return tags.contains(tag);
	}
}
