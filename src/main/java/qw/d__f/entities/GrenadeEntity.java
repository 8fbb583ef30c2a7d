/*
 * Thrown grenade that bounces off blocks, counts down a tracked fuse on the server, then damages
 * nearby living entities outside the thrower's team and removes itself. Block hits in method_24920
 * record the face hit in lastHitDir and rewrite the velocity with damping, while entity hits stop
 * the grenade just past the target. Each tick caps speed, runs the parent tick, and, if the box
 * still overlaps blocks, nudges it free: first along lastHitDir, then along listed directions,
 * then along diagonals. After that it zeroes any velocity pointing into walls still touching. The
 * fuse survives save and load under the "Fuse" key.
 */
package qw.d__f.entities;

import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_270;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import qw.d__f.ModEntityTypes;
import qw.d__f.ModItems;

public class GrenadeEntity extends class_3857 {
	/**
	 * Remaining fuse in ticks, held in the entity's tracked data; it is decremented once per
	 * server tick in method_5773.
	 */
	private static final class_2940<Integer> FUSE = class_2945.method_12791(GrenadeEntity.class, class_2943.field_13327);
	private static final float EXPLOSION_RADIUS = 5.0f;
	/**
	 * Damage falls from MAX_DAMAGE at distance 0 along a square-root curve, and never drops below
	 * MIN_DAMAGE inside EXPLOSION_RADIUS; see explode.
	 */
	private static final float MAX_DAMAGE = 22.0f;
	private static final float MIN_DAMAGE = 0.2f;

	private static final double BOUNCE_Y = 0.32;           // 垂直反弹系数
	private static final double BOUNCE_HORIZONTAL = 0.30;  // 水平反弹系数
	private static final double FRICTION_GROUND = 0.31;    // 上下反弹时水平方向的阻尼系数
	private static final double FRICTION_WALL = 0.05;      // 垂直撞墙后水平方向的阻尼系数

	/**
	 * Below these thresholds a rebound or a horizontal component is treated as zero, so the
	 * grenade settles instead of bouncing forever.
	 */
	private static final double MIN_BOUNCE_Y = 0.02;
	private static final double MIN_SPEED_HORIZONTAL = 0.18;
	/**
	 * Face of the last block hit, set in method_24920. method_5773 uses it as the first push-out
	 * direction and clears it once the box no longer overlaps any block.
	 */
	private class_2350 lastHitDir = null;

	public GrenadeEntity(class_1299<? extends GrenadeEntity> type, class_1937 world) {
		super(type, world);
	}

	public GrenadeEntity(class_1937 world, class_1309 thrower) {
		super(ModEntityTypes.GRENADE, thrower, world, class_1799.field_8037);
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		// Every new grenade starts with 60 fuse ticks, and method_5749 falls back to the same
		// value when the saved key is absent.
		builder.method_56912(FUSE, 60);
	}

	protected class_1792 method_16942() {
		return ModItems.GRENADE;
	}

	@Override
	protected void method_24920(class_3965 result) {
		// Bounce handling runs only on the server world, the same side that counts the fuse.
		if (!method_73183().method_8608()) {
			lastHitDir = result.method_17780();
			class_243 vel = method_18798();

			// Landing case: a downward vy of -0.5 becomes 0.16 upward. Horizontal components above
			// 0.18 keep 31%, and slower ones are cut to zero. A rebound of 0.02 or less stops the
			// grenade and sets the method_5875 flag, which method_5773 clears again once the block
			// below is empty.
			if (lastHitDir == class_2350.field_11036) {
				method_5875(false);
				double bounceY = vel.field_1351 * -BOUNCE_Y;

				if (bounceY > MIN_BOUNCE_Y) {
					method_18800(
							Math.abs(vel.field_1352) > MIN_SPEED_HORIZONTAL ? vel.field_1352 * FRICTION_GROUND : 0,
							bounceY,
							Math.abs(vel.field_1350) > MIN_SPEED_HORIZONTAL ? vel.field_1350 * FRICTION_GROUND : 0
					);
				} else {
					method_18799(class_243.field_1353);
					method_5875(true);
				}
			} else if (lastHitDir == class_2350.field_11033) {
				method_5875(false);
				double bounceY = vel.field_1351 * -BOUNCE_Y;

				// On this face the rebound may point either way, so its magnitude is tested rather
				// than its sign.
				if (Math.abs(bounceY) > MIN_BOUNCE_Y) {
					method_18800(
							Math.abs(vel.field_1352) > MIN_SPEED_HORIZONTAL ? vel.field_1352 * FRICTION_GROUND : 0,
							bounceY,
							Math.abs(vel.field_1350) > MIN_SPEED_HORIZONTAL ? vel.field_1350 * FRICTION_GROUND : 0
					);
				} else {
					method_18799(class_243.field_1353);
					method_5875(true);
				}
			} else {
				// Side hit: vertical velocity is dropped, the component along the hit axis is
				// reversed at 30%, and the other keeps 5%. For example, vx 0.5 and vz 0.3 with
				// axis field_11048 give vx -0.15 and vz 0.015.
				method_5875(false);
				class_2350.class_2351 axis = lastHitDir.method_10166();
				double newVx;
				double newVz;

				if (axis == class_2350.class_2351.field_11048) {
					newVx = -(Math.abs(vel.field_1352) > MIN_SPEED_HORIZONTAL ? vel.field_1352 * BOUNCE_HORIZONTAL : 0);
					newVz = (Math.abs(vel.field_1350) > MIN_SPEED_HORIZONTAL ? vel.field_1350 * FRICTION_WALL : 0);
				} else {
					newVz = -(Math.abs(vel.field_1350) > MIN_SPEED_HORIZONTAL ? vel.field_1350 * BOUNCE_HORIZONTAL : 0);
					newVx = (Math.abs(vel.field_1352) > MIN_SPEED_HORIZONTAL ? vel.field_1352 * FRICTION_WALL : 0);
				}

				method_18800(newVx, 0, newVz);
			}
		}
	}

