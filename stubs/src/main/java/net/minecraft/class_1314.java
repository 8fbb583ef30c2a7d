// Stand-in for Minecraft's PathAwareEntity (with MobEntity's members): a mob with no AI here.
package net.minecraft;

public abstract class class_1314 extends class_1309 {
	protected class_1314(class_1299<? extends class_1314> type, class_1937 world) {
		super(type, world);
	}

	public static class_5132.class_5133 method_26828() {
		return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0).method_26868(class_5134.field_23717, 16.0);
	}

	public void method_5977(boolean aiDisabled) {
	}
}
