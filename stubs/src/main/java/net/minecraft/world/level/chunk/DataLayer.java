// Stands in for Minecraft (a section's 4096 light nibbles; the array is made on first use).
package net.minecraft.world.level.chunk;

import java.util.Arrays;

public class DataLayer {
    private int defaultValue;
    private byte[] data;

    public DataLayer(int defaultValue) { this.defaultValue = defaultValue; }

    public byte[] m_7877_() {
        if (data == null) {
            data = new byte[2048];
            if (defaultValue != 0) Arrays.fill(data, (byte)(defaultValue * 17));
        }
        return data;
    }

    public void m_284173_(int value) {
        defaultValue = value;
        if (data != null) Arrays.fill(data, (byte)(value * 17));
    }

    public int get(int x, int y, int z) {
        if (data == null) return defaultValue;
        int i = y << 8 | z << 4 | x;
        return data[i >> 1] >> 4 * (i & 1) & 15;
    }

    public void set(int x, int y, int z, int value) {
        int i = y << 8 | z << 4 | x;
        byte[] d = m_7877_();
        d[i >> 1] = (byte)(d[i >> 1] & ~(15 << 4 * (i & 1)) | (value & 15) << 4 * (i & 1));
    }

    public DataLayer copy() {
        DataLayer layer = new DataLayer(defaultValue);
        if (data != null) layer.data = data.clone();
        return layer;
    }
}
