/*
 * Model of the sonic trap: one flat box of the entity's size, 8 x 3.2 x 8 pixels (0.5 x 0.2
 * blocks), centred on the model's origin.
 */
package qw.d__f.client.Renderers;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_583;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public class SonicTrapModel extends class_583<SonicTrapRenderer.State> {
	public SonicTrapModel(class_630 root) {
		super(root);
	}

	public static class_5607 getTexturedModelData() {
		class_5609 data = new class_5609();
		data.method_32111().method_32117("trap", class_5606.method_32108().method_32101(0, 0)
				.method_32097(-4.0F, -1.6F, -4.0F, 8.0F, 3.2F, 8.0F), class_5603.field_27701);
		return class_5607.method_32110(data, 32, 16);
	}
}
