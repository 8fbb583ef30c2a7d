/*
 * Model layers of the sonic trap and the grenade, each registered with Fabric's model layer
 * registry together with its model's data.
 */
package qw.d__f.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5601;

import qw.d__f.client.Renderers.GrenadeModel;
import qw.d__f.client.Renderers.SonicTrapModel;

@Environment(EnvType.CLIENT)
public class ModEntityModelLayers {
	public static final class_5601 SONIC_TRAP = new class_5601(class_2960.method_60655("d__f", "sonic_trap"), "main");
	public static final class_5601 GRENADE = new class_5601(class_2960.method_60655("d__f", "grenade"), "main");

	public static void registerModelLayers() {
		EntityModelLayerRegistry.registerModelLayer(SONIC_TRAP, SonicTrapModel::getTexturedModelData);
		EntityModelLayerRegistry.registerModelLayer(GRENADE, GrenadeModel::getTexturedModelData);
	}
}
