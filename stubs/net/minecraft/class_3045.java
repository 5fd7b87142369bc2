package net.minecraft;

import java.util.Set;

/** Stand-in for the game's pickaxe. */
public class class_3045 extends class_4983 {
	public class_3045(float attackDamage, float attackSpeed, class_5010 material, Set<class_5149> effectiveBlocks) {
		super(attackDamage, attackSpeed, material, effectiveBlocks);
	}

	/**
	 * Unlike the game's pickaxe, this gives 1.0 on iron, anvil and stone materials unless the
	 * block is listed.
	 */
	@Override
	public float method_25494(class_5013 stack, class_4541 state) {
		return super.method_25494(stack, state);
	}
}
