/*
 * Runs the special bow through Host from draw to release and checks what comes out. shoot() draws
 * the bow with method_7913 and lets tick(drawTicks) pass. It then releases with method_6075 and
 * gathers every class_1665 near the player. arm() gives each test a new player with one bow in
 * slot 0. The tests cover which held arrow goes first, draws that fire nothing, and the
 * field_49637 value the bow stores.
 */
package qw.d__f;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import qw.d__f.entities.LightningArrowEntity;
import qw.d__f.entities.ReconArrowEntity;

class SpecialBowTest extends Host {
	class_3222 player;
	class_1799 bow;

	@BeforeEach
	void arm() {
		player = player("p", null, 0.5, 0.5);
		bow = give(player, 0, ModItems.SPECIAL_BOW, 1);
	}

	/**
	 * The draw lasts only as long as tick(drawTicks) between the two calls. The list holds every
	 * arrow within 5 of the player's box, so it can include arrows left over from earlier shots.
	 */
	List<class_1665> shoot(int drawTicks) {
		bow.method_7913(world, player, MAIN);
		tick(drawTicks);
		player.method_6075();
		return world.method_8390(class_1665.class, player.method_5829().method_1014(5), e -> true);
	}

	@Test
	void drawnBowFiresTheArrowFoundOffhandFirst() {
		class_1799 recon = give(player, 5, ModItems.RECON_ARROW_ITEM, 2);
		class_1799 lightning = give(player, 40, ModItems.LIGHTNING_ARROW_ITEM, 1);
		// Lightning sits in slot 40, the offhand, and recon sits in main slot 5. The lightning
		// arrow still comes first.
		class_1665 arrow = shoot(2).getFirst();
		assertTrue(arrow instanceof LightningArrowEntity);
		assertSame(player, arrow.method_24921());
		assertEquals(class_1665.class_1666.field_7592, arrow.field_7572);
		assertEquals(0, lightning.method_7947());
		assertEquals(1, bow.method_7919());
		// anyMatch is used because the first lightning arrow may still be in range and in the
		// list.
		assertTrue(shoot(12).stream().anyMatch(ReconArrowEntity.class::isInstance));
		assertEquals(1, recon.method_7947());
	}

	@Test
	void tooShortADrawOrNoArrowFiresNothing() {
		give(player, 5, ModItems.RECON_ARROW_ITEM, 1);
		// A one-tick draw is too short to fire anything.
		assertTrue(shoot(1).isEmpty());
		player.method_31548().method_5447(5, class_1799.field_8037);
		assertTrue(shoot(12).isEmpty());
		// With field_7477 set and no arrows held, the bow still fires, and what it fires is a
		// lightning arrow.
		player.method_31549().field_7477 = true;
		assertTrue(shoot(12).getFirst() instanceof LightningArrowEntity);
	}

	@Test
	void reconFlagFollowsTheArrowsHeld() {
		give(player, 40, ModItems.LIGHTNING_ARROW_ITEM, 1);
		bow.method_7913(world, player, MAIN);
		// While only lightning is held, the bow stores no field_49637 value.
		assertNull(bow.method_58694(class_9334.field_49637));
		give(player, 40, ModItems.RECON_ARROW_ITEM, 1);
		bow.method_7913(world, player, MAIN);
		assertEquals(List.of(true), bow.method_58694(class_9334.field_49637).comp_3355());
		player.method_31548().method_5447(40, class_1799.field_8037);
		bow.method_7913(world, player, MAIN);
		// Once slot 40 is emptied, the value stays on the bow but turns to false rather than null.
		assertEquals(List.of(false), bow.method_58694(class_9334.field_49637).comp_3355());
	}
}
