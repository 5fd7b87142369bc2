package net.minecraft;

/** Stand-in for the game's block materials: those the mixins name. */
public class class_1241 {
	/** wood */
	public static final class_1241 field_26204 = new class_1241();
	/** plant */
	public static final class_1241 field_26211 = new class_1241();
	/** replaceable plant */
	public static final class_1241 field_26212 = new class_1241();
	/** iron */
	public static final class_1241 field_26206 = new class_1241();
	/** anvil */
	public static final class_1241 field_26207 = new class_1241();
	/** stone */
	public static final class_1241 field_26205 = new class_1241();
	/** gourd */
	public static final class_1241 field_26186 = new class_1241();
}
