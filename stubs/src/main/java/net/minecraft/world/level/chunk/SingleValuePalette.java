// Stands in for Minecraft (palette of exactly one value, paired with zero-bit storage).
package net.minecraft.world.level.chunk;

public class SingleValuePalette<T> implements Palette<T> {
    private final PaletteResize<T> resize;
    public T f_188204_;

    public SingleValuePalette(PaletteResize<T> resize) { this.resize = resize; }

    public int m_6796_(T value) {
        if (f_188204_ == null) f_188204_ = value;
        return f_188204_ == value ? 0 : resize.onResize(1, value);
    }

    public T m_5795_(int id) {
        if (f_188204_ == null || id != 0) throw new IllegalStateException("Missing palette entry for id " + id);
        return f_188204_;
    }

    public int m_62680_() { return 1; }
}
