// Stands in for Minecraft (small palette searched linearly; capacity 1 << bits).
package net.minecraft.world.level.chunk;

public class LinearPalette<T> implements Palette<T> {
    private final PaletteResize<T> resize;
    private final int bits;
    public final T[] f_63026_;
    private int size;

    public LinearPalette(PaletteResize<T> resize, int bits, T[] values) {
        this.resize = resize;
        this.bits = bits;
        this.f_63026_ = values;
    }

    public int m_6796_(T value) {
        for (int i = 0; i < size; i++) if (f_63026_[i] == value) return i;
        if (size < f_63026_.length) {
            f_63026_[size] = value;
            return size++;
        }
        return resize.onResize(bits + 1, value);
    }

    /**
     * An unknown id gives null here; Minecraft throws a MissingPaletteEntryException instead.
     */
    public T m_5795_(int id) { return id >= 0 && id < size ? f_63026_[id] : null; }

    public int m_62680_() { return size; }
}
