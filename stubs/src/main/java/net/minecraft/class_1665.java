// Stand-in for Minecraft's PersistentProjectileEntity: an arrow that sticks in blocks and hurts what it hits.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
	public class_1666 field_7572;
	private double damage = 2.0;
	private boolean inGround;

	protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
		super(type, world);
	}

	public void method_7438(double damage) {
		this.damage = damage;
	}

	@Override
	public boolean method_65059() {
		return inGround;
	}

	@Override
	protected double method_7490() {
		return 0.05;
	}

	@Override
	protected void method_24920(class_3965 hit) {
		inGround = true;
		method_18799(class_243.field_1353);
	}

	@Override
	protected void method_7454(class_3966 hit) {
		float amount = (float) Math.ceil(method_18798().method_1033() * damage);
		hit.method_17782().method_64397((class_3218) method_73183(), method_48923().arrow(this, method_24921()), amount);
		// Removed even when the hit deals no damage; Minecraft's arrow bounces off instead.
		method_31472();
	}

	public enum class_1666 {
		field_7592
	}
}
