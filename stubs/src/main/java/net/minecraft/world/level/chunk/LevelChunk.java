// Stands in for Minecraft (a loaded chunk of a level).
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk extends ChunkAccess {
    private final Level level;
    private boolean loaded;

    public LevelChunk(Level level, ChunkPos pos) {
        super(pos, level);
        this.level = level;
    }

    public Level getLevel() { return level; }

    public ChunkStatus m_6415_() { return ChunkStatus.f_62326_; }

    /**
     * Only writes the section and marks the chunk unsaved; Minecraft also updates heightmaps and
     * calls the old and new blocks' place and remove hooks.
     */
    public BlockState setBlockState(BlockPos pos, BlockState state, boolean moving) {
        int i = m_151564_(pos.m_123342_());
        if (i < 0 || i >= sections.length) return null;
        BlockState old = sections[i].m_62991_(pos.m_123341_() & 15, pos.m_123342_() & 15, pos.m_123343_() & 15, state, true);
        if (old == state) return null;
        unsaved = true;
        return old;
    }

    public void m_62913_(boolean loaded) { this.loaded = loaded; }

    public void m_187957_() {
        level.blockEntities().keySet().removeIf(p -> p.m_123341_() >> 4 == pos.f_45578_ && p.m_123343_() >> 4 == pos.f_45579_);
    }
}
