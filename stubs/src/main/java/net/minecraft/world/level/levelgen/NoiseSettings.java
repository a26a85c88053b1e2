// Stands in for Minecraft (vertical range and cell size of noise terrain).
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.LevelHeightAccessor;

public record NoiseSettings(int f_158688_, int f_64508_, int noiseSizeHorizontal, int noiseSizeVertical) {
    public int m_189212_() { return noiseSizeVertical * 4; }

    public int cellWidth() { return noiseSizeHorizontal * 4; }

    public NoiseSettings m_224530_(LevelHeightAccessor level) {
        int min = Math.max(f_158688_, level.m_141937_());
        return new NoiseSettings(min, Math.min(f_158688_ + f_64508_, level.m_151558_()) - min, noiseSizeHorizontal, noiseSizeVertical);
    }
}
