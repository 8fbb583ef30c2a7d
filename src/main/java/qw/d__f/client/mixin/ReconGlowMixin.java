/*
 * Injects at the head of class_1297.method_5851 and can force it to return true for living
 * entities on the client world, cancelling the original body. A living entity qualifies when it
 * has class_1294.field_5912, has ModEffects.RECON_GLOW, or has a ReconGlowClientData entry that
 * the local player is allowed to see. Any other entity falls through to the original method.
 */
package qw.d__f.client.mixin;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_268;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import qw.d__f.ModEffects;
import qw.d__f.client.network.ReconGlowClientData;

@Environment(EnvType.CLIENT)
@Mixin(class_1297.class)
public class ReconGlowMixin {
	@Inject(method = "method_5851", at = @At("HEAD"), cancellable = true)
	private void checkReconGlow(CallbackInfoReturnable<Boolean> cir) {
		class_1297 self = (class_1297)(Object)this;

		// Only the client world consults the client-side table; anywhere else the original method
		// decides.
		if (!self.method_73183().method_8608()) {
			return;
		}

		if (self instanceof class_1309 living) {
			if (living.method_6059(class_1294.field_5912)) {
				cir.setReturnValue(true);
				cir.cancel();
				return;
			}

			class_310 client = class_310.method_1551();
			// With no local player, both team and viewer are null, so shouldGlow is false and only
			// the two effect checks can still force the glow.
			class_268 playerTeam = client.field_1724 != null ? client.field_1724.method_5781() : null;

			long gameTime = self.method_73183().method_75260();
			UUID uuid = self.method_5667();
			boolean clientDataGlow = ReconGlowClientData.shouldGlow(
					uuid,
					gameTime,
					playerTeam,
					client.field_1724 != null ? client.field_1724.method_5667() : null
			);

			boolean hasReconEffect = living.method_6059(ModEffects.RECON_GLOW);

			if (clientDataGlow || hasReconEffect) {
				cir.setReturnValue(true);
				cir.cancel();
			}
		}
	}
}
