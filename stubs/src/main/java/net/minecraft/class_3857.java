// Stand-in for Minecraft's ThrownItemEntity (with ThrownEntity's members): thrown from its owner's eyes.
package net.minecraft;

public abstract class class_3857 extends class_1676 {
	public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
		super(type, world);
	}

	public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
		this(type, world);
		method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
		method_7432(owner);
	}

	@Override
	protected double method_7490() {
		return 0.03;
	}
}
