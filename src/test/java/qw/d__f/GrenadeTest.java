/*
 * Tests of the grenade: throwing it from its item with a cooldown, bouncing off the floor and a
 * wall, the 60-tick fuse with damage falling off by distance, and the fuse kept across save and
 * load.
 */
package qw.d__f;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1269;
import net.minecraft.class_1642;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import qw.d__f.entities.GrenadeEntity;

class GrenadeTest extends Host {
	/**
	 * Spawns a grenade with no thrower, moving only in x and y.
	 */
	GrenadeEntity grenade(double x, double y, double z, double vx, double vy) {
		GrenadeEntity grenade = spawn(new GrenadeEntity(ModEntityTypes.GRENADE, world), x, y, z);
		grenade.method_18800(vx, vy, 0);
		return grenade;
	}

	@Test
	void useThrowsOneWithACooldown() {
		class_3222 player = player("p", null, 0.5, 0.5);
		give(player, 0, ModItems.GRENADE, 3);
		assertEquals(class_1269.field_5812, player.method_5998(MAIN).method_7913(world, player, MAIN));
		// The thrown grenade is found near the player; the player is its owner and it moves in +z
		// faster than 0.5 per tick.
		GrenadeEntity thrown = world.method_8390(GrenadeEntity.class, player.method_5829().method_1014(2), e -> true).getFirst();
		assertSame(player, thrown.method_24921());
		assertTrue(thrown.method_18798().field_1350 > 0.5);
		// A second use straight away gives a different result and takes nothing, so the count
		// stays at 2.
		assertEquals(class_1269.field_5811, player.method_5998(MAIN).method_7913(world, player, MAIN));
		assertEquals(2, player.method_5998(MAIN).method_7947());
		// After 30 ticks a throw is allowed again, and in creative it takes no grenade.
		tick(30);
		player.method_31549().field_7477 = true;
		assertEquals(class_1269.field_5812, player.method_5998(MAIN).method_7913(world, player, MAIN));
		assertEquals(2, player.method_5998(MAIN).method_7947());
	}

	@Test
	void bouncesOffFloorAndWalls() {
		GrenadeEntity falling = grenade(0.5, 1.5, 0.5, 0, -0.5);
		stone(3, 1, 4);
		// The stone at x 3 is ahead of this grenade moving in +x at 0.5 per tick, so after one
		// tick its x velocity is reversed and it stays short of x 2.75.
		GrenadeEntity flying = grenade(2.5, 1.2, 4.5, 0.5, 0);
		tick(1);
		assertTrue(falling.method_18798().field_1351 > 0);
		assertTrue(flying.method_18798().field_1352 < 0);
		assertTrue(flying.method_23317() < 2.75);
	}

	@Test
	void explodesAfterSixtyTicksHurtingByDistanceExceptTeammates() {
		class_3222 thrower = player("p", "red", 0.5, -6);
		class_3222 mate = player("mate", "red", 2.5, 0.5);
		class_1642 near = zombie(0.5, 2.5), far = zombie(4.5, 4.5);
		GrenadeEntity grenade = spawn(new GrenadeEntity(world, thrower), 0.5, 1, 0.5);
		tick(59);
		assertFalse(grenade.method_31481());
		tick(1);
		assertTrue(grenade.method_31481());
		// The near zombie, 2 blocks away, takes 22 times the square root of 0.6; the far one,
		// about 5.7 blocks off, and the thrower's teammate take nothing.
		assertEquals(20 - 22 * Math.sqrt(0.6), near.method_6032(), 1e-4);
		assertEquals(20.0F, far.method_6032());
		assertEquals(20.0F, mate.method_6032());
	}

	@Test
	void fuseSurvivesSaveAndLoad() {
		GrenadeEntity grenade = grenade(0.5, 1, 0.5, 0, 0);
		tick(20);
		// The reloaded copy is spawned and the first grenade removed, so only the copy's fuse
		// counts: 20 ticks before saving and 40 after make 60.
		GrenadeEntity copy = spawn(reload(grenade, world), 0.5, 1, 0.5);
		grenade.method_31472();
		tick(39);
		assertFalse(copy.method_31481());
		tick(1);
		assertTrue(copy.method_31481());
	}
}
