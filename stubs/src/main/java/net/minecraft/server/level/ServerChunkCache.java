// Stands in for Minecraft (the server's chunks: flat or generated on first ask, lit, announced and sent to the client).
package net.minecraft.server.level;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientChunkCache;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;

public class ServerChunkCache extends ChunkSource {
    private final ServerLevel level;
    private final ChunkGenerator generator;
    private final ThreadedLevelLightEngine lightEngine;
    private final RandomState random = new RandomState(0L);
    private final Set<BlockPos> changed = new LinkedHashSet<>();
    public final ChunkMap f_8325_ = new ChunkMap();

    public ServerChunkCache(ServerLevel level, ChunkGenerator generator) {
        this.level = level;
        this.generator = generator;
        this.lightEngine = new ThreadedLevelLightEngine(level);
    }

    public LevelChunk m_7131_(int x, int z) {
        ChunkHolder holder = f_8325_.m_140174_(ChunkPos.asLong(x, z));
        return holder == null ? null : holder.chunk;
    }

    public LevelChunk getChunk(int x, int z) {
        LevelChunk chunk = m_7131_(x, z);
        if (chunk != null) return chunk;
        chunk = new LevelChunk(level, new ChunkPos(x, z));
        // Minecraft has no such fallback: with no generator, this stub fills the lowest section's
        // bottom four y levels with fixed block states across all 256 columns.
        if (generator == null) {
            BlockState[] layers = {Blocks.f_50752_.m_49966_(), Blocks.f_50493_.m_49966_(), Blocks.f_50493_.m_49966_(), Blocks.f_50440_.m_49966_()};
            LevelChunkSection bottom = chunk.m_183278_(0);
            for (int y = 0; y < layers.length; y++) for (int i = 0; i < 256; i++) bottom.m_62991_(i & 15, y, i >> 4, layers[y], false);
        } else generator.m_213974_(Runnable::run, new Blender(), random, new StructureManager(level), chunk).join();
        f_8325_.holders.put(ChunkPos.asLong(x, z), new ChunkHolder(chunk));
        lightEngine.lightChunk(chunk);
        chunk.m_62913_(true);
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(chunk));
        ClientChunkCache client = client();
        // The chunk goes straight into the client cache here, unlike Minecraft, which sends chunks
        // to players over the network.
        if (client != null) client.receive(chunk);
        return chunk;
    }

    public Collection<LevelChunk> loadedChunks() {
        return f_8325_.holders.values().stream().map(h -> h.chunk).collect(Collectors.toList());
    }

    public ThreadedLevelLightEngine m_7827_() { return lightEngine; }

    public ChunkGenerator m_8481_() { return generator; }

    public void m_8450_(BlockPos pos) { changed.add(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())); }

    /** Copies the block states recorded by m_8450_ (and their sections' light) to the client. */
    public void flushChanges() {
        ClientChunkCache client = client();
        if (client != null)
            for (BlockPos pos : changed) {
                // Block x and z shifted right by 4 give the chunk x and z; a change in a chunk
                // that is no longer held is dropped.
                LevelChunk chunk = m_7131_(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
                if (chunk != null) client.update(chunk, pos);
            }
        changed.clear();
    }

    private ClientChunkCache client() {
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        return client != null && client.m_46472_() == level.m_46472_() ? client.m_7726_() : null;
    }
}
