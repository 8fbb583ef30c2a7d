/*
 * Tests of the sonic trap: placing it from its item, what happens when an enemy comes into range,
 * which damage sources can break it, and the owner, team and direction kept across save and load.
 */
package qw.d__f;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1294;
import net.minecraft.class_1642;
import net.minecraft.class_1838;
import net.minecraft.class_1934;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

import qw.d__f.entities.GrenadeEntity;
import qw.d__f.entities.SonicTrapEntity;

class SonicTrapTest extends Host {
	/**
	 * Spawns a trap at y 1, z 0.5, taking owner and owner team from the player.
	 */
	SonicTrapEntity trap(class_3222 owner, double x) {
		SonicTrapEntity trap = spawn(new SonicTrapEntity(world), x, 1, 0.5);
		trap.setOwner(owner);
		trap.setOwnerTeam(owner);
		return trap;
	}

	@Test
	void spawnerPlacesTrapOnTheClickedFace() {
		class_3222 player = player("p", "red", 0.5, 3);
		give(player, 0, ModItems.SONIC_TRAP_SPAWNER, 2);
		// A click on the top face of the block at the origin; the next hits the east face at x 1.
		class_3965 top = new class_3965(new class_243(0.5, 1, 0.5), class_2350.field_11036, false);
		player.method_5998(MAIN).method_7981(new class_1838(player, MAIN, top));
		class_3965 east = new class_3965(new class_243(1, 0.5, 2.5), class_2350.field_11034, false);
		player.method_5998(MAIN).method_7981(new class_1838(player, MAIN, east));

		// The two placed traps are told apart by their z, 0.5 on top and 2.5 on the side.
		SonicTrapEntity onTop = world.method_8390(SonicTrapEntity.class, player.method_5829().method_1014(5), e -> e.method_23321() == 0.5).getFirst();
		assertEquals(1.0, onTop.method_23318());
		assertEquals(player.method_5667(), onTop.getOwnerUUID());
		assertEquals("red", onTop.getOwnerTeamName());
		// A top-face click attaches downward; the east-face click attaches west, opposite the
		// clicked face.
		assertEquals(class_2350.field_11033, onTop.getAttachDirection());
		SonicTrapEntity onSide = world.method_8390(SonicTrapEntity.class, player.method_5829().method_1014(5), e -> e.method_23321() == 2.5).getFirst();
		assertEquals(class_2350.field_11039, onSide.getAttachDirection());
		// Two uses took both items.
		assertEquals(0, player.method_5998(MAIN).method_7947());
	}

	@Test
	void enemyInRangeIsHurtAndSlowedAndTheTrapAndItsNeighboursGo() {
		class_3222 owner = player("owner", "red", 0.5, 1.5);
		player("mate", "red", 1.5, 1.5);
		// A teammate and two teamless players in other game modes stand near the traps, yet after
		// 10 ticks nothing has set the first trap off.
		player("builder", null, 2.5, 1.5).method_7336(class_1934.field_9220);
		player("watcher", null, 3.5, 1.5).method_7336(class_1934.field_9219);
		SonicTrapEntity trap = trap(owner, 0.5), neighbour = trap(owner, 1.5), far = trap(owner, 12.5);
		tick(10);
		assertTrue(trap.method_5805());

		// The zombie appears three blocks from the first trap; within 10 ticks it takes 8 damage
		// with the sonic trap's message and an effect at level 1.
		class_1642 zombie = zombie(3.5, 0.5);
		tick(10);
		assertEquals(12.0F, zombie.method_6032());
		assertEquals("d__f.sonic_trap", zombie.method_6081().method_48792().msgId());
		assertEquals(1, zombie.method_6112(class_1294.field_5909).method_5578());
		// The triggered trap and the one a block away are removed; the trap at x 12.5 stays.
		assertTrue(trap.method_31481());
		assertTrue(neighbour.method_31481());
		assertFalse(far.method_31481());
	}

	@Test
	void onlyPlayersAndTheirProjectilesHurtTheTrap() {
		class_3222 player = player("p", null, 5, 5);
		class_1642 zombie = zombie(-5, -5);
		SonicTrapEntity trap = trap(player, 0.5);
		GrenadeEntity zombies = new GrenadeEntity(world, zombie), players = new GrenadeEntity(world, player);
		// A hit from the zombie and one from a grenade it threw are both refused; a player's
		// grenade deals 5, more than the trap's 1 health, and removes it.
		assertFalse(trap.method_64397(world, world.method_48963().method_48819(zombie, zombie), 5));
		assertFalse(trap.method_64397(world, world.method_48963().method_48819(zombies, zombies), 5));
		assertTrue(trap.method_64397(world, world.method_48963().method_48819(players, players), 5));
		assertTrue(trap.method_31481());
	}

	@Test
	void ownerTeamAndDirectionSurviveSaveAndLoad() {
		SonicTrapEntity trap = trap(player("p", "red", 5, 5), 0.5);
		// A non-default direction is set so the reload shows it is saved.
		trap.setAttachDirection(class_2350.field_11034);
		SonicTrapEntity copy = reload(trap, world);
		assertEquals(trap.getOwnerUUID(), copy.getOwnerUUID());
		assertEquals("red", copy.getOwnerTeamName());
		assertEquals(class_2350.field_11034, copy.getAttachDirection());
	}
}
