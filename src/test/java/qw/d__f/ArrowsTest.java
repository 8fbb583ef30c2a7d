/*
 * Tests of the recon and lightning arrows on the Host server: each places players, zombies and
 * blocks, spawns an arrow with a set velocity, ticks a counted number of times, then checks
 * effects, scoreboard tags, health and removal.
 */
package qw.d__f;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import net.minecraft.class_1293;
import net.minecraft.class_1642;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import qw.d__f.entities.LightningArrowEntity;
import qw.d__f.entities.ReconArrowEntity;

class ArrowsTest extends Host {
	@Test
	void reconArrowMarksEnemiesInFlightAndRefreshesThemOnLanding() {
		class_3222 shooter = player("p", "blue", 0.5, 0.5);
		class_3222 mate = player("mate", "blue", 3, 3);
		class_1642 zombie = zombie(5, 5);
		ReconArrowEntity arrow = spawn(new ReconArrowEntity(world, shooter), 0.5, 1.5, 0.5);
		// The arrow starts half a block above the floor's top and falls, so the first tick checks
		// marking in flight and the second checks the landing.
		arrow.method_18800(0, -0.3, 0);
		tick(1);
		assertTrue(zombie.method_6059(ModEffects.RECON_GLOW));
		assertTrue(zombie.method_5752().contains("recon_team_blue"));
		// The teammate and the shooter both stand near the arrow, yet neither is marked.
		assertFalse(mate.method_6059(ModEffects.RECON_GLOW));
		assertFalse(shooter.method_6059(ModEffects.RECON_GLOW));
		tick(1);
		assertTrue(arrow.method_31481());
		// Landing resets the glow to a full 100 ticks.
		assertEquals(100, zombie.method_6112(ModEffects.RECON_GLOW).method_5584());
		assertTrue(zombie.method_5752().contains("recon_team_blue"));
	}

	@Test
	void endedReconGlowLosesItsTagsOnTheNextTick() {
		class_1642 zombie = zombie(5, 5);
		// The glow lasts one tick, and all three tags, "other" included, survive the tick it ends;
		// only the two recon tags go on the following tick.
		zombie.method_5752().addAll(Set.of("recon_team_blue", "recon_glow", "other"));
		zombie.method_6092(new class_1293(ModEffects.RECON_GLOW, 1, 0));
		tick(1);
		assertEquals(3, zombie.method_5752().size());
		tick(1);
		assertEquals(Set.of("other"), zombie.method_5752());
	}

	@Test
	void stuckLightningArrowHurtsEntitiesInSightEveryThreeTicksThenGoes() {
		// The stones at x 3 stand between the arrow at x 0.5 and the zombie at x 4.5; the teammate
		// shares the shooter's team, so neither should be hurt.
		class_3222 shooter = player("p", "red", 0.5, -7);
		class_3222 mate = player("mate", "red", 2, 0.5);
		class_1642 inSight = zombie(0.5, 3), behindWall = zombie(4.5, 0.5);
		stone(3, 1, 0);
		stone(3, 2, 0);
		LightningArrowEntity arrow = spawn(new LightningArrowEntity(world, shooter), 0.5, 1.5, 0.5);
		arrow.method_18800(0, -1, 0);
		tick(2);
		// After two ticks the arrow has stuck but has hurt no one; the third tick deals the first
		// 1.4 damage, 20 to 18.6.
		assertEquals(20.0F, inSight.method_6032());
		tick(1);
		assertEquals(18.6F, inSight.method_6032(), 1e-4);
		assertEquals(20.0F, behindWall.method_6032());
		assertEquals(20.0F, mate.method_6032());
		assertEquals("d__f.lightning_arrow", inSight.method_6081().method_48792().msgId());
		// After 2 + 1 + 96 = 99 ticks the arrow is still there, and it is gone after 100.
		tick(96);
		assertFalse(arrow.method_31481());
		tick(1);
		assertTrue(arrow.method_31481());
	}

	@Test
	void lightningArrowHittingAnEntityHurtsAndStops() {
		class_1642 zombie = zombie(0.5, 2.5);
		LightningArrowEntity arrow = spawn(new LightningArrowEntity(world, player("p", null, 0.5, -7)), 0.5, 1.5, 0.5);
		arrow.method_18800(0, 0, 2);
		tick(1);
		// A direct hit deals the same 1.4 damage and zeroes the arrow's z velocity, leaving it
		// short of z 2.2 instead of passing the zombie at 2.5.
		assertEquals(18.6F, zombie.method_6032(), 1e-4);
		assertEquals(0, arrow.method_18798().field_1350);
		assertTrue(arrow.method_23321() < 2.2);
	}
}
