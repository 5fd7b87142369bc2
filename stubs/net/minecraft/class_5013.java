package net.minecraft;

/** Stand-in for the game's item stack: how worn it is. */
public class class_5013 {
	private final int damage;
	private final int maxDamage;

	public class_5013(int damage, int maxDamage) {
		this.damage = damage;
		this.maxDamage = maxDamage;
	}

	public int method_25607() {
		return damage;
	}

	public int method_25609() {
		return maxDamage;
	}
}
