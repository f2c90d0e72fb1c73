// Stand-in for the game's Component, not the game itself: a literal text or a translation key with its arguments.
package net.minecraft.network.chat;

import java.util.List;

public record Component(String key, List<Object> args) {
	public static Component m_237113_(String text) {
		return new Component(text, List.of());
	}

	public static Component m_237110_(String key, Object... args) {
		return new Component(key, List.of(args));
	}
}
