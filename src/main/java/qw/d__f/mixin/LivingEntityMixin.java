/*
 * A server-side tick hook on living entities that deletes the recon_glow and recon_team_ tags once
 * the RECON_GLOW effect has ended.
 */
package qw.d__f.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import qw.d__f.ModEffects;

@Mixin(class_1309.class)
public class LivingEntityMixin {
    
    @Inject(method = "method_5773", at = @At("HEAD"))
    private void cleanReconGlowTags(CallbackInfo ci) {
        // The double cast is needed because the mixin class does not extend class_1309 at compile
        // time.
        class_1309 self = (class_1309) (Object) this;
        if (self.method_73183().method_8608()) {
            return;
        }

        // 深度清理：只有当实体被标记过且处于非激活状态时才执行清理
        boolean hasReconTag = false;
        // The scan lets untagged entities return early before the effect lookup and the removal
        // pass.
        for (String tag : self.method_5752()) {
            if (tag.startsWith("recon_team_") || tag.equals("recon_glow")) {
                hasReconTag = true;
                break;
            }
        }

        if (!hasReconTag) return;

        // 检查是否还有效果
        boolean hasEffect = self.method_6059(ModEffects.RECON_GLOW);
        
        if (!hasEffect) {
            self.method_5752().removeIf(tag -> tag.startsWith("recon_team_") || tag.equals("recon_glow"));
        }
    }
}
