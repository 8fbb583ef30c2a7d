// Stand-in for Minecraft's TrackedDataHandler.
package net.minecraft;

public final class class_2941<T> {
}
