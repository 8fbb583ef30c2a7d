// Stand-in for Minecraft's EntityModel; drawing is the game's and is left out.
package net.minecraft;

public abstract class class_583<S extends class_10017> {
	protected final class_630 root;

	protected class_583(class_630 root) {
		this.root = root;
	}

	public class_1921 method_23500(class_2960 texture) {
		return new class_1921();
	}

	public void method_60879(class_4587 matrices, class_4588 vertices, int light, int overlay) {
	}
}
