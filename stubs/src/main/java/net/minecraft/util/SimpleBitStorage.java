// Stands in for Minecraft (bit storage packing whole entries into longs, none straddling two).
package net.minecraft.util;

public class SimpleBitStorage implements BitStorage {
    public final long[] data;
    public final int bits, size, valuesPerLong, divideShift;
    public final long mask, divideMul, divideAdd;

    public SimpleBitStorage(int bits, int size) {
        this.bits = bits;
        this.size = size;
        this.mask = (1L << bits) - 1L;
        this.valuesPerLong = 64 / bits;
        // (i * mul + add) >> 32 == i / valuesPerLong for every i below 2^16
        this.divideMul = 0xFFFFFFFFL / valuesPerLong;
        this.divideAdd = divideMul;
        this.divideShift = 0;
        this.data = new long[(size + valuesPerLong - 1) / valuesPerLong];
    }

    private int word(int i) {
        return (int)((long)i * divideMul + divideAdd >> 32 >> divideShift);
    }

    public long[] m_13513_() { return data; }

    /**
     * Unlike Minecraft's storage, which rejects an index outside the size, neither this nor set
     * checks it, and set silently masks an oversized value.
     */
    public int m_13514_(int i) {
        int w = word(i);
        return (int)(data[w] >> (i - w * valuesPerLong) * bits & mask);
    }

    public void set(int i, int value) {
        int w = word(i), k = (i - w * valuesPerLong) * bits;
        data[w] = data[w] & ~(mask << k) | ((long)value & mask) << k;
    }

    public int m_13521_() { return size; }

    public int m_144604_() { return bits; }
}
