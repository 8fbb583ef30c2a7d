// Stand-in for Minecraft's ItemGroups: the vanilla combat tab.
package net.minecraft;

public class class_7706 {
	public static final class_5321<class_1761> field_40202 = class_5321.method_29179(class_7923.field_44687.method_46765(), class_2960.method_60655("minecraft", "combat"));

	static {
		class_2378.method_39197(class_7923.field_44687, field_40202, new class_1761.class_7913().method_47324());
	}
}
