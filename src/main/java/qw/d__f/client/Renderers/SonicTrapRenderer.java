/*
 * Client-only renderer for SonicTrapEntity. method_62354 carries the trap's attach direction, kept
 * in its tracked data, into the render state, and method_3936 turns the model so that its base
 * faces that direction.
 */
package qw.d__f.client.Renderers;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.joml.Quaternionf;

import qw.d__f.client.ModEntityModelLayers;
import qw.d__f.entities.SonicTrapEntity;

@Environment(EnvType.CLIENT)
public class SonicTrapRenderer extends class_897<SonicTrapEntity, SonicTrapRenderer.State> {
	public static final class_2960 TEXTURE = class_2960.method_60655("d__f", "textures/entity/sonic_trap.png");

	private final SonicTrapModel model;

	public SonicTrapRenderer(class_5617.class_5618 context) {
		super(context);
		this.model = new SonicTrapModel(context.method_32167(ModEntityModelLayers.SONIC_TRAP));
	}

	@Override
	public State method_55269() {
		return new State();
	}

	@Override
	public void method_62354(SonicTrapEntity entity, State state, float tickDelta) {
		super.method_62354(entity, state, tickDelta);
		state.attachDirection = entity.getAttachDirection();
	}

	@Override
	public void method_3936(State state, class_4587 matrices, class_4597 vertexConsumers, int light) {
		class_2350 dir = state.attachDirection;
		matrices.method_22903();
		// The box is centred 0.1 blocks off the face it sits on, and its base (model -y once the
		// model's y-down axis is flipped) is turned toward that face.
		matrices.method_22904(-dir.method_10148() * 0.1, -dir.method_10164() * 0.1, -dir.method_10165() * 0.1);
		matrices.method_22907(new Quaternionf().rotationTo(0.0F, -1.0F, 0.0F, dir.method_10148(), dir.method_10164(), dir.method_10165()));
		matrices.method_22905(-1.0F, -1.0F, 1.0F);
		this.model.method_60879(matrices, vertexConsumers.getBuffer(this.model.method_23500(TEXTURE)), light, class_4608.field_21444);
		matrices.method_22909();
		super.method_3936(state, matrices, vertexConsumers, light);
	}

	@Environment(EnvType.CLIENT)
	public static class State extends class_10017 {
		public class_2350 attachDirection = class_2350.field_11033;
	}
}
