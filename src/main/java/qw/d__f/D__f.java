/*
 * Common entry point that registers the effects, the items, the recon glow payload type,
 * GoldenFlower setup, the item groups and the entity types, then hooks a per-tick GoldenFlower
 * callback and a kill listener. The order matters because the static fields of ModItems stay null
 * until ModItems.initialize runs, and both item-group listeners read those fields.
 */
package qw.d__f;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_3222;
import net.minecraft.class_7706;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import qw.d__f.item.GoldenFlower;
import qw.d__f.network.ReconGlowPayload;

public class D__f implements ModInitializer {
    public static final String MOD_ID = "d__f";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModEffects.initialize();
        ModItems.initialize();
        // The server-to-client payload type is registered here on the common side, and the client
        // receiver in D__fClient listens for the same TYPE.
        PayloadTypeRegistry.playS2C().register(ReconGlowPayload.TYPE, ReconGlowPayload.STREAM_CODEC);
        GoldenFlower.initialize();
        CustomItemGroup.initialize();
        // The method body only logs, but calling it forces ModEntityTypes to load, and its static
        // initializers register the four entity types; registerAttributes then relies on
        // SONIC_TRAP already existing.
        ModEntityTypes.registerModEntityTypes();
        ModEntityTypes.registerAttributes();

        // The same six items are also appended to a built-in group, so they appear there as well
        // as in the mod's own tab.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(itemGroup -> {
            itemGroup.method_45421(ModItems.GOLDEN_FLOWER);
            itemGroup.method_45421(ModItems.SONIC_TRAP_SPAWNER);
            itemGroup.method_45421(ModItems.GRENADE);
            itemGroup.method_45421(ModItems.SPECIAL_BOW);
            itemGroup.method_45421(ModItems.RECON_ARROW_ITEM);
            itemGroup.method_45421(ModItems.LIGHTNING_ARROW_ITEM);
        });


        ServerTickEvents.END_SERVER_TICK.register(GoldenFlower::onServerTick);

        // A kill while Golden Boost is active extends the boost and grants extra effects
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((world, entity, killedEntity, damageSource) -> {
            // Only server players are handled, and only while the boost is active; otherwise the
            // kill has no effect.
            if (entity instanceof class_3222 player) {
                class_1293 boost = player.method_6112(ModEffects.GOLDEN_BOOST);
                if (boost != null) {
                    // Adds 80 ticks to the remaining boost, for example 100 ticks left becomes
                    // 180.
                    player.method_6092(new class_1293(
                            ModEffects.GOLDEN_BOOST,
                            boost.method_5584() + 80,
                            0, false, false, true
                    ));

                    class_1293 currentSpeed = player.method_6112(class_1294.field_5904);
                    // A missing effect counts as 0 ticks at amplifier 0. If the effect is absent,
                    // the result is 80 ticks at amplifier 0; if it has 30 ticks left at amplifier
                    // 1, the result is 110 ticks at amplifier 1.
                    int newDuration = (currentSpeed != null ? currentSpeed.method_5584() : 0) + 80;
                    int amplifier = (currentSpeed != null ? currentSpeed.method_5578() : 0);
                    player.method_6092(new class_1293(
                            class_1294.field_5904,
                            newDuration,
                            amplifier,
                            false,
                            false,
                            true
                    ));


                    // The same add-80 rule is applied, and the current amplifier is kept.
                    class_1293 currentSaturation = player.method_6112(class_1294.field_5922);
                    int newSatDuration = (currentSaturation != null ? currentSaturation.method_5584() : 0) + 80;
                    int satAmplifier = (currentSaturation != null ? currentSaturation.method_5578() : 0);
                    player.method_6092(new class_1293(
                            class_1294.field_5922,
                            newSatDuration,
                            satAmplifier,
                            false,
                            false,
                            true
                    ));


                    // This effect is given a fixed 120 ticks at amplifier 2 rather than an
                    // extension.
                    player.method_6092(new class_1293(
                            class_1294.field_5924,
                            120,
                            2
                    ));
                }
            }
        });

        LOGGER.info("Hello Fabric world!");
    }
}
