package net.minecraft;

/** Stand-in for the game's item (Minecraft is not rebuilt): it mines every block at 1.0. */
public class class_5009 {
	public class_5009() {
	}

	public class_5009(class_5010 material) {
	}

	public float method_25494(class_5013 stack, class_4541 state) {
		return 1.0F;
	}

	/** Stand-in for the game's tool material: the speed that its tools mine with. */
	public static class class_5010 {
		public final float miningSpeed;

		public class_5010(float miningSpeed) {
			this.miningSpeed = miningSpeed;
		}
	}
}
