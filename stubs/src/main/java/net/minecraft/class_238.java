// Stand-in for Minecraft's Box.
package net.minecraft;

public class class_238 {
	public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

	public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		field_1323 = Math.min(minX, maxX);
		field_1322 = Math.min(minY, maxY);
		field_1321 = Math.min(minZ, maxZ);
		field_1320 = Math.max(minX, maxX);
		field_1325 = Math.max(minY, maxY);
		field_1324 = Math.max(minZ, maxZ);
	}

	public class_238 method_1014(double d) {
		return new class_238(field_1323 - d, field_1322 - d, field_1321 - d, field_1320 + d, field_1325 + d, field_1324 + d);
	}

	public class_238 method_989(double x, double y, double z) {
		return new class_238(field_1323 + x, field_1322 + y, field_1321 + z, field_1320 + x, field_1325 + y, field_1324 + z);
	}

	public boolean method_994(class_238 o) {
		return field_1323 < o.field_1320 && field_1320 > o.field_1323 && field_1322 < o.field_1325
				&& field_1325 > o.field_1322 && field_1321 < o.field_1324 && field_1324 > o.field_1321;
	}

	/** Where the segment from-to first enters this box, with the face it crosses; null if it does not. */
	class_3965 raycast(class_243 from, class_243 to) {
		// Minecraft's Box.raycast instead returns an Optional point without a face; this gives a
		// BlockHitResult facing against the entered axis, or null on a miss.
		double[] start = {from.field_1352, from.field_1351, from.field_1350};
		double[] d = {to.field_1352 - start[0], to.field_1351 - start[1], to.field_1350 - start[2]};
		double[] min = {field_1323, field_1322, field_1321}, max = {field_1320, field_1325, field_1324};
		double near = -1.0E-7, far = 1.0;
		int axis = -1;
		for (int i = 0; i < 3; i++) {
			if (d[i] == 0) {
				if (start[i] < min[i] || start[i] > max[i]) return null;
				continue;
			}
			double a = (min[i] - start[i]) / d[i], b = (max[i] - start[i]) / d[i];
			if (Math.min(a, b) > near) {
				near = Math.min(a, b);
				axis = i;
			}
			far = Math.min(far, Math.max(a, b));
		}
		if (axis < 0 || near > far) return null;
		int[] normal = new int[3];
		normal[axis] = d[axis] > 0 ? -1 : 1;
		class_243 hit = from.method_1031(d[0] * near, d[1] * near, d[2] * near);
		return new class_3965(hit, class_2350.method_62672(normal[0], normal[1], normal[2], null), false);
	}
}
