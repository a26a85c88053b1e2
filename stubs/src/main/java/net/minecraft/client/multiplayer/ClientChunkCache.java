// Stands in for Minecraft (the client's copy of the chunks the server sent).
package net.minecraft.client.multiplayer;

import io.netty.buffer.Unpooled;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.lighting.LevelLightEngine;

public class ClientChunkCache extends ChunkSource {
    private final ClientLevel level;
    private final LevelLightEngine lightEngine;
    private final Long2ObjectOpenHashMap<LevelChunk> chunks = new Long2ObjectOpenHashMap<>();

    public ClientChunkCache(ClientLevel level) {
        this.level = level;
        this.lightEngine = new LevelLightEngine(level);
    }

    public LevelChunk m_7131_(int x, int z) { return chunks.get(ChunkPos.asLong(x, z)); }

    public LevelChunk getChunk(int x, int z) { return m_7131_(x, z); }

    public LevelLightEngine m_7827_() { return lightEngine; }

    /** Takes a server chunk as the chunk packet would: every section through its wire format, then its light. */
    public void receive(LevelChunk serverChunk) {
        LevelChunk chunk = new LevelChunk(level, serverChunk.m_7697_());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        for (int i = 0; i < chunk.m_7103_().length; i++) {
            serverChunk.m_7103_()[i].m_63011_(buf);
            chunk.m_7103_()[i].m_63004_(buf);
            buf.clear();
            // Light is copied straight from the server's light engine section by section, rather
            // than arriving in a separate light packet as in the game.
            lightEngine.copyLight(serverChunk.getLevel().m_7726_().m_7827_(), chunk, i);
        }
        chunk.m_62913_(true);
        chunks.put(chunk.m_7697_().toLong(), chunk);
    }

    /** Takes one changed block from a server chunk, with its section's light. */
    public void update(LevelChunk serverChunk, BlockPos pos) {
        LevelChunk chunk = m_7131_(serverChunk.m_7697_().f_45578_, serverChunk.m_7697_().f_45579_);
        int index = chunk == null ? -1 : chunk.m_151564_(pos.m_123342_());
        if (index < 0 || index >= chunk.m_7103_().length) return;
        chunk.setBlockState(pos, serverChunk.getBlockState(pos), false);
        lightEngine.copyLight(serverChunk.getLevel().m_7726_().m_7827_(), chunk, index);
        if (Minecraft.m_91087_().f_91060_ != null) Minecraft.m_91087_().f_91060_.m_109490_(pos.m_123341_() >> 4, pos.m_123342_() >> 4, pos.m_123343_() >> 4);
    }
}
