/*
 * Client-only renderer for LightningArrowEntity. All drawing is left to the parent class_876, each
 * method_55269 call hands it a new empty class_9999 state, and method_4120 returns the one
 * lightning arrow texture whatever that state holds.
 */
package qw.d__f.client.Renderers;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_876;
import net.minecraft.class_9999;

import qw.d__f.entities.LightningArrowEntity;

@Environment(EnvType.CLIENT)
public class LightningArrowRenderer extends class_876<LightningArrowEntity, class_9999> {
	public static final class_2960 TEXTURE = class_2960.method_60655("d__f", "textures/entity/projectiles/lightning_arrow.png");

	public LightningArrowRenderer(class_5617.class_5618 context) {
		super(context);
	}

	@Override
	public class_9999 method_55269() {
		return new class_9999();
	}

	public class_2960 method_4120(class_9999 state) {
		return TEXTURE;
	}
}
