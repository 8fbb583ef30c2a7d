// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public class class_2398 {
	public static final class_2394 field_11251 = new class_2394() {};
	public static final class_2394 field_11240 = new class_2394() {};
	public static final class_2394 field_11221 = new class_2394() {};
	public static final class_2394 field_29644 = new class_2394() {};
}
