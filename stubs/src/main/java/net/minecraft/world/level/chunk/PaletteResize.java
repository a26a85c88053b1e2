// Stands in for Minecraft (callback a full palette calls to grow its container).
package net.minecraft.world.level.chunk;

public interface PaletteResize<T> {
    int onResize(int bits, T value);
}
