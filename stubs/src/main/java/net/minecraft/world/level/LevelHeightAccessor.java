// Stands in for Minecraft (a world's vertical extent and its sections).
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int m_141928_();

    int m_141937_();

    default int m_151558_() { return m_141937_() + m_141928_(); }

    default int m_151559_() { return ((m_151558_() - 1) >> 4) + 1 - m_151560_(); }

    default int m_151560_() { return m_141937_() >> 4; }

    default int m_151564_(int y) { return m_151566_(y >> 4); }

    default int m_151566_(int sectionY) { return sectionY - m_151560_(); }
}
