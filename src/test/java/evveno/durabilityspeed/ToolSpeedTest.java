/*
 * Checks each tool kind's speed method on the blocks that kind is meant for and on an unrelated
 * block, then with the mod turned off. Every call uses the same stack and settings, so each scaled
 * expectation is a base speed times FACTOR, and unrelated blocks keep the plain 1.0.
 */
package evveno.durabilityspeed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;

import net.minecraft.class_1241;
import net.minecraft.class_3045;
import net.minecraft.class_3069;
import net.minecraft.class_3204;
import net.minecraft.class_4541;
import net.minecraft.class_4963;
import net.minecraft.class_4983;
import net.minecraft.class_5009;
import net.minecraft.class_5013;
import net.minecraft.class_5031;
import net.minecraft.class_5149;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs with the stand-in loader attached (see pom.xml), so the tools carry the mixins. A stack
 * 25 of 100 worn, with maximumSpeed 2 and minimumSpeed 0.5, mines at 0.75 * 1.5 + 0.5 = 1.625 times
 * the base speed; the tools' material has speed 6.
 */
class ToolSpeedTest {
	static final float FACTOR = 1.625F;
	/**
	 * Material speed 6, so tools that take their speed from the material expect 6 * 1.625 = 9.75
	 * on their blocks.
	 */
	static final class_5009.class_5010 IRON = new class_5009.class_5010(6.0F);
	/**
	 * Both blocks get fresh materials that match none of the named ones: LISTED goes into every
	 * mining tool's set and OTHER into none, so OTHER always expects 1.0.
	 */
	static final class_5149 LISTED = new class_5149(new class_1241()), OTHER = new class_5149(new class_1241());

	/**
	 * The config is a shared static that disabledModLeavesTheGameSpeeds changes, so each test
	 * resets it rather than inheriting another test's flag.
	 */
	@BeforeEach
	void enable() {
		DurabilitySpeed.config = new DurabilityModConfig(true, 2.0F, 0.5F);
	}

	static float speed(class_5009 item, class_5149 block) {
		return item.method_25494(new class_5013(25, 100), new class_4541(block));
	}

	/**
	 * A block wrapped around a bare material is in no tool's set, so only a material rule can
	 * raise its speed.
	 */
	static float speed(class_5009 item, class_1241 material) {
		return speed(item, new class_5149(material));
	}

	@Test
	void axeScalesWoodAndPlantsAndLeavesOtherBlocksToTheMiningToolRule() {
		class_5009 axe = new class_4963(6.0F, -3.1F, IRON, Set.of(LISTED));
		assertEquals(6.0F * FACTOR, speed(axe, class_1241.field_26204));
		assertEquals(6.0F * FACTOR, speed(axe, class_1241.field_26211));
		assertEquals(6.0F * FACTOR, speed(axe, class_1241.field_26212));
		assertEquals(6.0F * FACTOR, speed(axe, LISTED));
		assertEquals(1.0F, speed(axe, OTHER));
	}

	@Test
	void pickaxeScalesIronAnvilAndStoneAndLeavesOtherBlocksToTheMiningToolRule() {
		class_5009 pickaxe = new class_3045(1.0F, -2.8F, IRON, Set.of(LISTED));
		assertEquals(6.0F * FACTOR, speed(pickaxe, class_1241.field_26206));
		assertEquals(6.0F * FACTOR, speed(pickaxe, class_1241.field_26207));
		assertEquals(6.0F * FACTOR, speed(pickaxe, class_1241.field_26205));
		assertEquals(6.0F * FACTOR, speed(pickaxe, LISTED));
		assertEquals(1.0F, speed(pickaxe, OTHER));
	}

	@Test
	void miningToolScalesItsOwnBlocksOnly() {
		class_5009 shovel = new class_4983(1.5F, -3.0F, IRON, Set.of(LISTED));
		assertEquals(6.0F * FACTOR, speed(shovel, LISTED));
		// Wood counts only for the axe; the shovel has no material rule, so it falls back to 1.0.
		assertEquals(1.0F, speed(shovel, class_1241.field_26204));
	}

	@Test
	void shearsScaleWebAndLeavesFromFifteenAndWoolFromFive() {
		class_5009 shears = new class_3069();
		// Shears take their base from the block, not a material: 15 for cobweb and both leaves, 5
		// for wool, which expects 5 * 1.625 = 8.125.
		assertEquals(15.0F * FACTOR, speed(shears, class_3204.field_23974));
		assertEquals(15.0F * FACTOR, speed(shears, class_3204.field_24216));
		assertEquals(15.0F * FACTOR, speed(shears, class_3204.field_24217));
		assertEquals(5.0F * FACTOR, speed(shears, class_3204.field_23979));
		assertEquals(1.0F, speed(shears, OTHER));
	}

	@Test
	void swordScalesWebFromFifteenAndPlantsLeavesAndGourdsFromOneAndAHalf() {
		class_5009 sword = new class_5031(IRON);
		// Cobweb expects 15 * 1.625 = 24.375; the plant, leaves and gourd cases expect 1.5 * 1.625
		// = 2.4375.
		assertEquals(15.0F * FACTOR, speed(sword, class_3204.field_23974));
		assertEquals(1.5F * FACTOR, speed(sword, class_1241.field_26211));
		assertEquals(1.5F * FACTOR, speed(sword, class_1241.field_26212));
		assertEquals(1.5F * FACTOR, speed(sword, class_3204.field_24216));
		assertEquals(1.5F * FACTOR, speed(sword, class_1241.field_26186));
		assertEquals(1.0F, speed(sword, OTHER));
	}

	@Test
	void disabledModLeavesTheGameSpeeds() {
		// With modEnabled off, the axe on wood and the shears and sword on cobweb read 1.0, while
		// the listed blocks read 6.0, so these follow the item classes' own returns.
		DurabilitySpeed.config.modEnabled = false;
		assertEquals(1.0F, speed(new class_4963(6.0F, -3.1F, IRON, Set.of(LISTED)), class_1241.field_26204));
		assertEquals(6.0F, speed(new class_3045(1.0F, -2.8F, IRON, Set.of(LISTED)), LISTED));
		assertEquals(6.0F, speed(new class_4983(1.5F, -3.0F, IRON, Set.of(LISTED)), LISTED));
		assertEquals(1.0F, speed(new class_3069(), class_3204.field_23974));
		assertEquals(1.0F, speed(new class_5031(IRON), class_3204.field_23974));
	}
}
