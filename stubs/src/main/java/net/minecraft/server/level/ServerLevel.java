// Stands in for Minecraft (a level on the server, with its chunk cache and server).
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ProgressListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;
    private final StructureTemplateManager structures = new StructureTemplateManager();
    private final Set<Long> forcedChunks = new HashSet<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator) {
        super(dimension, false);
        this.server = server;
        chunkSource = new ServerChunkCache(this, generator);
    }

    public ServerChunkCache m_7726_() { return chunkSource; }

    public MinecraftServer m_7654_() { return server; }

    public StructureTemplateManager m_215082_() { return structures; }

    public boolean m_8602_(int x, int z, boolean forced) {
        if (forced) m_6325_(x, z);
        long key = (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32;
        // Forced chunks live only in this set here, while Minecraft keeps them in saved data and
        // updates the chunk's ticket.
        return forced ? forcedChunks.add(key) : forcedChunks.remove(key);
    }

    public void m_8643_(ProgressListener progress, boolean flush, boolean skipSave) {
        // The progress listener and flush flag are ignored in this stub.
        if (!skipSave) for (LevelChunk chunk : chunkSource.loadedChunks()) chunk.m_8092_(false);
    }

    public void tick() {
        super.tick();
        chunkSource.flushChanges();
    }
}
