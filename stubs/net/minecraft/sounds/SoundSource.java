// Stand-in for the game's SoundSource, not the game itself.
package net.minecraft.sounds;

public enum SoundSource {
	BLOCKS
}
