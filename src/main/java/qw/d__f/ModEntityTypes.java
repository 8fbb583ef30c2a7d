/*
 * Creates and registers four entity types, a trap, a grenade and two arrows, under the d__f
 * namespace. Registration happens in the static field initializers, so it runs once, in
 * declaration order, when the class first loads. registerModEntityTypes exists to trigger that
 * load, and registerAttributes then attaches default attributes to the trap type only.
 */
package qw.d__f;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import qw.d__f.entities.GrenadeEntity;
import qw.d__f.entities.LightningArrowEntity;
import qw.d__f.entities.ReconArrowEntity;
import qw.d__f.entities.SonicTrapEntity;

public class ModEntityTypes {

    /**
     * All four types use the same spawn group. This one is 0.5 wide and 0.2 tall, while the other
     * three are 0.5 by 0.5.
     */
    public static final class_1299<SonicTrapEntity> SONIC_TRAP = register(
            "sonic_trap",
            class_1299.class_1300.<SonicTrapEntity>method_5903(SonicTrapEntity::new, class_1311.field_17715)
                    .method_17687(0.5f, 0.2f)
    );

    public static final class_1299<GrenadeEntity> GRENADE = register(
            "grenade",
            class_1299.class_1300.<GrenadeEntity>method_5903(GrenadeEntity::new, class_1311.field_17715)
                    .method_17687(0.5f, 0.5f)
    );

    /**
     * Both arrow types also set a tracking range of 32 and a tracking interval of 10, which the
     * trap and the grenade leave at their defaults.
     */
    public static final class_1299<ReconArrowEntity> RECON_ARROW =
            register(
                    "recon_arrow",
                    class_1299.class_1300.<ReconArrowEntity>method_5903(ReconArrowEntity::new, class_1311.field_17715)
                            .method_17687(0.5f, 0.5f)
                            .method_27299(32)
                            .method_27300(10)
            );

    public static final class_1299<LightningArrowEntity> LIGHTNING_ARROW =
            register(
                    "lightning_arrow",
                    class_1299.class_1300.<LightningArrowEntity>method_5903(LightningArrowEntity::new, class_1311.field_17715)
                            .method_17687(0.5f, 0.5f)
                            .method_27299(32)
                            .method_27300(10)
            );


    /**
     * Builds the type with a registry key made from the same id it is registered under, so the
     * type's own key and its registry name always agree. The registry call returns the registered
     * value, which is stored in the field.
     */
    private static <T extends class_1297> class_1299<T> register(String name, class_1299.class_1300<T> builder) {
        class_2960 id = class_2960.method_60655("d__f", name);
        class_1299<T> entityType = builder.method_5905(class_5321.method_29179(class_7924.field_41266, id));
        return class_2378.method_10230(class_7923.field_41177, id, entityType);
    }

    public static void registerModEntityTypes() {
        D__f.LOGGER.info("Registering EntityTypes for d__f");
    }

    public static void registerAttributes() {
        FabricDefaultAttributeRegistry.register(SONIC_TRAP, SonicTrapEntity.createSonicTrapAttributes());
    }
}
