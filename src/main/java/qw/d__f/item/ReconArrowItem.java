/*
 * Arrow item with no behaviour of its own, which SpecialBowItem looks for.
 */
package qw.d__f.item;

import net.minecraft.class_1744;
import net.minecraft.class_1792;

public class ReconArrowItem extends class_1744 {
    public ReconArrowItem(class_1792.class_1793 properties) {
        super(properties);
    }
}
