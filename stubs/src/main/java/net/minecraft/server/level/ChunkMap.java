// Stands in for Minecraft (the server's chunk holders, keyed by packed chunk position).
package net.minecraft.server.level;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

public class ChunkMap {
    final Long2ObjectOpenHashMap<ChunkHolder> holders = new Long2ObjectOpenHashMap<>();

    public ChunkHolder m_140174_(long chunkPos) { return holders.get(chunkPos); }
}
