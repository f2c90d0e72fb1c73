// Stand-in for the game's SoundType, not the game itself.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public abstract class SoundType {
	public abstract SoundEvent getBreakSound();

	public abstract SoundEvent getStepSound();

	public abstract SoundEvent getPlaceSound();
}
