// Stands in for Minecraft (a chunk column's coordinates).
package net.minecraft.world.level;

public class ChunkPos {
    public final int f_45578_, f_45579_;

    public ChunkPos(int x, int z) {
        this.f_45578_ = x;
        this.f_45579_ = z;
    }

    public static long asLong(int x, int z) { return (long)x & 0xFFFFFFFFL | ((long)z & 0xFFFFFFFFL) << 32; }

    public long toLong() { return asLong(f_45578_, f_45579_); }

    public int m_45604_() { return f_45578_ << 4; }

    public int m_45605_() { return f_45579_ << 4; }

    public int m_151382_(int offset) { return m_45604_() + offset; }

    public int m_151391_(int offset) { return m_45605_() + offset; }

    public boolean equals(Object o) { return o instanceof ChunkPos p && p.f_45578_ == f_45578_ && p.f_45579_ == f_45579_; }

    /**
     * Hashes the packed long, whereas Minecraft mixes x and z itself, so the hashes differ.
     */
    public int hashCode() { return Long.hashCode(toLong()); }

    public String toString() { return "[" + f_45578_ + ", " + f_45579_ + "]"; }
}
