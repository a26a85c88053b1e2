// Stands in for Minecraft (the position of a 16x16x16 chunk section).
package net.minecraft.core;

public class SectionPos extends Vec3i {
    private SectionPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static SectionPos m_123199_(BlockPos pos) {
        return new SectionPos(pos.x >> 4, pos.y >> 4, pos.z >> 4);
    }

    public int m_123170_() {
        return x;
    }

    public int m_123206_() {
        return y;
    }

    public int m_123222_() {
        return z;
    }
}
