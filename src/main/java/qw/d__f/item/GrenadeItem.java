/*
 * Throws a GrenadeEntity when the item is used. The server side spawns the entity, launches it
 * along the player's view and plays a sound. Both sides then take one item unless the player is in
 * creative mode, start a 30-tick cooldown and report success.
 */
package qw.d__f.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import qw.d__f.entities.GrenadeEntity;

public class GrenadeItem extends class_1792 {
    public GrenadeItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand); // 获取手持物品

        // The throw pitch is the view pitch minus 10.5 degrees, clamped at -90. A level look of 0
        // becomes -10.5, tipping the throw slightly upward, and a straight-up -90 stays at -90.
        if (!world.method_8608()) { // 仅在服务器端生成实体
            // 创建手雷实体
            GrenadeEntity grenade = new GrenadeEntity(world, player);

            // 按玩家朝向投出实体
            grenade.method_24919(player, Math.max(-90.0F, player.method_36455() - 10.5F), player.method_36454(), 0.0F, 0.87F, 0.6F);
            world.method_8649(grenade); // 将实体添加到世界

            // 播放投掷音效
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14873, class_3419.field_15248, 0.5F, 0.4F);
        }

        // This and the cooldown run outside the server check, so the client's stack and cooldown
        // match the server's.
        if (!player.method_31549().field_7477) { // 如果不是创造模式
            stack.method_7934(1); // 消耗一个物品
        }

        player.method_7357().method_62835(stack, 30); // 为玩家设置冷却时间 (单位：game tick)

        return class_1269.field_5812; // 返回使用成功
    }
}
