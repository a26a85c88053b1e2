// Stands in for Minecraft (a level's sky and block light; sky light falls straight down to the first non-air block).
package net.minecraft.world.level.lighting;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.chunk.DataLayer;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;

public class LevelLightEngine {
    public static final class Sections extends DataLayerStorageMap<Sections> {
    }

    private final LevelHeightAccessor level;
    public final LightEngine<Sections, LayerLightSectionStorage<Sections>> sky = new LightEngine<>(new LayerLightSectionStorage<>(new Sections()), 15);
    /**
     * Block light stays 0 everywhere, since nothing raises it; Minecraft spreads light out from
     * light-emitting blocks.
     */
    public final LightEngine<Sections, LayerLightSectionStorage<Sections>> block = new LightEngine<>(new LayerLightSectionStorage<>(new Sections()), 0);

    public LevelLightEngine(LevelHeightAccessor level) { this.level = level; }

    public static long sectionKey(int x, int y, int z) {
        return ((long)x & 0x3FFFFFL) << 42 | ((long)z & 0x3FFFFFL) << 20 | (long)y & 0xFFFFFL;
    }

    public LayerLightEventListener m_75814_(LightLayer layer) { return layer == LightLayer.SKY ? sky : block; }

    public int getLight(LightLayer layer, BlockPos pos) {
        return (layer == LightLayer.SKY ? sky : block).get(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    /**
     * Relights the one column at once; Minecraft queues the change and applies it on a later light
     * update pass.
     */
    public void m_7174_(BlockPos pos) {
        LevelChunk chunk = level instanceof Level l ? l.m_7726_().m_7131_(pos.m_123341_() >> 4, pos.m_123343_() >> 4) : null;
        if (chunk != null) lightColumn(chunk, pos.m_123341_() & 15, pos.m_123343_() & 15);
    }

    /** Gives every section of the chunk a layer of each kind and lights all its columns. */
    public void lightChunk(LevelChunk chunk) {
        for (int i = 0; i < chunk.m_7103_().length; i++) block.layerOrNew(key(chunk, i));
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) lightColumn(chunk, x, z);
    }

    private long key(LevelChunk chunk, int index) {
        return sectionKey(chunk.m_7697_().f_45578_, chunk.m_151560_() + index, chunk.m_7697_().f_45579_);
    }

    /**
     * Sky light is 15 above the first non-air block and 0 from there down; Minecraft also dims
     * light through partly transparent blocks and spreads it sideways.
     */
    private void lightColumn(LevelChunk chunk, int x, int z) {
        boolean open = true;
        LevelChunkSection[] sections = chunk.m_7103_();
        for (int i = sections.length - 1; i >= 0; i--) {
            DataLayer layer = sky.layerOrNew(key(chunk, i));
            for (int y = 15; y >= 0; y--) {
                open &= sections[i].m_62982_(x, y, z).isAir();
                layer.set(x, y, z, open ? 15 : 0);
            }
        }
    }

    /** Copies the light layers of the chunk's sections from another engine. */
    public void copyLight(LevelLightEngine from, LevelChunk chunk, int index) {
        long key = key(chunk, index);
        DataLayer s = from.sky.layer(key), b = from.block.layer(key);
        if (s != null) sky.f_283849_.f_75731_.f_75518_.put(key, s.copy());
        if (b != null) block.f_283849_.f_75731_.f_75518_.put(key, b.copy());
    }
}
