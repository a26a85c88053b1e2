// Stands in for Minecraft (a chunk column: its sections, heightmaps and generation state).
package net.minecraft.world.level.chunk;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseChunk;

public abstract class ChunkAccess implements BlockGetter {
    protected final ChunkPos pos;
    protected final LevelHeightAccessor heights;
    protected final LevelChunkSection[] sections;
    private final Map<Heightmap.Types, Heightmap> heightmaps = new EnumMap<>(Heightmap.Types.class);
    private final List<BlockPos> postProcessing = new ArrayList<>();
    private NoiseChunk noiseChunk;
    protected boolean unsaved;

    protected ChunkAccess(ChunkPos pos, LevelHeightAccessor heights) {
        this.pos = pos;
        this.heights = heights;
        this.sections = new LevelChunkSection[heights.m_151559_()];
        for (int i = 0; i < sections.length; i++) sections[i] = new LevelChunkSection();
    }

    public int m_141928_() { return heights.m_141928_(); }

    public int m_141937_() { return heights.m_141937_(); }

    public LevelChunkSection[] m_7103_() { return sections; }

    public LevelChunkSection m_183278_(int index) { return sections[index]; }

    public ChunkPos m_7697_() { return pos; }

    public void m_8092_(boolean unsaved) { this.unsaved = unsaved; }

    public abstract ChunkStatus m_6415_();

    public Heightmap m_6005_(Heightmap.Types type) { return heightmaps.computeIfAbsent(type, t -> new Heightmap(this, t)); }

    public void m_8113_(BlockPos pos) { postProcessing.add(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())); }

    public LevelHeightAccessor m_183618_() { return this; }

    public NoiseChunk m_223012_(Function<ChunkAccess, NoiseChunk> factory) {
        if (noiseChunk == null) noiseChunk = factory.apply(this);
        return noiseChunk;
    }

    public BlockState getBlockState(BlockPos pos) {
        int i = m_151564_(pos.m_123342_());
        return i < 0 || i >= sections.length ? Blocks.f_50016_.m_49966_() : sections[i].m_62982_(pos.m_123341_() & 15, pos.m_123342_() & 15, pos.m_123343_() & 15);
    }

    public BlockState m_8055_(BlockPos pos) { return getBlockState(pos); }
}
