/*
 * Registers the two custom status effects in the status-effect registry and keeps the returned
 * registry entries in static fields. These fields stay null until initialize runs; D__f calls it
 * first, and the kill listener later finds the boost through GOLDEN_BOOST.
 */
package qw.d__f;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import qw.d__f.effect.GoldenBoostEffect;
import qw.d__f.effect.ReconGlowEffect;

public class ModEffects {
    public static class_6880<class_1291> GOLDEN_BOOST;
    public static class_6880<class_1291> RECON_GLOW;

    public static void initialize() {
        GOLDEN_BOOST = class_2378.method_47985(
                class_7923.field_41174,
                class_2960.method_60655("d__f", "golden_boost"),
                new GoldenBoostEffect()
        );

        RECON_GLOW = class_2378.method_47985(
                class_7923.field_41174,
                class_2960.method_60655("d__f", "recon_glow"),
                new ReconGlowEffect()
        );


    }
}
