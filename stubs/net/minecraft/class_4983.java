package net.minecraft;

import java.util.Set;

/** Stand-in for the game's mining tool: its material's speed on the blocks it is made for, else 1.0. */
public class class_4983 extends class_5009 {
	private final Set<class_5149> field_22946;
	protected float field_22942;

	/**
	 * attackDamage and attackSpeed are ignored here; the game's tool turns them into attack
	 * modifiers.
	 */
	public class_4983(float attackDamage, float attackSpeed, class_5010 material, Set<class_5149> effectiveBlocks) {
		super(material);
		this.field_22946 = effectiveBlocks;
		this.field_22942 = material.miningSpeed;
	}

	@Override
	public float method_25494(class_5013 stack, class_4541 state) {
		return field_22946.contains(state.method_27219()) ? field_22942 : 1.0F;
	}
}
