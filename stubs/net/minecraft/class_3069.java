package net.minecraft;

/** Stand-in for the game's shears. */
public class class_3069 extends class_5009 {
	@Override
	public float method_25494(class_5013 stack, class_4541 state) {
		return super.method_25494(stack, state);
	}
}
