// Stand-in for Minecraft's PlayerInventory: 36 main slots, 4 armour slots and the offhand in slot 40.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
	public static final int field_30639 = 40;
	private final class_1799[] stacks = new class_1799[field_30639 + 1];
	public int field_7545;

	public class_1661() {
		Arrays.fill(stacks, class_1799.field_8037);
	}

	public int method_5439() {
		return stacks.length;
	}

	public class_1799 method_5438(int slot) {
		return stacks[slot];
	}

	public void method_5447(int slot, class_1799 stack) {
		stacks[slot] = stack;
	}
}
