// Stands in for Minecraft (save progress callback; the mod passes null).
package net.minecraft.util;

public interface ProgressListener {
}
