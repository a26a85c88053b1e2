// Stands in for Minecraft (bit storage of a single-value palette: every entry is 0).
package net.minecraft.util;

public class ZeroBitStorage implements BitStorage {
    private static final long[] RAW = new long[0];
    private final int size;

    public ZeroBitStorage(int size) { this.size = size; }

    public long[] m_13513_() { return RAW; }

    public int m_13514_(int index) { return 0; }

    public void set(int index, int value) {
        if (value != 0) throw new IllegalArgumentException("ZeroBitStorage holds only 0, got " + value);
    }

    public int m_13521_() { return size; }

    public int m_144604_() { return 0; }
}
