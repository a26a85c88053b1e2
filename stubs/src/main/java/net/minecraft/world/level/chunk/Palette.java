// Stands in for Minecraft (maps a container's stored ids to values).
package net.minecraft.world.level.chunk;

public interface Palette<T> {
    int m_6796_(T value);

    T m_5795_(int id);

    int m_62680_();
}
