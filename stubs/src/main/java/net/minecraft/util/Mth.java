// Stands in for Minecraft (math helpers).
package net.minecraft.util;

public class Mth {
    public static int m_14042_(int a, int b) { return Math.floorDiv(a, b); }

    public static double m_216263_(RandomSource random, double min, double max) {
        return min >= max ? min : random.m_188500_() * (max - min) + min;
    }

    public static int m_216271_(RandomSource random, int min, int max) {
        return min >= max ? min : random.m_188503_(max - min + 1) + min;
    }

    public static int ceilLog2(int n) { return 32 - Integer.numberOfLeadingZeros(n - 1); }
}
