// Stand-in for Minecraft's ReadView: saved data read from a map.
package net.minecraft;

import java.util.Map;

public class class_11368 {
	private final Map<String, Object> data;

	public class_11368(Map<String, Object> data) {
		this.data = data;
	}

	public boolean contains(String key) {
		return data.containsKey(key);
	}

	public String method_71428(String key, String fallback) {
		return data.get(key) instanceof String value ? value : fallback;
	}

	public int method_71424(String key, int fallback) {
		return data.get(key) instanceof Integer value ? value : fallback;
	}
}
