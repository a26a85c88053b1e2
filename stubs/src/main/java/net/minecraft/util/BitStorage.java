// Stands in for Minecraft (packed array of small ints behind a palette).
package net.minecraft.util;

public interface BitStorage {
    long[] m_13513_();

    int m_13514_(int index);

    int m_13521_();

    int m_144604_();

    void set(int index, int value);

    default int getAndSet(int index, int value) {
        int old = m_13514_(index);
        set(index, value);
        return old;
    }
}
