// Stand-in for Minecraft's ItemCooldownManager: cooldowns per item, counted in the player's ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
	private final Map<class_1792, Integer> endTicks = new HashMap<>();
	int tick;

	public void method_62835(class_1799 stack, int duration) {
		endTicks.put(stack.method_7909(), tick + duration);
	}

	public boolean method_7904(class_1799 stack) {
		return endTicks.getOrDefault(stack.method_7909(), 0) > tick;
	}
}
