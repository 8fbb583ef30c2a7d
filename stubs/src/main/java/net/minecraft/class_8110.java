// Stand-in for Minecraft's DamageType, read from data/<namespace>/damage_type/<path>.json on the class path.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonParser;

public record class_8110(String msgId) {
	static class_8110 load(class_2960 id) {
		try (InputStream in = ClassLoader.getSystemResourceAsStream("data/" + id.namespace() + "/damage_type/" + id.path() + ".json")) {
			if (in == null) {
				throw new IllegalStateException("Missing key in ResourceKey[minecraft:damage_type]: " + id);
			}
			// Only message_id is read; Minecraft's DamageType also holds scaling, exhaustion and
			// effects.
			return new class_8110(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("message_id").getAsString());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