	/**
	 * Reports whether the bounding box, shifted 0.1 along dir, overlaps any block collision shape;
	 * this finds the sides still touching after a push-out.
	 */
	private boolean probeWall(class_2350 dir) {
		class_238 box = method_5829().method_989(dir.method_10148() * 0.1, dir.method_10164() * 0.1, dir.method_10165() * 0.1);
		int minX = (int)Math.floor(box.field_1323);
		int minY = (int)Math.floor(box.field_1322);
		int minZ = (int)Math.floor(box.field_1321);
		int maxX = (int)Math.floor(box.field_1320);
		int maxY = (int)Math.floor(box.field_1325);
		int maxZ = (int)Math.floor(box.field_1324);
		// Flooring both bounds means a box that ends exactly on a cell boundary also scans the
		// next cell; an extra cell only costs a lookup.
		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxY; y++) {
				for (int z = minZ; z <= maxZ; z++) {
					class_2338 p = new class_2338(x, y, z);
					class_265 shape = method_73183().method_8320(p).method_26220(method_73183(), p);
					if (!shape.method_1110()) {
						for (class_238 blockBox : shape.method_1090()) {
							// Shape boxes are block-local, so each is offset by the block position
							// before the overlap test.
							if (box.method_994(blockBox.method_989(x, y, z))) return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Same cell scan as probeWall but on the unshifted box: true while the grenade overlaps any
	 * block collision shape.
	 */
	private boolean isCollidingWithBlocks() {
		class_238 box = this.method_5829();
		int minX = (int) Math.floor(box.field_1323);
		int minY = (int) Math.floor(box.field_1322);
		int minZ = (int) Math.floor(box.field_1321);
		int maxX = (int) Math.floor(box.field_1320);
		int maxY = (int) Math.floor(box.field_1325);
		int maxZ = (int) Math.floor(box.field_1324);
		for (int x = minX; x <= maxX; ++x) {
			for (int y = minY; y <= maxY; ++y) {
				for (int z = minZ; z <= maxZ; ++z) {
					class_2338 p = new class_2338(x, y, z);
					class_265 shape = this.method_73183().method_8320(p).method_26220(this.method_73183(), p);
					if (shape.method_1110()) continue;
					for (class_238 blockBox : shape.method_1090()) {
						if (box.method_994(blockBox.method_989(x, y, z))) return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Hitting an entity never bounces the grenade. It jumps forward along its travel direction by
	 * half the target's method_17681 plus 0.2 and stops, so a width of 0.6 gives a 0.5 jump.
	 */
	@Override
	protected void method_7454(class_3966 result) {
		if (!method_73183().method_8608()) {
			class_243 vel = method_18798();
			// A near-zero velocity has no usable direction to normalise, so the grenade simply
			// stops.
			if (vel.method_1027() < 0.0001) {
				method_18799(class_243.field_1353);
				return;
			}
			class_243 velocityDir = vel.method_1029();
			class_1297 target = result.method_17782();
			double pushOut = (target.method_17681() / 2.0) + 0.2;
			method_33574(method_73189().method_1019(velocityDir.method_1021(pushOut)));
			method_18799(class_243.field_1353);
		}
	}

	@Override
	public void method_5773() {
		// Kept so the grenade can return here and stop if no push-out direction frees it this
		// tick.
		class_243 posBeforeTick = method_73189();
		class_243 vel = method_18798();
		double maxSpeed = 0.6;
		// Capped before the parent tick moves it, so one tick's move is at most 0.6. A speed of
		// 1.2, for example, is halved while keeping its direction.
		if (vel.method_1033() > maxSpeed) method_18799(vel.method_1029().method_1021(maxSpeed));

		super.method_5773();

		// Push-out runs only on the server and only when the box still overlaps blocks after
		// moving.
		if (!method_73183().method_8608() && this.isCollidingWithBlocks()) {
			boolean fixed = false;

			if (lastHitDir != null) {
				class_243 curVel = method_18798();
				double dot = curVel.field_1352 * lastHitDir.method_10148()
						+ curVel.field_1351 * lastHitDir.method_10164()
						+ curVel.field_1350 * lastHitDir.method_10165();
				// Push along the recorded face only when the velocity is not already heading out
				// of it, that is when its dot product with the face direction is at most zero.
				if (dot <= 0.0) {
					class_243 saved = method_73189();
					// Up to 25 steps of 0.02, so at most 0.5 blocks. On the first free step it
					// moves one more 0.02 as a margin; if no step frees it, the saved position is
					// restored.
					for (int j = 0; j < 25; j++) {
						this.method_5814(method_23317() + lastHitDir.method_10148() * 0.02, method_23318() + lastHitDir.method_10164() * 0.02, method_23321() + lastHitDir.method_10165() * 0.02);
						if (!this.isCollidingWithBlocks()) {
							fixed = true;
							this.method_5814(method_23317() + lastHitDir.method_10148() * 0.02, method_23318() + lastHitDir.method_10164() * 0.02, method_23321() + lastHitDir.method_10165() * 0.02);
							break;
						}
					}
					if (!fixed) method_33574(saved);
				}
			}

			if (!fixed) {
				// Tried in this order, each for up to 0.5 blocks, and undone before trying the
				// next; the first one that frees the box wins.
				class_2350[] pushDirections = {class_2350.field_11033, class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034};
				for (class_2350 d : pushDirections) {
					class_243 saved = method_73189();
					for (int j = 0; j < 25; j++) {
						this.method_5814(method_23317() + d.method_10148() * 0.02, method_23318() + d.method_10164() * 0.02, method_23321() + d.method_10165() * 0.02);
						if (!this.isCollidingWithBlocks()) {
							fixed = true;
							this.method_5814(method_23317() + d.method_10148() * 0.02, method_23318() + d.method_10164() * 0.02, method_23321() + d.method_10165() * 0.02);
							break;
						}
					}
					if (fixed) break;
					method_33574(saved);
				}
			}

			if (!fixed) {
				// Last resort: all 20 combinations of two or three axes. Every nonzero axis moves
				// 0.02 per step, so a diagonal step is longer than 0.02.
				int[][] diagonals = {{1,1,0},{1,-1,0},{-1,1,0},{-1,-1,0},{1,0,1},{1,0,-1},{-1,0,1},{-1,0,-1},{0,1,1},{0,1,-1},{0,-1,1},{0,-1,-1},{1,1,1},{1,1,-1},{1,-1,1},{1,-1,-1},{-1,1,1},{-1,1,-1},{-1,-1,1},{-1,-1,-1}};
				for (int[] d : diagonals) {
					class_243 saved = method_73189();
					for (int j = 0; j < 25; j++) {
						this.method_5814(method_23317() + d[0] * 0.02, method_23318() + d[1] * 0.02, method_23321() + d[2] * 0.02);
						if (!this.isCollidingWithBlocks()) {
							fixed = true;
							this.method_5814(method_23317() + d[0] * 0.02, method_23318() + d[1] * 0.02, method_23321() + d[2] * 0.02);
							break;
						}
					}
					if (fixed) break;
					method_33574(saved);
				}
			}

			if (!fixed) {
				// Nothing freed the box, so the grenade goes back to its start-of-tick position
				// and stops.
				method_33574(posBeforeTick);
				method_18799(class_243.field_1353);
			} else {
				// After a successful push, any velocity component still pointing into a touching
				// block is zeroed so the next move does not re-enter it; components pointing away
				// are kept.
				boolean wallXpos = probeWall(class_2350.field_11034); boolean wallXneg = probeWall(class_2350.field_11039); boolean wallYpos = probeWall(class_2350.field_11036); boolean wallYneg = probeWall(class_2350.field_11033); boolean wallZpos = probeWall(class_2350.field_11035); boolean wallZneg = probeWall(class_2350.field_11043);
				class_243 curVel = method_18798();
				double vx = curVel.field_1352; double vy = curVel.field_1351; double vz = curVel.field_1350;
				if (wallXpos && vx > 0) vx = 0; if (wallXneg && vx < 0) vx = 0; if (wallYpos && vy > 0) vy = 0; if (wallYneg && vy < 0) vy = 0; if (wallZpos && vz > 0) vz = 0; if (wallZneg && vz < 0) vz = 0;
				method_18800(vx, vy, vz);
			}
		}

		// lastHitDir lasts only while the box overlaps blocks, so a stale face is never used after
		// the grenade is clear.
		if (!this.isCollidingWithBlocks()) lastHitDir = null;

		if (!method_73183().method_8608() && this.method_5740()) {
			// Clears the method_5875 flag set on landing once the block under the grenade has an
			// empty collision shape, for example after its support is broken.
			if (method_73183().method_8320(method_24515().method_10074()).method_26220(method_73183(), method_24515().method_10074()).method_1110()) {
				method_5875(false);
			}
		}

		if (!method_73183().method_8608()) {
			// The tracked value drops by one per server tick and explode runs when it reaches 0,
			// so a fresh grenade goes off after 60 server ticks.
			int fuse = field_6011.method_12789(FUSE) - 1;
			field_6011.method_12778(FUSE, fuse);
			if (fuse <= 0) explode();
		}

		if (method_73183().method_8608()) {
			// Client only: trail particles every tick, plus a second particle type whenever
			// field_6012 is a multiple of 10.
			method_73183().method_8406(class_2398.field_11251, method_23317(), method_23318() + 0.1, method_23321(), 0.0, 0.05, 0.0);
			if (field_6012 % 10 == 0) method_73183().method_8406(class_2398.field_11240, method_23317(), method_23318() + 0.2, method_23321(), 0.0, 0.0, 0.0);
		}
	}

	/**
	 * Plays a sound and a particle burst, then damages every class_1309 within EXPLOSION_RADIUS
	 * except the thrower's teammates, and finally calls method_31472.
	 */
	private void explode() {
		if (method_73183().method_8608()) return;
		method_73183().method_60511(null, method_23317(), method_23318(), method_23321(), class_3417.field_15152, class_3419.field_15248, 1.0F, 1.0F);

		if (method_73183() instanceof class_3218 serverLevel) {
			serverLevel.method_65096(class_2398.field_11221, method_23317(), method_23318(), method_23321(), 1, 0.0, 0.0, 0.0, 0.1);
		}

		// The grown box reaches past the radius at its corners; the distance check in the loop
		// trims it to a sphere.
		class_238 area = method_5829().method_1014(EXPLOSION_RADIUS);
		List<class_1309> entities = method_73183().method_18467(class_1309.class, area);
		class_1297 owner = method_24921();
		for (class_1309 target : entities) {
			// isTeammate is false for the thrower itself, so the thrower can be hurt by its own
			// grenade.
			if (isTeammate(target, owner)) continue;
			double distance = method_5739(target);
			if (distance > EXPLOSION_RADIUS) continue;
			// For example, d = 0 gives 22, d = 2.5 gives 22 times the square root of 0.5, about
			// 15.6, and d = 5 gives 0, which is raised to the 0.2 floor.
			float damage = (float)(MAX_DAMAGE * Math.sqrt(1.0 - distance / EXPLOSION_RADIUS));
			damage = Math.max(MIN_DAMAGE, damage);
			target.method_64397((class_3218)method_73183(), this.method_48923().method_48819(this, this), damage);
		}
		method_31472();
	}

	/**
	 * True only when the owner has a team, the entity is on that same team object, and the entity
	 * is not the owner; with no owner or no team, everyone is damaged.
	 */
	private boolean isTeammate(class_1309 entity, class_1297 owner) {
		if (owner == null) return false;
		class_270 ownerTeam = owner.method_5781();
		if (ownerTeam == null) return false;
		return entity.method_5781() == ownerTeam && entity != owner;
	}

	@Override
	public void method_5749(class_11368 input) {
		super.method_5749(input);
		field_6011.method_12778(FUSE, input.method_71424("Fuse", 60));
	}

	@Override
	public void method_5652(class_11372 output) {
		super.method_5652(output);
		// Saves the remaining fuse, so a reloaded grenade continues its countdown instead of
		// restarting at 60.
		output.method_71465("Fuse", field_6011.method_12789(FUSE));
	}
}
