// Stand-in for Minecraft's Scoreboard: teams by name and the team of each score holder.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_269 {
	private final Map<String, class_268> teams = new HashMap<>(), members = new HashMap<>();

	public class_268 method_1153(String name) {
		return teams.get(name);
	}

	public class_268 method_1171(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
		}
		class_268 team = new class_268(name);
		teams.put(name, team);
		return team;
	}

	public boolean method_1172(String holder, class_268 team) {
		// Minecraft also adds the holder to the team's own player list; this stub does not.
		members.put(holder, team);
		return true;
	}

	public class_268 method_1164(String holder) {
		return members.get(holder);
	}
}
