// Stand-in for the game's ParticleTypes, not the game itself: plain constants named as the mod calls them.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final Type f_123748_ = new Type("f_123748_");
	public static final Type f_123750_ = new Type("f_123750_");
	public static final Type f_123759_ = new Type("f_123759_");
	public static final Type f_123795_ = new Type("f_123795_");
	public static final Type f_123797_ = new Type("f_123797_");

	public record Type(String name) {
		@Override
		public String toString() {
			return name;
		}
	}
}
