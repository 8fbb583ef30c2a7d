/*
 * Client-only renderer for ReconArrowEntity. Drawing is left to the parent class_876, method_55269
 * supplies a fresh empty class_9999 state each time, and method_4120 always answers with the
 * single recon arrow texture.
 */
package qw.d__f.client.Renderers;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_876;
import net.minecraft.class_9999;

import qw.d__f.entities.ReconArrowEntity;

@Environment(EnvType.CLIENT)
public class ReconArrowRenderer extends class_876<ReconArrowEntity, class_9999> {
	public static final class_2960 TEXTURE = class_2960.method_60655("d__f", "textures/entity/projectiles/recon_arrow.png");

	public ReconArrowRenderer(class_5617.class_5618 context) {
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
