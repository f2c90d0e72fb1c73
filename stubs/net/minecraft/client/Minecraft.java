// Stand-in for the game's Minecraft client, not the game itself: only the player-info lookup.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.level.GameType;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private final Connection connection = new Connection();

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	/**
	 * Never null here; the game's can be null.
	 */
	public Connection m_91403_() {
		return connection;
	}

	/** The client's connection; tests put the player infos the server would have sent. */
	public static class Connection {
		public final Map<UUID, PlayerInfo> players = new HashMap<>();

		public PlayerInfo m_104949_(UUID id) {
			return players.get(id);
		}
	}

	public record PlayerInfo(GameType gameType) {
		public GameType m_105325_() {
			return gameType;
		}
	}
}
