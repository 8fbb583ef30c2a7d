// Stand-in for Minecraft's DamageSources.
package net.minecraft;

public class class_8109 {
	public class_1282 method_48796(class_5321<class_8110> key, class_1297 attacker) {
		return method_48797(key, attacker, attacker);
	}

	public class_1282 method_48797(class_5321<class_8110> key, class_1297 source, class_1297 attacker) {
		return new class_1282(class_8110.load(key.value()), source, attacker);
	}

	public class_1282 method_48819(class_1297 source, class_1297 attacker) {
		// Always "explosion"; Minecraft uses player_explosion when both entities are non-null.
		return new class_1282(new class_8110("explosion"), source, attacker);
	}

	class_1282 arrow(class_1665 arrow, class_1297 attacker) {
		return new class_1282(new class_8110("arrow"), arrow, attacker);
	}
}
