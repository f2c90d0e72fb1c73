// Stand-in for the game's Direction, not the game itself.
package net.minecraft.core;

import net.minecraft.util.RandomSource;

public enum Direction {
	DOWN(Axis.Y), UP(Axis.Y), NORTH(Axis.Z), SOUTH(Axis.Z), WEST(Axis.X), EAST(Axis.X);

	private final Axis axis;

	Direction(Axis axis) {
		this.axis = axis;
	}

	public static Direction m_235672_(RandomSource random) {
		return values()[random.nextInt(values().length)];
	}

	public Axis m_122434_() {
		return axis;
	}

	public enum Axis {
		X, Y, Z
	}
}
