// Stand-in for the game's Player, not the game itself.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Each instance draws a random profile id, whereas game players receive theirs.
 */
public class Player extends LivingEntity {
	private final GameProfile profile = new GameProfile(UUID.randomUUID());

	public Player(Level level, double x, double y, double z) {
		super(level, x, y, z);
	}

	public GameProfile m_36316_() {
		return profile;
	}

	public record GameProfile(UUID id) {
		public UUID getId() {
			return id;
		}
	}
}
