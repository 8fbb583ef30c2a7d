// Stand-in for Minecraft's ItemStack: an item, a count, wear and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	private final class_1792 item;
	private int count, damage;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item) {
		this(item, 1);
	}

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public class_1792 method_7909() {
		// An empty stack (count zero or less) gives null here, where Minecraft's ItemStack gives
		// the air item.
		return count > 0 ? item : null;
	}

	public boolean method_31574(class_1792 item) {
		return method_7909() == item;
	}

	public int method_7947() {
		return count;
	}

	public int method_7919() {
		return damage;
	}

	public void method_7934(int amount) {
		count -= amount;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58694(class_9331<T> type) {
		return (T) components.get(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<T> type, T value) {
		return (T) components.put(type, value);
	}

	public void method_71012(int amount, class_1309 user, class_1268 hand) {
		if (item.maxDamage == 0 || user instanceof class_1657 player && player.method_68878()) {
			return;
		}
		damage += amount;
		if (damage >= item.maxDamage) {
			method_7934(1);
			damage = 0;
		}
	}

	public class_1269 method_7913(class_1937 world, class_1657 user, class_1268 hand) {
		return user.method_7357().method_7904(this) ? class_1269.field_5811 : item.method_7836(world, user, hand);
	}

	public class_1269 method_7981(class_1838 context) {
		return item.method_7884(context);
	}
}
