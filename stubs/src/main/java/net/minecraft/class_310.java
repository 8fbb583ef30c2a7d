// Stand-in for Minecraft's MinecraftClient: the one local client, its player and its world.
package net.minecraft;

public class class_310 {
	private static class_310 instance;
	public final class_638 field_1687 = new class_638();
	public final class_746 field_1724 = new class_746(field_1687, "Viewer");

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public void execute(Runnable task) {
		task.run();
	}
}
