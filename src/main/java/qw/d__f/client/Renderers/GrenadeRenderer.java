/*
 * Client-only renderer for GrenadeEntity. The grenade is thrown with an empty stack, so it is drawn
 * with its own model and the one grenade texture rather than as an item.
 */
package qw.d__f.client.Renderers;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import qw.d__f.client.ModEntityModelLayers;
import qw.d__f.entities.GrenadeEntity;

@Environment(EnvType.CLIENT)
public class GrenadeRenderer extends class_897<GrenadeEntity, class_10017> {
	public static final class_2960 TEXTURE = class_2960.method_60655("d__f", "textures/entity/grenade.png");

	private final GrenadeModel model;

	public GrenadeRenderer(class_5617.class_5618 context) {
		super(context);
		this.model = new GrenadeModel(context.method_32167(ModEntityModelLayers.GRENADE));
	}

	@Override
	public class_10017 method_55269() {
		return new class_10017();
	}

	@Override
	public void method_3936(class_10017 state, class_4587 matrices, class_4597 vertexConsumers, int light) {
		matrices.method_22903();
		// Models point y down, so the box is flipped and lifted to sit on the entity's feet.
		matrices.method_22904(0.0, 0.25, 0.0);
		matrices.method_22905(-1.0F, -1.0F, 1.0F);
		this.model.method_60879(matrices, vertexConsumers.getBuffer(this.model.method_23500(TEXTURE)), light, class_4608.field_21444);
		matrices.method_22909();
		super.method_3936(state, matrices, vertexConsumers, light);
	}
}
