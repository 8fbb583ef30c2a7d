// Stand-in for Fabric Loader's start: runs the entrypoints fabric.mod.json names, then a server with one world and one player for 20 ticks.
package stub.launch;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1299;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_5617;
import net.minecraft.class_5619;
import net.minecraft.class_897;
import net.minecraft.server.MinecraftServer;

public class Main {
	/** The client's entity renderers, made from their factories once the client entrypoints have run. */
	public static Map<class_1299<?>, class_897<?, ?>> renderers;

	/** Loads the mod once, as the game would: main entrypoints, the client, client entrypoints, renderers. */
	public static synchronized void load() throws Exception {
		if (renderers != null) return;
		JsonObject entrypoints = Agent.modJson().getAsJsonObject("entrypoints");
		for (JsonElement e : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(e)).onInitialize();
		new class_310();
		for (JsonElement e : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(e)).onInitializeClient();
		renderers = class_5619.method_32176(new class_5617.class_5618());
	}

	private static Object create(JsonElement name) throws Exception {
		return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
	}

	public static void main(String[] args) throws Exception {
		load();
		MinecraftServer server = new MinecraftServer();
		server.method_30002().method_8649(new class_3222(server.method_30002(), "Player"));
		for (int i = 0; i < 20; i++) server.method_3748();
	}
}
