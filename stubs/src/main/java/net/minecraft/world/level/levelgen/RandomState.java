// Stands in for Minecraft (seeded noise for a generator).
package net.minecraft.world.level.levelgen;

public class RandomState {
    private final long seed;

    public RandomState(long seed) { this.seed = seed; }

    /** Surface offset in -8..8 at a corner of the 16-block grid. */
    public int offset(int gridX, int gridZ) {
        long h = seed + gridX * 0x9E3779B97F4A7C15L + gridZ * 0xC2B2AE3D27D4EB4FL;
        h = (h ^ h >>> 33) * 0xFF51AFD7ED558CCDL;
        h ^= h >>> 33;
        return (int)Math.floorMod(h, 17L) - 8;
    }
}
