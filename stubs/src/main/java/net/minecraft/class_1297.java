// Stand-in for Minecraft's Entity: position, motion, box, tags, team, tracked data and removal in a world.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
	final class_1299<?> type;
	private final class_1937 world;
	private double x, y, z;
	private class_243 velocity = class_243.field_1353;
	private float yaw, pitch;
	public float field_5982, field_6004;
	public int field_6012;
	public final class_5819 field_5974 = new class_5819();
	protected final class_2945 field_6011;
	private final Set<String> tags = new HashSet<>();
	private UUID uuid = UUID.randomUUID();
	private boolean removed, noGravity, glowing;
	protected boolean invulnerable;

	protected class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
		class_2945.class_9222 builder = new class_2945.class_9222(this);
		method_5693(builder);
		field_6011 = builder.method_56914();
	}

	protected void method_5693(class_2945.class_9222 builder) {
	}

	/**
	 * Only copies yaw and pitch into field_5982 and field_6004; Minecraft's entity tick does much
	 * more.
	 */
	public void method_5773() {
		field_5982 = yaw;
		field_6004 = pitch;
	}

	public class_1299<?> method_5864() {
		return type;
	}

	public class_1937 method_73183() {
		return world;
	}

	public class_243 method_73189() {
		return new class_243(x, y, z);
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public double method_23320() {
		return y + method_5751();
	}

	public float method_5751() {
		return type.height * 0.85F;
	}

	public float method_17681() {
		return type.width;
	}

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void method_33574(class_243 pos) {
		method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public class_238 method_5829() {
		double w = type.width / 2.0;
		return new class_238(x - w, y, z - w, x + w, y + type.height, z + w);
	}

	public float method_5739(class_1297 other) {
		return (float) method_73189().method_1020(other.method_73189()).method_1033();
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18799(class_243 velocity) {
		this.velocity = velocity;
	}

	public void method_18800(double x, double y, double z) {
		method_18799(new class_243(x, y, z));
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public void method_36456(float yaw) {
		this.yaw = yaw;
	}

	public void method_36457(float pitch) {
		this.pitch = pitch;
	}

	public boolean method_5740() {
		return noGravity;
	}

	public void method_5875(boolean noGravity) {
		this.noGravity = noGravity;
	}

	protected double method_7490() {
		return 0.0;
	}

	public void method_5684(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean method_5851() {
		return glowing;
	}

	public boolean method_7325() {
		return false;
	}

	public Set<String> method_5752() {
		return tags;
	}

	public boolean method_5780(String tag) {
		return tags.add(tag);
	}

	public UUID method_5667() {
		return uuid;
	}

	public void method_5826(UUID uuid) {
		this.uuid = uuid;
	}

	public String method_5820() {
		return uuid.toString();
	}

	public class_268 method_5781() {
		return world.method_8428().method_1164(method_5820());
	}

	public boolean method_5805() {
		return !removed;
	}

	public boolean method_31481() {
		return removed;
	}

	public void method_31472() {
		removed = true;
		world.entities.remove(this);
	}

	public class_8109 method_48923() {
		return world.method_48963();
	}

	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		return false;
	}

	/**
	 * Empty here, so no position, motion or UUID is saved or loaded, unlike Minecraft's entity.
	 */
	public void method_5652(class_11372 view) {
	}

	public void method_5749(class_11368 view) {
	}
}
