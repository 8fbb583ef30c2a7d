// Stand-in for Minecraft's Block: air or a full cube.
package net.minecraft;

public class class_2248 {
	private final class_2680 defaultState;

	class_2248(boolean solid) {
		defaultState = new class_2680(solid);
	}

	public class_2680 method_9564() {
		return defaultState;
	}
}
