/*
 * Model of the grenade: one 8-pixel box, the size of its 0.5-block entity box, centred on the
 * model's origin.
 */
package qw.d__f.client.Renderers;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_583;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public class GrenadeModel extends class_583<class_10017> {
	public GrenadeModel(class_630 root) {
		super(root);
	}

	public static class_5607 getTexturedModelData() {
		class_5609 data = new class_5609();
		data.method_32111().method_32117("grenade", class_5606.method_32108().method_32101(0, 0)
				.method_32097(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F), class_5603.field_27701);
		return class_5607.method_32110(data, 32, 16);
	}
}
