// Stands in for Minecraft (medium palette with a value-to-id map; capacity 1 << bits).
package net.minecraft.world.level.chunk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class HashMapPalette<T> implements Palette<T> {
    private final PaletteResize<T> resize;
    private final int bits;
    private final List<T> values = new ArrayList<>();
    private final Map<T, Integer> ids = new IdentityHashMap<>();

    public HashMapPalette(PaletteResize<T> resize, int bits) {
        this.resize = resize;
        this.bits = bits;
    }

    public int m_6796_(T value) {
        Integer id = ids.get(value);
        if (id != null) return id;
        if (values.size() >= 1 << bits) return resize.onResize(bits + 1, value);
        ids.put(value, values.size());
        values.add(value);
        return values.size() - 1;
    }

    /**
     * An id outside the palette gives null here; Minecraft throws a MissingPaletteEntryException
     * instead.
     */
    public T m_5795_(int id) { return id >= 0 && id < values.size() ? values.get(id) : null; }

    public int m_62680_() { return values.size(); }

    public List<T> m_187917_() { return Collections.unmodifiableList(values); }
}
