// Stands in for Minecraft (a level's chunk cache).
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.lighting.LevelLightEngine;

public abstract class ChunkSource {
    public abstract LevelChunk m_7131_(int x, int z);

    public abstract LevelChunk getChunk(int x, int z);

    public LevelChunk m_62227_(int x, int z, boolean load) { return load ? getChunk(x, z) : m_7131_(x, z); }

    public abstract LevelLightEngine m_7827_();
}
