/*
 * Tests of the golden flower and Golden Boost: using the flower, the gold dust shown on boosted
 * players every ten ticks, and the rewards a kill gives a boosted player.
 */
package qw.d__f;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1642;
import net.minecraft.class_2390;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class GoldenBoostTest extends Host {
	class_3222 player;

	/**
	 * Gives a teamless player two flowers in slot 0 and uses one from the main hand, which must
	 * succeed.
	 */
	void useFlower() {
		player = player("p", null, 0.5, 0.5);
		give(player, 0, ModItems.GOLDEN_FLOWER, 2);
		assertEquals(class_1269.field_5812, player.method_5998(MAIN).method_7913(world, player, MAIN));
	}

	void kill() {
		class_1642 zombie = zombie(2, 2);
		// 100 damage from the player kills the zombie at once, so the kill is the player's.
		zombie.method_64397(world, world.method_48963().method_48819(player, player), 100);
		assertFalse(zombie.method_5805());
	}

	@Test
	void flowerGivesBoostAndConsumesOne() {
		useFlower();
		class_1293 boost = player.method_6112(ModEffects.GOLDEN_BOOST);
		// The boost lasts 200 ticks at level 0 and is neither ambient nor shows particles, but
		// shows its icon.
		assertEquals(200, boost.method_5584());
		assertEquals(0, boost.method_5578());
		assertFalse(boost.method_5591());
		assertFalse(boost.method_5581());
		assertTrue(boost.method_5592());
		assertEquals(1, player.method_5998(MAIN).method_7947());
		// In creative the flower is still used, but the count stays at 1.
		player.method_31549().field_7477 = true;
		player.method_5998(MAIN).method_7913(world, player, MAIN);
		assertEquals(1, player.method_5998(MAIN).method_7947());
	}

	@Test
	void boostedPlayersShowGoldDustEveryTenTicks() {
		useFlower();
		// Nothing is sent in the first 9 ticks, and two entries by tick 20, one per ten ticks of
		// age.
		tick(9);
		assertTrue(world.sentParticles.isEmpty());
		tick(11);
		assertEquals(2, world.sentParticles.size());
		assertEquals(0xFFD700, ((class_2390) world.sentParticles.getFirst()).color());
		// By tick 220 the 200-tick boost has run out, leaving 19 entries in all.
		tick(200);
		assertEquals(19, world.sentParticles.size());
	}

	@Test
	void killWhileBoostedExtendsBoostAndGivesRewards() {
		useFlower();
		// An effect of 100 ticks at level 1 is added first, to see that a kill lengthens it
		// without lowering its level.
		player.method_6092(new class_1293(class_1294.field_5904, 100, 1));
		kill();
		// The kill adds 80 ticks to the boost, 200 to 280, and to the other effect, 100 to 180; it
		// also gives one effect of 80 ticks and one of 120 ticks at level 2.
		assertEquals(280, player.method_6112(ModEffects.GOLDEN_BOOST).method_5584());
		assertEquals(180, player.method_6112(class_1294.field_5904).method_5584());
		assertEquals(1, player.method_6112(class_1294.field_5904).method_5578());
		assertEquals(80, player.method_6112(class_1294.field_5922).method_5584());
		assertEquals(120, player.method_6112(class_1294.field_5924).method_5584());
		assertEquals(2, player.method_6112(class_1294.field_5924).method_5578());
	}

	@Test
	void killWithoutBoostGivesNothing() {
		// This player never uses the flower, so the kill happens without a boost.
		player = player("p", null, 0.5, 0.5);
		kill();
		assertNull(player.method_6112(ModEffects.GOLDEN_BOOST));
		assertNull(player.method_6112(class_1294.field_5904));
		assertNull(player.method_6112(class_1294.field_5924));
	}
}
