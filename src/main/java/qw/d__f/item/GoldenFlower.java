package qw.d__f.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2390;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import qw.d__f.D__f;
import qw.d__f.ModEffects;

public class GoldenFlower extends class_1792 {
    public GoldenFlower(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (!world.method_8608()) {
            // 200 ticks of Golden Boost, with the same flags as the kill handler in D__f: not
            // ambient, no particles, icon shown.
            player.method_6092(new class_1293(ModEffects.GOLDEN_BOOST, 200, 0, false, false, true));

            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }

        return class_1269.field_5812;
    }

    public static void initialize() {
        D__f.LOGGER.info("Registering Golden Flower for d__f");
    }

    /**
     * The boost is applied without particles, so every 10 ticks of a boosted player's age gold dust
     * is spawned around the player instead.
     */
    public static void onServerTick(MinecraftServer server) {
        for (class_3218 world : server.method_3738()) {
            for (class_3222 player : world.method_18456()) {
                if (player.field_6012 % 10 == 0 && player.method_6059(ModEffects.GOLDEN_BOOST)) {
                    world.method_65096(new class_2390(0xFFD700, 1.0F),
                            player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                            5, 0.4, 0.5, 0.4, 0.0);
                }
            }
        }
    }
}
