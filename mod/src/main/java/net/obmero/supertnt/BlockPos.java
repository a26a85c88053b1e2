package net.obmero.supertnt;

/**
 * Plain integer point for BigSphereCalculator; the no-argument form is the origin.
 */
public class BlockPos {
    /**
     * Immutable: the three coordinates are set only in the constructor.
     */
    public final int x, y, z;

    public BlockPos() {
        this(0, 0, 0);
    }

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
