/*
 * Prints fifteen lines: five tools at damage 0, 125 and 249 of 250.
 */
package example;

import java.util.Map;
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

/**
 * Plays the game's part, with the stand-in loader attached: makes each tool and prints its speed
 * on a few blocks when new, half worn and nearly broken.
 */
public class Example {
	public static void main(String[] args) {
		class_5009.class_5010 iron = new class_5009.class_5010(6.0F);
		class_5149 log = new class_5149(class_1241.field_26204), stone = new class_5149(class_1241.field_26205), dirt = new class_5149(new class_1241());
		Map<String, class_5009> tools = Map.of("axe", new class_4963(6.0F, -3.1F, iron, Set.of(log)), "pickaxe", new class_3045(1.0F, -2.8F, iron, Set.of(stone)),
				"shovel", new class_4983(1.5F, -3.0F, iron, Set.of(dirt)), "shears", new class_3069(), "sword", new class_5031(iron));
		Map<String, class_5149> blocks = Map.of("log", log, "stone", stone, "dirt", dirt, "cobweb", class_3204.field_23974, "wool", class_3204.field_23979);
		// The name arrays fix the print order, since Map.of iterates in no set order.
		for (String tool : new String[] {"axe", "pickaxe", "shovel", "shears", "sword"})
			for (int damage : new int[] {0, 125, 249}) {
				StringBuilder line = new StringBuilder(String.format("%-8s %3d/250 worn:", tool, damage));
				for (String block : new String[] {"log", "stone", "dirt", "cobweb", "wool"})
					line.append(String.format("  %s %5.2f", block, tools.get(tool).method_25494(new class_5013(damage, 250), new class_4541(blocks.get(block)))));
				System.out.println(line);
			}
	}
}
