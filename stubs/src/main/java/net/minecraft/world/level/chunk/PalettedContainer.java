// Stands in for Minecraft (a section's values: palette + packed storage, grown on demand).
package net.minecraft.world.level.chunk;

import java.util.concurrent.Semaphore;
import java.util.function.IntFunction;
import java.util.function.IntSupplier;
import java.util.function.ToIntFunction;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.BitStorage;
import net.minecraft.util.Mth;
import net.minecraft.util.SimpleBitStorage;
import net.minecraft.util.ZeroBitStorage;

public class PalettedContainer<T> implements PaletteResize<T> {
    /** Registry ids, cube size (1 << sizeBits per side) and the bits at which each palette kind ends. */
    public static final class Strategy<T> {
        final ToIntFunction<T> ids;
        final IntFunction<T> values;
        final IntSupplier count;
        final IntFunction<T[]> arrays;
        final int sizeBits, minBits, linearMax, hashMax;

        public Strategy(ToIntFunction<T> ids, IntFunction<T> values, IntSupplier count, IntFunction<T[]> arrays, int sizeBits, int minBits, int linearMax, int hashMax) {
            this.ids = ids;
            this.values = values;
            this.count = count;
            this.arrays = arrays;
            this.sizeBits = sizeBits;
            this.minBits = minBits;
            this.linearMax = linearMax;
            this.hashMax = hashMax;
        }
    }

    public static final class Data<T> {
        public final BitStorage f_188101_;
        public final Palette<T> f_188102_;

        Data(BitStorage storage, Palette<T> palette) {
            this.f_188101_ = storage;
            this.f_188102_ = palette;
        }
    }

    private final Strategy<T> strategy;
    private final int size;
    private final Semaphore lock = new Semaphore(1);
    public volatile Data<T> f_188032_;

    public PalettedContainer(Strategy<T> strategy, T value) {
        this.strategy = strategy;
        this.size = 1 << strategy.sizeBits * 3;
        this.f_188032_ = createData(0);
        f_188032_.f_188102_.m_6796_(value);
    }

    private Data<T> createData(int bits) {
        if (bits == 0) return new Data<>(new ZeroBitStorage(size), new SingleValuePalette<>(this));
        if (bits > strategy.hashMax) return new Data<>(new SimpleBitStorage(Mth.ceilLog2(strategy.count.getAsInt()), size), new GlobalPalette<>(strategy));
        bits = Math.max(bits, strategy.minBits);
        Palette<T> palette = bits <= strategy.linearMax ? new LinearPalette<>(this, bits, strategy.arrays.apply(1 << bits)) : new HashMapPalette<>(this, bits);
        return new Data<>(new SimpleBitStorage(bits, size), palette);
    }

    public int onResize(int bits, T value) {
        Data<T> old = f_188032_, data = createData(bits);
        for (int i = 0; i < size; i++) data.f_188101_.set(i, data.f_188102_.m_6796_(old.f_188102_.m_5795_(old.f_188101_.m_13514_(i))));
        f_188032_ = data;
        return data.f_188102_.m_6796_(value);
    }

    private int index(int x, int y, int z) {
        return (y << strategy.sizeBits | z) << strategy.sizeBits | x;
    }

    public void acquire() {
        // A clash throws an IllegalStateException here; Minecraft's threading check throws a
        // ReportedException that carries a crash report naming the threads.
        if (!lock.tryAcquire()) throw new IllegalStateException("Accessing PalettedContainer from multiple threads");
    }

    public void release() { lock.release(); }

    public T get(int index) {
        Data<T> data = f_188032_;
        return data.f_188102_.m_5795_(data.f_188101_.m_13514_(index));
    }

    public T m_63087_(int x, int y, int z) { return get(index(x, y, z)); }

    public T getAndSet(int x, int y, int z, T value) {
        acquire();
        try {
            return m_156470_(x, y, z, value);
        } finally {
            release();
        }
    }

    public void m_63127_(int x, int y, int z, T value) { getAndSet(x, y, z, value); }

    public T m_156470_(int x, int y, int z, T value) {
        int id = f_188032_.f_188102_.m_6796_(value);
        Data<T> data = f_188032_;
        return data.f_188102_.m_5795_(data.f_188101_.getAndSet(index(x, y, z), id));
    }

    public int size() { return size; }

    public void write(FriendlyByteBuf buf) {
        acquire();
        try {
            Data<T> data = f_188032_;
            Palette<T> palette = data.f_188102_;
            buf.writeByte(data.f_188101_.m_144604_());
            if (palette instanceof SingleValuePalette<T> single) buf.writeVarInt(strategy.ids.applyAsInt(single.f_188204_));
            else if (!(palette instanceof GlobalPalette)) {
                buf.writeVarInt(palette.m_62680_());
                for (int i = 0; i < palette.m_62680_(); i++) buf.writeVarInt(strategy.ids.applyAsInt(palette.m_5795_(i)));
            }
            long[] raw = data.f_188101_.m_13513_();
            buf.writeVarInt(raw.length);
            for (long l : raw) buf.writeLong(l);
        } finally {
            release();
        }
    }

    public void read(FriendlyByteBuf buf) {
        acquire();
        try {
            Data<T> data = createData(buf.readByte());
            Palette<T> palette = data.f_188102_;
            if (palette instanceof SingleValuePalette) palette.m_6796_(strategy.values.apply(buf.readVarInt()));
            else if (!(palette instanceof GlobalPalette)) for (int n = buf.readVarInt(); n > 0; n--) palette.m_6796_(strategy.values.apply(buf.readVarInt()));
            long[] raw = data.f_188101_.m_13513_();
            for (int i = 0, n = buf.readVarInt(); i < n; i++) {
                long l = buf.readLong();
                if (i < raw.length) raw[i] = l;
            }
            f_188032_ = data;
        } finally {
            release();
        }
    }
}
