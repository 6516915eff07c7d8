// Stand-in for the game's BlockBehaviour (net.minecraft.world.level.block.state); not the game's code.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	protected final float destroyTime;

	protected BlockBehaviour(Properties properties) {
		this.destroyTime = properties.destroyTime;
	}

	public static class Properties {
		float destroyTime = 0;

		public static Properties of() {
			return new Properties();
		}

		/**
		 * The explosion resistance is discarded here, unlike the game, which keeps it.
		 */
		public Properties strength(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			return this;
		}

		public Properties strength(float strength) {
			return strength(strength, strength);
		}

		public Properties noOcclusion() {
			return this;
		}

		public Properties requiresCorrectToolForDrops() {
			return this;
		}
	}
}
