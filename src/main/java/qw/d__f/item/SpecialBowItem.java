/*
 * A bow that fires only this mod's recon or lightning arrows. In creative mode it needs no arrow
 * at all. Pressing use refreshes a custom-model flag that shows whether a recon arrow was found,
 * then starts the draw. Releasing turns the elapsed ticks into power and picks the arrow type from
 * the same slot search. On the server it spawns the arrow, wears the bow and uses up that arrow.
 */
package qw.d__f.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1665;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

import qw.d__f.ModItems;
import qw.d__f.entities.LightningArrowEntity;
import qw.d__f.entities.ReconArrowEntity;

public class SpecialBowItem extends class_1753 {
    /**
     * This is the draw length in ticks that gives full power.
     */
    public static final int PULL_TIME = 12;
    
    public SpecialBowItem(class_1792.class_1793 properties) {
        super(properties);
    }
    
    public static float getPowerForTime(int pChargeTicks) {
        float f = (float)pChargeTicks / PULL_TIME;
        // This gives an eased curve capped at 1. At 6 ticks f is 0.5, giving (0.25+1)/3 ≈ 0.417,
        // and 12 or more ticks gives 1.
        f = (f * f + f * 2.0F) / 3.0F;
        if (f > 1.0F) {
            f = 1.0F;
        }
        return f;
    }
    
    @Override
    public boolean method_7840(class_1799 pStack, class_1937 pLevel, class_1309 pEntity, int pRemainingTicks) {
        if (!(pEntity instanceof class_1657 player)) {
            return false;
        }

        // The use duration is fixed at 72000, so this subtraction is the number of ticks the bow
        // was held.
        int chargeTicks = this.method_7881(pStack, pEntity) - pRemainingTicks;
        float power = getPowerForTime(chargeTicks);

        // A 1-tick draw gives about 0.058 and a 2-tick draw about 0.120, so any release under 2
        // ticks fires nothing.
        if (power < 0.1) {
            return false; // 拉弓时间太短，直接返回不处理
        }

        // 检查特殊箭类型
        ArrowSlot arrowSlot = findSpecialArrow(player);
        // In creative mode with no special arrow, the slot stays null and the else branch below
        // fires a lightning arrow.
        if (arrowSlot == null && !player.method_31549().field_7477) {
            return false; // 没有特殊箭，不允许射击
        }

        // Spawning and consumption happen only on the server; the statistic below is updated on
        // both sides.
        if (pLevel instanceof class_3218) {
            class_1665 arrow;
            // The arrow is a recon arrow only when the search found one; otherwise it is a
            // lightning arrow.
            if (arrowSlot != null && arrowSlot.isRecon) {
                arrow = new ReconArrowEntity(pLevel, player);
            } else {
                arrow = new LightningArrowEntity(pLevel, player);
            }
            
            // 射出箭矢，且箭矢仅限创造模式拾取
            arrow.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, power * 4.1F, 1.0F);
            // The speed is power times 4.1, so a full draw launches at 4.1 with divergence 1.
            arrow.field_7572 = class_1665.class_1666.field_7592;
            
            pLevel.method_8649(arrow);
            pLevel.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                class_3417.field_14600, class_3419.field_15248, 1.0F, 1.0F);
            
            // 减少弓的耐久
            pStack.method_71012(1, player, player.method_6058());
            
            // 消耗特殊箭
            if (!player.method_31549().field_7477 && arrowSlot != null) {
                // The stored slot index is re-read here, so the item removed is whatever sits in
                // that slot when the bow is released.
                player.method_31548().method_5438(arrowSlot.slot).method_7934(1);
            }
        }

        player.method_7259(class_3468.field_15372.method_14956(this));
        return true;
    }
    
    private record ArrowSlot(int slot, boolean isRecon) {}

    /**
     * The offhand wins over the inventory, and the inventory is scanned by ascending index. The
     * first slot holding either arrow decides the result, so a lightning arrow at a lower index
     * hides a recon arrow at a higher one.
     */
    private ArrowSlot findSpecialArrow(class_1657 player) {
        // 优先检查副手
        class_1799 offhandStack = player.method_6079();
        if (offhandStack.method_31574(ModItems.RECON_ARROW_ITEM)) {
            return new ArrowSlot(class_1661.field_30639, true); // 副手槽位是40
        }
        if (offhandStack.method_31574(ModItems.LIGHTNING_ARROW_ITEM)) {
            return new ArrowSlot(class_1661.field_30639, false);
        }

        // 然后检查背包
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(ModItems.RECON_ARROW_ITEM)) {
                return new ArrowSlot(i, true);
            }
            if (stack.method_31574(ModItems.LIGHTNING_ARROW_ITEM)) {
                return new ArrowSlot(i, false);
            }
        }
        
        return null; // 未找到特殊箭
    }
    
    @Override
    public class_1269 method_7836(class_1937 pLevel, class_1657 pPlayer, class_1268 pUsedHand) {
        class_1799 itemstack = pPlayer.method_5998(pUsedHand);

        // 更新弓的CustomModelData以显示是否有侦察箭
        boolean hasRecon = hasReconArrow(pPlayer);
        class_9280 currentModelData = itemstack.method_58694(class_9334.field_49637);
        // If the component is missing or its flag list is empty, the current state counts as
        // false.
        boolean currentReconState = currentModelData != null && !currentModelData.comp_3355().isEmpty() && currentModelData.comp_3355().get(0);
        
        // 只有在状态改变时才更新模型数据
        if (currentReconState != hasRecon) {
            itemstack.method_57379(class_9334.field_49637, new class_9280(
                List.of(), // floats
                List.of(hasRecon), // flags - 添加布尔值数据
                List.of(), // strings
                List.of()  // colors
            ));
        }
        
        // The draw begins even with no arrows; the release handler is what refuses to shoot.
        pPlayer.method_6019(pUsedHand);
        return class_1269.field_21466;
    }
    
    private boolean hasReconArrow(class_1657 player) {
        ArrowSlot slot = findSpecialArrow(player);
        return slot != null && slot.isRecon;
    }
    
    @Override
    public int method_7881(class_1799 pStack, class_1309 pEntity) {
        return 72000; // 最大拉弓时长
    }
}
