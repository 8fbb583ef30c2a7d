/*
 * Tests build their scene on the shared server and world fields by placing blocks and entities,
 * each entity added to its own world at a given spot and optionally put on a named team, then
 * advance time only through server ticks. Saved data can be loaded into a fresh entity to check
 * what persists.
 */
package qw.d__f;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import stub.launch.Main;

/** Loads the mod as the launcher does, and gives each test a fresh server with a stone floor. */
abstract class Host {
	/**
	 * The main hand, used by the tests for item use.
	 */
	static final class_1268 MAIN = class_1268.field_5808;
	MinecraftServer server;
	class_3218 world;

	@BeforeAll
	static void load() throws Exception {
		Main.load();
	}

	@BeforeEach
	void start() {
		// A new server per test keeps blocks, entities and teams from earlier tests out.
		server = new MinecraftServer();
		world = server.method_30002();
		// -8 to 8 gives a 17 by 17 floor at y 0, whose top at y 1 is where players and zombies
		// stand.
		for (int x = -8; x <= 8; x++) {
			for (int z = -8; z <= 8; z++) {
				stone(x, 0, z);
			}
		}
	}

	void stone(int x, int y, int z) {
		world.method_8501(new class_2338(x, y, z), class_2246.field_10340.method_9564());
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) server.method_3748();
	}

	<T extends class_1297> T spawn(T entity, double x, double y, double z) {
		// The entity is added to its own world, so client-world copies in ClientTest go to the
		// client world, not the server.
		entity.method_5814(x, y, z);
		entity.method_73183().method_8649(entity);
		return entity;
	}

	class_3222 player(String name, String team, double x, double z) {
		// Players stand on the floor at y 1; a null team leaves them teamless.
		return join(spawn(new class_3222(world, name), x, 1, z), team);
	}

	class_1642 zombie(double x, double z) {
		return spawn(new class_1642(class_1299.field_6051, world), x, 1, z);
	}

	static <T extends class_1297> T join(T entity, String team) {
		class_269 scoreboard = entity.method_73183().method_8428();
		if (team != null) {
			class_268 t = scoreboard.method_1153(team);
			// An existing team of that name is reused, otherwise one is created; the entity joins
			// by its method_5820 name.
			scoreboard.method_1172(entity.method_5820(), t != null ? t : scoreboard.method_1171(team));
		}
		return entity;
	}

	static class_1799 give(class_3222 player, int slot, class_1792 item, int count) {
		class_1799 stack = new class_1799(item, count);
		// The stack placed in the slot is returned to the caller.
		player.method_31548().method_5447(slot, stack);
		return stack;
	}

	/** Saves the entity and loads the data into a new entity of its type. */
	@SuppressWarnings("unchecked")
	static <T extends class_1297> T reload(T entity, class_1937 world) {
		class_11372 saved = new class_11372();
		// The saved data is read into a new entity of the same type made by method_5883; the copy
		// is not added to any world.
		entity.method_5652(saved);
		T copy = (T) entity.method_5864().method_5883(world);
		copy.method_5749(new class_11368(saved.data));
		return copy;
	}
}
