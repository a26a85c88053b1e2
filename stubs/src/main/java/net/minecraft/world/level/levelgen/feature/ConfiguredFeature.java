// Stands in for Minecraft (a feature with its settings; here a plain tree of a log and a leaves block).
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ConfiguredFeature<FC, F> {
    private final Block log, leaves;

    public ConfiguredFeature(Block log, Block leaves) {
        this.log = log;
        this.leaves = leaves;
    }

    /** A trunk of 4-6 logs under a crown of leaves; nothing if the trunk's space is not free. */
    public boolean m_224953_(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos pos) {
        // Always this fixed tree, whatever FC and F; Minecraft hands placement to the feature and
        // its config.
        int h = 4 + random.m_188503_(3);
        for (int i = 0; i <= h; i++) if (!level.m_8055_(pos.offset(0, i, 0)).isAir()) return false;
        for (int dy = h - 3; dy <= h; dy++) {
            int r = dy >= h - 1 ? 1 : 2;
            for (int dx = -r; dx <= r; dx++)
                for (int dz = -r; dz <= r; dz++) {
                    if (Math.abs(dx) == r && Math.abs(dz) == r && (dy == h || random.m_188503_(2) == 0)) continue;
                    BlockPos p = pos.offset(dx, dy, dz);
                    if (level.m_8055_(p).isAir()) level.m_7731_(p, leaves.m_49966_(), 2);
                }
        }
        for (int i = 0; i < h; i++) level.m_7731_(pos.offset(0, i, 0), log.m_49966_(), 2);
        return true;
    }
}
