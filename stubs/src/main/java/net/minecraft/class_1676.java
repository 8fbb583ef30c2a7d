// Stand-in for Minecraft's ProjectileEntity: an owner, aiming, and a move each tick that hits blocks, then living entities.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
	private class_1297 owner;

	protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
		super(type, world);
	}

	public class_1297 method_24921() {
		return owner;
	}

	public void method_7432(class_1297 owner) {
		this.owner = owner;
	}

	public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
		double rad = Math.PI / 180.0;
		// Divergence and the shooter's motion are ignored, so shots follow the aim exactly;
		// Minecraft adds random spread and shooter velocity.
		method_18799(new class_243(-Math.sin(yaw * rad) * Math.cos(pitch * rad), -Math.sin((pitch + roll) * rad),
				Math.cos(yaw * rad) * Math.cos(pitch * rad)).method_1029().method_1021(speed));
	}

	/** True while the projectile is stuck and no longer moves. */
	public boolean method_65059() {
		return false;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		if (method_65059()) return;
		class_243 from = method_73189(), to = from.method_1019(method_18798());
		class_239 hit = method_73183().method_17742(new class_3959(from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
		if (hit.method_17783() == class_239.class_240.field_1333) {
			for (class_1297 entity : method_73183().entities) {
				class_3965 entityHit;
				// Only living entities can be hit here, unlike Minecraft.
				if (entity instanceof class_1309 && entity != owner && entity.method_5805() && !entity.method_7325()
						&& (entityHit = entity.method_5829().raycast(from, to)) != null
						&& (!(hit instanceof class_3966) || entityHit.distance(from) < hit.distance(from))) {
					hit = new class_3966(entity, entityHit.method_17784());
				}
			}
		}
		method_33574(hit.method_17783() == class_239.class_240.field_1333 ? to : hit.method_17784());
		if (hit instanceof class_3966 entityHit) {
			method_7454(entityHit);
		} else if (hit.method_17783() == class_239.class_240.field_1332) {
			method_24920((class_3965) hit);
		}
		if (!method_31481() && !method_65059()) {
			class_243 v = method_18798().method_1021(0.99);
			method_18799(method_5740() ? v : v.method_1031(0, -method_7490(), 0));
		}
	}

	protected void method_24920(class_3965 hit) {
	}

	protected void method_7454(class_3966 hit) {
	}
}
