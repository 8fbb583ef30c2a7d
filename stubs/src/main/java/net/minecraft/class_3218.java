// Stand-in for Minecraft's ServerWorld; the particles it sends to players are kept in a list.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3218 extends class_1937 {
	public final List<class_2394> sentParticles = new ArrayList<>();

	public class_3218() {
		super(false);
	}

	public List<class_3222> method_18456() {
		return entities.stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList();
	}

	public class_1297 method_66347(UUID uuid) {
		return entities.stream().filter(e -> e.method_5667().equals(uuid)).findFirst().orElse(null);
	}

	public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		List<class_3222> players = method_18456();
		// Adds one entry per player whatever the distance, count or speed, whereas Minecraft sends
		// only to players in range.
		players.forEach(player -> sentParticles.add(particle));
		return players.size();
	}
}
