// Stand-in for Minecraft's PlayerEntity: inventory, abilities, game mode, cooldowns, stats and item use.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1657 extends class_1309 {
	private final String name;
	private final class_1661 inventory = new class_1661();
	private final class_1656 abilities = new class_1656();
	private final class_1796 cooldowns = new class_1796();
	private final Map<class_3445<?>, Integer> stats = new HashMap<>();
	private class_1934 gameMode = class_1934.field_9215;
	private class_1799 activeItem;
	private class_1268 activeHand;
	private int useTimeLeft;

	protected class_1657(class_1937 world, String name) {
		super(class_1299.field_6097, world);
		this.name = name;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		cooldowns.tick++;
		if (activeItem != null) {
			// Counts below zero and never finishes the use at zero, unlike Minecraft.
			useTimeLeft--;
		}
	}

	@Override
	public String method_5820() {
		return name;
	}

	@Override
	public float method_5751() {
		return 1.62F;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public class_1656 method_31549() {
		return abilities;
	}

	public class_1796 method_7357() {
		return cooldowns;
	}

	public void method_7259(class_3445<?> stat) {
		stats.merge(stat, 1, Integer::sum);
	}

	public boolean method_7336(class_1934 mode) {
		gameMode = mode;
		abilities.field_7477 = mode == class_1934.field_9220;
		return true;
	}

	public boolean method_68878() {
		return gameMode == class_1934.field_9220;
	}

	@Override
	public boolean method_7325() {
		return gameMode == class_1934.field_9219;
	}

	public class_1799 method_5998(class_1268 hand) {
		return inventory.method_5438(hand == class_1268.field_5808 ? inventory.field_7545 : class_1661.field_30639);
	}

	public class_1799 method_6079() {
		return method_5998(class_1268.field_5810);
	}

	public void method_6019(class_1268 hand) {
		activeHand = hand;
		activeItem = method_5998(hand);
		useTimeLeft = activeItem.method_7909().method_7881(activeItem, this);
	}

	public class_1268 method_6058() {
		return activeHand;
	}

	public void method_6075() {
		if (activeItem != null) {
			activeItem.method_7909().method_7840(activeItem, method_73183(), this, useTimeLeft);
		}
		activeItem = null;
	}
}
