// Stands in for Minecraft (noise of one chunk, sampled at cell corners and interpolated inside cells).
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class NoiseChunk {
    private final RandomState random;
    private final int seaLevel, cellWidth, cellHeight, minCellY, baseX, baseZ;
    /**
     * The aquifer never places fluid and never asks for fluid ticks; Minecraft's aquifers fill
     * cave and ocean space with water or lava.
     */
    private final Aquifer aquifer = () -> false;
    private double[][] slice0, slice1;
    private final double[] corners = new double[8];
    private double fx, fy, fz;
    private boolean interpolating;

    public NoiseChunk(NoiseSettings settings, ChunkPos pos, RandomState random, int seaLevel) {
        this.random = random;
        this.seaLevel = seaLevel;
        this.cellWidth = settings.cellWidth();
        this.cellHeight = settings.m_189212_();
        this.minCellY = Math.floorDiv(settings.f_158688_(), cellHeight);
        this.baseX = pos.m_45604_();
        this.baseZ = pos.m_45605_();
        int cellsY = Math.floorDiv(settings.f_64508_(), cellHeight);
        slice0 = new double[16 / cellWidth + 1][cellsY + 1];
        slice1 = new double[16 / cellWidth + 1][cellsY + 1];
    }

    private static double lerp(double t, double a, double b) { return a + t * (b - a); }

    /** Surface height bilinear between 16-block grid corners minus y: positive is solid. */
    public double density(int x, int y, int z) {
        int gx = x >> 4, gz = z >> 4;
        double tx = (x & 15) / 16.0;
        double h = lerp((z & 15) / 16.0, lerp(tx, random.offset(gx, gz), random.offset(gx + 1, gz)), lerp(tx, random.offset(gx, gz + 1), random.offset(gx + 1, gz + 1)));
        return seaLevel + h - y;
    }

    /** Null (the settings' default block) where solid, else air. */
    public BlockState stateAt(double density) { return density > 0 ? null : Blocks.f_50016_.m_49966_(); }

    private void fillSlice(double[][] slice, int cellX) {
        for (int z = 0; z < slice.length; z++)
            for (int y = 0; y < slice[z].length; y++) slice[z][y] = density(baseX + cellX * cellWidth, (minCellY + y) * cellHeight, baseZ + z * cellWidth);
    }

    public Aquifer m_188817_() { return aquifer; }

    public void m_188791_() {
        interpolating = true;
        fillSlice(slice0, 0);
    }

    public int m_224362_() { return cellWidth; }

    public int m_224363_() { return cellHeight; }

    public void m_188749_(int cellX) { fillSlice(slice1, cellX + 1); }

    public void m_188810_(int cellY, int cellZ) {
        for (int i = 0; i < 8; i++) corners[i] = ((i & 1) == 0 ? slice0 : slice1)[cellZ + (i >> 2 & 1)][cellY + (i >> 1 & 1)];
    }

    public void m_209191_(int y, double fraction) { fy = fraction; }

    public void m_209230_(int x, double fraction) { fx = fraction; }

    public void m_209241_(int z, double fraction) { fz = fraction; }

    public BlockState m_209247_() {
        if (!interpolating) throw new IllegalStateException("Not interpolating");
        double[] c = corners;
        return stateAt(lerp(fz, lerp(fy, lerp(fx, c[0], c[1]), lerp(fx, c[2], c[3])), lerp(fy, lerp(fx, c[4], c[5]), lerp(fx, c[6], c[7]))));
    }

    public void m_188804_() {
        double[][] s = slice0;
        slice0 = slice1;
        slice1 = s;
    }

    public void m_209248_() { interpolating = false; }
}
