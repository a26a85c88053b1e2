// Stands in for Minecraft (palette that stores registry ids directly).
package net.minecraft.world.level.chunk;

public class GlobalPalette<T> implements Palette<T> {
    private final PalettedContainer.Strategy<T> registry;

    public GlobalPalette(PalettedContainer.Strategy<T> registry) { this.registry = registry; }

    public int m_6796_(T value) { return registry.ids.applyAsInt(value); }

    public T m_5795_(int id) { return registry.values.apply(id); }

    public int m_62680_() { return registry.count.getAsInt(); }
}
