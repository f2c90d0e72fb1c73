// Stand-in for the game's BlockBehaviour, not the game itself: its properties are occlusion and sound.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
	private final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public boolean canOcclude() {
		return properties.canOcclude;
	}

	public SoundType soundType() {
		return properties.soundType;
	}

	public static class Properties {
		private boolean canOcclude = true;
		/**
		 * Null until m_60918_ is called, unlike the game, where properties start with the stone
		 * sound type.
		 */
		private SoundType soundType;

		public static Properties m_284310_() {
			return new Properties();
		}

		public Properties m_60918_(SoundType soundType) {
			this.soundType = soundType;
			return this;
		}

		public Properties noOcclusion() {
			this.canOcclude = false;
			return this;
		}
	}
}
