// Stand-in for Minecraft's Registries.
package net.minecraft;

public class class_7923 {
	public static final class_2378<class_1291> field_41174 = new class_2378<>(class_7924.of("mob_effect"));
	public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_7924.of("entity_type"));
	public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.of("item"));
	public static final class_2378<class_1761> field_44687 = new class_2378<>(class_7924.of("item_group"));
}
