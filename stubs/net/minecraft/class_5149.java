package net.minecraft;

/** Stand-in for the game's block: a block and its material. */
public class class_5149 {
	public final class_1241 material;

	public class_5149(class_1241 material) {
		this.material = material;
	}
}
