// Stand-in for Minecraft's LivingEntity: health, status effects, damage and death.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;

public abstract class class_1309 extends class_1297 {
	private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
	private float health;
	private class_1282 recentDamageSource;

	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
		class_5132 attributes = class_5132.DEFAULTS.get(type);
		health = attributes != null ? (float) attributes.method_26862(class_5134.field_23716) : 20.0F;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		effects.values().removeIf(effect -> !effect.tick());
	}

	public float method_6032() {
		return health;
	}

	@Override
	public boolean method_5805() {
		return super.method_5805() && health > 0;
	}

	public boolean method_6092(class_1293 effect) {
		class_1293 old = effects.get(effect.method_5579());
		if (old != null && (effect.method_5578() < old.method_5578()
				|| effect.method_5578() == old.method_5578() && effect.method_5584() <= old.method_5584())) {
			return false;
		}
		effects.put(effect.method_5579(), effect);
		return true;
	}

	public class_1293 method_6112(class_6880<class_1291> type) {
		return effects.get(type);
	}

	public boolean method_6059(class_6880<class_1291> type) {
		return effects.containsKey(type);
	}

	public boolean method_5679(class_3218 world, class_1282 source) {
		return invulnerable;
	}

	@Override
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		// Only the invulnerable flag guards damage here; Minecraft also checks the damage source.
		if (!method_5805() || method_5679(world, source)) {
			return false;
		}
		recentDamageSource = source;
		// The full amount comes off health: no armour, effects or hurt cooldown.
		health = Math.max(0.0F, health - amount);
		if (health <= 0) {
			method_6078(source);
		}
		return true;
	}

	public class_1282 method_6081() {
		return recentDamageSource;
	}

	public void method_6078(class_1282 source) {
		class_1297 attacker = source.method_5529();
		if (attacker != null) {
			ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity((class_3218) method_73183(), attacker, this, source);
		}
		// Removed at once, with no death-animation delay as in Minecraft.
		method_31472();
	}
}
