package qw.d__f.item;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;

import qw.d__f.entities.SonicTrapEntity;

public class SonicTrapSpawnerItem extends class_1792 {
    public SonicTrapSpawnerItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1657 player = context.method_8036();

        if (!world.method_8608()) {
            // The trap sits where the clicked face was hit, attached to the block behind that face,
            // so one put on top of a block is attached downwards.
            SonicTrapEntity trap = new SonicTrapEntity(world);
            trap.method_33574(context.method_17698());
            trap.setAttachDirection(context.method_8038().method_10153());
            trap.setOwner(player);
            trap.setOwnerTeam(player);
            world.method_8649(trap);

            if (!player.method_31549().field_7477) {
                context.method_8041().method_7934(1);
            }
        }

        return class_1269.field_5812;
    }
}
