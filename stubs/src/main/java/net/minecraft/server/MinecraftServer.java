// Stand-in for Minecraft's MinecraftServer: one world; a tick ticks it, then fires END_SERVER_TICK.
package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;

public class MinecraftServer {
	private final class_3218 overworld = new class_3218();

	public class_3218 method_30002() {
		return overworld;
	}

	public Iterable<class_3218> method_3738() {
		return List.of(overworld);
	}

	public void method_3748() {
		overworld.method_18765();
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
