/*
 * After loading, checks that each item, effect, entity type and the item group sit in the game
 * registries under d__f ids, and that both the mod's tab and the combat tab list the six items in
 * one order.
 */
package qw.d__f;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ModLoadTest extends Host {
	/**
	 * An id in the d__f namespace.
	 */
	static class_2960 id(String path) {
		return class_2960.method_60655("d__f", path);
	}

	@Test
	void registriesHoldWhatTheModRegisters() {
		assertSame(ModItems.GOLDEN_FLOWER, class_7923.field_41178.method_63535(id("golden_flower")));
		assertSame(ModItems.SONIC_TRAP_SPAWNER, class_7923.field_41178.method_63535(id("sonic_trap_spawner")));
		assertSame(ModItems.GRENADE, class_7923.field_41178.method_63535(id("grenade")));
		assertSame(ModItems.SPECIAL_BOW, class_7923.field_41178.method_63535(id("special_bow")));
		assertSame(ModItems.RECON_ARROW_ITEM, class_7923.field_41178.method_63535(id("recon_arrow")));
		assertSame(ModItems.LIGHTNING_ARROW_ITEM, class_7923.field_41178.method_63535(id("lightning_arrow")));
		// Effects are held as registry entries, so their values are compared.
		assertSame(ModEffects.GOLDEN_BOOST.value(), class_7923.field_41174.method_63535(id("golden_boost")));
		assertSame(ModEffects.RECON_GLOW.value(), class_7923.field_41174.method_63535(id("recon_glow")));
		assertSame(ModEntityTypes.SONIC_TRAP, class_7923.field_41177.method_63535(id("sonic_trap")));
		assertSame(ModEntityTypes.GRENADE, class_7923.field_41177.method_63535(id("grenade")));
		assertSame(ModEntityTypes.RECON_ARROW, class_7923.field_41177.method_63535(id("recon_arrow")));
		assertSame(ModEntityTypes.LIGHTNING_ARROW, class_7923.field_41177.method_63535(id("lightning_arrow")));
		assertSame(CustomItemGroup.GOLDEN_FLOWER_GROUP, class_7923.field_44687.method_63535(id("d__f_group")));
		// A new sonic trap starts with 1 health.
		assertEquals(1.0F, new qw.d__f.entities.SonicTrapEntity(world).method_6032());
	}

	@Test
	void bothTabsListTheSixItemsInOrder() {
		List<Object> six = List.of(ModItems.GOLDEN_FLOWER, ModItems.SONIC_TRAP_SPAWNER, ModItems.GRENADE,
				ModItems.SPECIAL_BOW, ModItems.RECON_ARROW_ITEM, ModItems.LIGHTNING_ARROW_ITEM);
		// Each tab's display stacks are mapped to their items and compared as lists, so order
		// matters.
		assertEquals(six, CustomItemGroup.GOLDEN_FLOWER_GROUP.method_47313().stream().map(class_1799::method_7909).toList());
		// The combat tab must list the same six in the same order.
		assertEquals(six, class_7923.field_44687.method_63535(class_2960.method_60655("minecraft", "combat"))
				.method_47313().stream().map(class_1799::method_7909).toList());
		// The mod's tab uses the golden flower as its icon.
		assertSame(ModItems.GOLDEN_FLOWER, CustomItemGroup.GOLDEN_FLOWER_GROUP.method_7747().method_7909());
	}
}
