/*
 * Client-side setup that registers model layers and renderers for the four mod entity types, then
 * listens for ReconGlowPayload. Each received payload is handed to the client thread, which stores
 * the glowing entity's id, team name, shooter id and expiry time in ReconGlowClientData.
 */
package qw.d__f.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_5619;

import qw.d__f.ModEntityTypes;
import qw.d__f.client.Renderers.GrenadeRenderer;
import qw.d__f.client.Renderers.LightningArrowRenderer;
import qw.d__f.client.Renderers.ReconArrowRenderer;
import qw.d__f.client.Renderers.SonicTrapRenderer;
import qw.d__f.client.network.ReconGlowClientData;
import qw.d__f.network.ReconGlowPayload;

@Environment(EnvType.CLIENT)
public class D__fClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ModEntityModelLayers.registerModelLayers();
        class_5619.method_32173(ModEntityTypes.SONIC_TRAP, SonicTrapRenderer::new);
        class_5619.method_32173(ModEntityTypes.GRENADE, GrenadeRenderer::new);
        class_5619.method_32173(ModEntityTypes.RECON_ARROW, ReconArrowRenderer::new);
        class_5619.method_32173(ModEntityTypes.LIGHTNING_ARROW, LightningArrowRenderer::new);

        ClientPlayNetworking.registerGlobalReceiver(ReconGlowPayload.TYPE, (payload, context) -> {
            // Packets are received off the main client thread, so execute defers the write and
            // ReconGlowClientData is touched only on the client thread here.
            context.client().execute(() -> {
                ReconGlowClientData.put(
                        payload.entityId(),
                        payload.teamName(),
                        payload.shooterId(),
                        payload.expireTime()
                );
            });
        });
    }
}
