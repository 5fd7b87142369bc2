package net.minecraft;

/** Stand-in for the game's block state: a placed block. */
public class class_4541 {
	private final class_5149 block;

	public class_4541(class_5149 block) {
		this.block = block;
	}

	public class_1241 method_27177() {
		return block.material;
	}

	public class_5149 method_27219() {
		return block;
	}
}
