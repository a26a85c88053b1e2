// Stands in for Minecraft (underground fluid placement during noise fill; this one places none).
package net.minecraft.world.level.levelgen;

public interface Aquifer {
    boolean m_142203_();
}
