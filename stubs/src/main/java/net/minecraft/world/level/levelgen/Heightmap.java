// Stands in for Minecraft (per-column height of the highest block of a kind).
package net.minecraft.world.level.levelgen;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG(s -> !s.isAir()),
        OCEAN_FLOOR_WG(s -> s.m_280296_());

        final Predicate<BlockState> counts;

        Types(Predicate<BlockState> counts) { this.counts = counts; }
    }

    private final Types type;
    private final int[] heights = new int[256];

    public Heightmap(ChunkAccess chunk, Types type) {
        this.type = type;
        Arrays.fill(heights, chunk.m_141937_());
    }

    /**
     * Only ever raises a column; Minecraft also scans down to lower it when the top counted block
     * is replaced by one that doesn't count.
     */
    public boolean m_64249_(int x, int y, int z, BlockState state) {
        int i = x + z * 16;
        if (y < heights[i] || !type.counts.test(state)) return false;
        heights[i] = y + 1;
        return true;
    }
}
