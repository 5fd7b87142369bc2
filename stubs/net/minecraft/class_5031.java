package net.minecraft;

/** Stand-in for the game's sword. */
public class class_5031 extends class_5009 {
	public class_5031(class_5010 material) {
		super(material);
	}

	/**
	 * Always 1.0 here; the game's sword gives 15 on cobweb and 1.5 on plants, leaves and gourds.
	 */
	@Override
	public float method_25494(class_5013 stack, class_4541 state) {
		return super.method_25494(stack, state);
	}
}
