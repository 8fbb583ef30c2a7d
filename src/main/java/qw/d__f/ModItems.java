/*
 * Registers the six mod items in the item registry under the d__f namespace and exposes them
 * through static fields, which stay null until initialize runs. Each item is built by its
 * constructor reference from a settings object: the trap spawner and grenade stack to 16, the bow
 * gets 384 durability, and the rest keep default settings.
 */
package qw.d__f;

import java.util.function.Function;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import qw.d__f.item.GoldenFlower;
import qw.d__f.item.GrenadeItem;
import qw.d__f.item.LightningArrowItem;
import qw.d__f.item.ReconArrowItem;
import qw.d__f.item.SonicTrapSpawnerItem;
import qw.d__f.item.SpecialBowItem;

public class ModItems {
    public static class_1792 GOLDEN_FLOWER;
    public static class_1792 SONIC_TRAP_SPAWNER;
    public static class_1792 GRENADE;
    public static class_1792 SPECIAL_BOW;
    public static class_1792 RECON_ARROW_ITEM;
    public static class_1792 LIGHTNING_ARROW_ITEM;


    /**
     * The registry key is put into the settings before the factory runs, because the item is
     * constructed from those settings; calling the factory first would build the item without its
     * key.
     */
    private static class_1792 register(String id, class_1792.class_1793 settings, Function<class_1792.class_1793, class_1792> factory) {
        class_2960 itemID = class_2960.method_60655("d__f", id);
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, itemID);
        settings = settings.method_63686(key);
        class_1792 item = factory.apply(settings);
        return class_2378.method_10230(class_7923.field_41178, itemID, item);
    }

    private static class_1792 register(String id, class_1792 item) {
        class_2960 itemID = class_2960.method_60655("d__f", id);
        return class_2378.method_10230(class_7923.field_41178, itemID, item);
    }

    public static void initialize() {
        GOLDEN_FLOWER = register("golden_flower", new class_1792.class_1793(), GoldenFlower::new);
        SONIC_TRAP_SPAWNER = register("sonic_trap_spawner", new class_1792.class_1793().method_7889(16), SonicTrapSpawnerItem::new);
        GRENADE = register("grenade", new class_1792.class_1793().method_7889(16), GrenadeItem::new);
        SPECIAL_BOW = register("special_bow", new class_1792.class_1793().method_7895(384), SpecialBowItem::new);
        RECON_ARROW_ITEM = register("recon_arrow", new class_1792.class_1793(), ReconArrowItem::new);
        LIGHTNING_ARROW_ITEM = register("lightning_arrow", new class_1792.class_1793(), LightningArrowItem::new);
    }
}
