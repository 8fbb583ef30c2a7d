// Stand-in for Minecraft's BlockState.
package net.minecraft;

import java.util.List;

public record class_2680(boolean solid) {
	/**
	 * World and position are ignored here.
	 */
	public class_265 method_26220(class_1937 world, class_2338 pos) {
		return new class_265(solid ? List.of(new class_238(0, 0, 0, 1, 1, 1)) : List.of());
	}
}
