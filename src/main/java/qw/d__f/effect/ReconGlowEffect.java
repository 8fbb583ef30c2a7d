/*
 * Status effect with colour 0x00FFFF whose method_5552 returns false for every duration and
 * amplifier.
 */
package qw.d__f.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class ReconGlowEffect extends class_1291 {
	public ReconGlowEffect() {
		super(class_4081.field_18273, 0x00FFFF);
	}

	@Override
	public boolean method_5552(int duration, int amplifier) {
		return false;
	}
}
