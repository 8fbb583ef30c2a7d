/*
 * Beneficial status effect with a gold colour 0xFFD700. It needs no per-tick update of its own:
 * the boost's rewards are given by D__f's kill handler.
 */
package qw.d__f.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class GoldenBoostEffect extends class_1291 {
	public GoldenBoostEffect() {
		super(class_4081.field_18271, 0xFFD700);
	}
}
