package net.minecraft;

/** Stand-in for the game's blocks: those the mixins name. */
public class class_3204 {
	/** cobweb */
	public static final class_5149 field_23974 = new class_5149(new class_1241());
	/** leaves */
	public static final class_5149 field_24216 = new class_5149(new class_1241());
	/** leaves of another kind */
	public static final class_5149 field_24217 = new class_5149(new class_1241());
	/** wool */
	public static final class_5149 field_23979 = new class_5149(new class_1241());
}
