// Stand-in for Minecraft's World: entities, blocks (air unless set), time, a scoreboard and queries.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
	private final boolean client;
	final List<class_1297> entities = new ArrayList<>();
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	private final class_269 scoreboard = new class_269();
	private final class_8109 damageSources = new class_8109();
	private long time;

	protected class_1937(boolean client) {
		this.client = client;
	}

	public void method_18765() {
		time++;
		for (class_1297 entity : List.copyOf(entities)) {
			if (!entity.method_31481()) {
				entity.field_6012++;
				entity.method_5773();
			}
		}
	}

	public boolean method_8608() {
		return client;
	}

	public long method_75260() {
		return time;
	}

	public class_269 method_8428() {
		return scoreboard;
	}

	public class_8109 method_48963() {
		return damageSources;
	}

	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast)
				.filter(e -> e.method_5829().method_994(box) && predicate.test(e)).toList();
	}

	public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
		return method_8390(type, box, e -> !e.method_7325());
	}

	public int method_31607() {
		// Fixed at -64 in this stub, whereas Minecraft takes the bottom height from the world's
		// dimension.
		return -64;
	}

	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	public boolean method_8501(class_2338 pos, class_2680 state) {
		// Always stores the state and returns true here, unlike Minecraft, which returns false
		// when the position is outside the world.
		blocks.put(pos, state);
		return true;
	}

	public class_3965 method_17742(class_3959 context) {
		class_3965 nearest = null;
		for (Map.Entry<class_2338, class_2680> block : blocks.entrySet()) {
			class_2338 pos = block.getKey();
			for (class_238 box : block.getValue().method_26220(this, pos).method_1090()) {
				class_3965 hit = box.method_989(pos.x(), pos.y(), pos.z()).raycast(context.from(), context.to());
				if (hit != null && (nearest == null || hit.distance(context.from()) < nearest.distance(context.from()))) {
					nearest = hit;
				}
			}
		}
		return nearest != null ? nearest : new class_3965(context.to(), null, true);
	}

	/**
	 * Plays nothing here, unlike Minecraft.
	 */
	public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
	}

	public void method_60511(class_1657 player, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
	}

	public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
	}
}
