// Stand-in for the game's ServerLevel, not the game itself.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;

/**
 * m_8767_ only logs the particles and answers the requested count, unlike the game, which answers
 * how many players they were sent to.
 */
public class ServerLevel extends Level implements WorldGenLevel {
	public final List<Entity> entities = new ArrayList<>();
	private final MinecraftServer server = new MinecraftServer();

	public ServerLevel(ResourceKey<Level> dimension, Holder biome) {
		super(false, dimension, biome);
	}

	public int m_8767_(ParticleTypes.Type type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		log.add("particles " + type + " x" + count + " at " + x + " " + y + " " + z);
		return count;
	}

	public boolean m_7967_(Entity entity) {
		return entities.add(entity);
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}
}
