// Stand-in for Minecraft's StatusEffects: the vanilla effects the mod uses.
package net.minecraft;

public class class_1294 {
	public static final class_6880<class_1291> field_5904 = register("speed");
	public static final class_6880<class_1291> field_5909 = register("slowness");
	public static final class_6880<class_1291> field_5912 = register("glowing");
	public static final class_6880<class_1291> field_5922 = register("saturation");
	public static final class_6880<class_1291> field_5924 = register("regeneration");

	private static class_6880<class_1291> register(String id) {
		// Each effect gets the same category and colour 0, unlike Minecraft's.
		return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("minecraft", id), new class_1291(class_4081.field_18273, 0));
	}
}
