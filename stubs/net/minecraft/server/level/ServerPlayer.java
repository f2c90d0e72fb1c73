// Stand-in for the game's ServerPlayer, not the game itself.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public final GameMode f_8941_;

	public ServerPlayer(ServerLevel level, double x, double y, double z, GameType gameType) {
		super(level, x, y, z);
		this.f_8941_ = new GameMode(gameType);
	}

	public record GameMode(GameType gameType) {
		public GameType m_9290_() {
			return gameType;
		}
	}
}
