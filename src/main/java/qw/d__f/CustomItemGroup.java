/*
 * Defines the mod's own creative-inventory item group and fills it with the six mod items. The key
 * and the built group are static, so both are created when the class is first touched, which in
 * the initializer happens after ModItems.initialize. initialize then registers the group under
 * that key and adds a listener that appends the items whenever the group's entries are collected.
 */
package qw.d__f;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public class CustomItemGroup {
    public static final class_5321<class_1761> GOLDEN_FLOWER_GROUP_KEY = class_5321.method_29179(
            class_7923.field_44687.method_46765(),
            class_2960.method_60655("d__f", "d__f_group")
    );

    /**
     * The icon is given as a supplier, so ModItems.GOLDEN_FLOWER is read only when the icon is
     * first needed, not while this class loads.
     */
    public static final class_1761 GOLDEN_FLOWER_GROUP = FabricItemGroup.builder()
            .method_47321(class_2561.method_43471("itemGroup.d__f"))
            .method_47320(() -> new class_1799(ModItems.GOLDEN_FLOWER))
            .method_47324();

    public static void initialize() {
        class_2378.method_39197(class_7923.field_44687, GOLDEN_FLOWER_GROUP_KEY, GOLDEN_FLOWER_GROUP);

        ItemGroupEvents.modifyEntriesEvent(GOLDEN_FLOWER_GROUP_KEY).register(content -> {
            content.method_45421(ModItems.GOLDEN_FLOWER);
            content.method_45421(ModItems.SONIC_TRAP_SPAWNER);
            content.method_45421(ModItems.GRENADE);
            content.method_45421(ModItems.SPECIAL_BOW);
            content.method_45421(ModItems.RECON_ARROW_ITEM);
            content.method_45421(ModItems.LIGHTNING_ARROW_ITEM);
        });
    }
}
