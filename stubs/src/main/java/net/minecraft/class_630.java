// Stand-in for Minecraft's ModelPart: its boxes and named children.
package net.minecraft;

import java.util.List;
import java.util.Map;

public record class_630(List<float[]> cuboids, Map<String, class_630> children) {
}
