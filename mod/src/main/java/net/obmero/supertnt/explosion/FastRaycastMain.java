/*
 * Carves or fills a region around a centre point by casting many straight rays out from the block
 * that holds that point. explode picks the mode from the stored block state. The default state of
 * Blocks.f_50016_ sends rays along integer directions traced on a sphere of radius maxradiusx. Any
 * other state sends rays toward every integer point on a shell of radius rayradius. Each direction
 * reaches fireRay, which walks the ray in steps and either writes the stored state into each block
 * or removes blocks until the ray's power runs out or it randomly stops.
 */
package net.obmero.supertnt.explosion;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;

public class FastRaycastMain {

    private final Level world;
    private final double X;
    private final double Y;
    private final double Z;
    /**
     * Both radii are in blocks; fireRay multiplies each by eight to get distances in its own
     * units, where eight units cover about one direction length divided by rayradius.
     */
    private final int minradiusx;
    private final int maxradiusx;
    /**
     * Every ray offset is divided by rayradius, so it must not be zero or the integer division
     * throws.
     */
    private final int rayradius;
    /**
     * Added to the ray distance on each pass; with zero the distance never grows and only a break
     * ends fireRay.
     */
    private final byte step;
    /**
     * Compared by identity with the default state of Blocks.f_50016_ to choose between removing
     * and writing.
     */
    private final BlockState block;

    /**
     * Writes the default state of Blocks.f_50016_ straight into the section's container, then
     * calls m_7174_ between the m_6180_ and m_7238_ pair labelled queueCheckLight, and finally
     * passes pos to m_8450_.
     */
    private static void breakBlockFast(ServerLevel world, BlockPos pos) {
        SectionPos sectionPos = SectionPos.m_123199_(pos);
        LevelChunk chunk = world.m_6325_(sectionPos.m_123170_(), sectionPos.m_123222_());
        LevelChunkSection chunkSection = chunk.m_183278_(world.m_151566_(sectionPos.m_123206_()));
        chunk.m_8092_(true);
        // Masking with 15 keeps the coordinate within its section in the range 0 to 15, even for
        // negative values: -1 & 15 is 15.
        byte x = (byte) (pos.m_123341_() & 15);
        byte y = (byte) (pos.m_123342_() & 15);
        byte z = (byte) (pos.m_123343_() & 15);
        chunkSection.m_63019_().m_156470_(x, y, z, Blocks.f_50016_.m_49966_());
        world.m_46473_().m_6180_("queueCheckLight");
        world.m_7726_().m_7827_().m_7174_(pos);
        world.m_46473_().m_7238_();
        world.m_7726_().m_8450_(pos);
    }

    /**
     * Reads the state from the section's container by the same chunk, section and local-coordinate
     * lookup that breakBlockFast uses for its write.
     */
    private static BlockState getBlockFast(ServerLevel serverWorld, BlockPos pos) {
        SectionPos sectionPos = SectionPos.m_123199_(pos);
        LevelChunk chunk = serverWorld.m_6325_(sectionPos.m_123170_(), sectionPos.m_123222_());
        LevelChunkSection chunkSection = chunk.m_183278_(serverWorld.m_151566_(sectionPos.m_123206_()));
        byte x = (byte) (pos.m_123341_() & 15);
        byte y = (byte) (pos.m_123342_() & 15);
        byte z = (byte) (pos.m_123343_() & 15);
        return chunkSection.m_63019_().m_63087_(x, y, z);
    }
    /**
     * Same steps as breakBlockFast but writes the given state instead of the default state of
     * Blocks.f_50016_.
     */
    private static void replaceBlockFast(ServerLevel world, BlockPos pos, BlockState state) {
        SectionPos cSectionPos = SectionPos.m_123199_(pos);
        LevelChunk levelChunk = world.m_6325_(cSectionPos.m_123170_(), cSectionPos.m_123222_());
        LevelChunkSection levelChunkSection = levelChunk.m_183278_(world.m_151566_(cSectionPos.m_123206_()));
        levelChunk.m_8092_(true);
        byte x = (byte) (pos.m_123341_() & 15);
        byte y = (byte) (pos.m_123342_() & 15);
        byte z = (byte) (pos.m_123343_() & 15);
        levelChunkSection.m_63019_().m_156470_(x, y, z, state);
        world.m_46473_().m_6180_("queueCheckLight");
        world.m_7726_().m_7827_().m_7174_(pos);
        world.m_46473_().m_7238_();
        world.m_7726_().m_8450_(pos);
    }

    /**
     * Fires the six directions along the axes, each of length x.
     */
    void sixfold(int x) {
        this.fireRay(x, 0, 0);
        this.fireRay(-1 * x, 0, 0);
        this.fireRay(0, x, 0);
        this.fireRay(0, -1 * x, 0);
        this.fireRay(0, 0, x);
        this.fireRay(0, 0, -1 * x);
    }

    /**
     * Places the pair (x, y) on two of the three axes with every sign, keeping the third component
     * zero.
     */
    void twoaxisoffset(int x, int y) {
        this.fireRay(x, y, 0);
        this.fireRay(-1 * x, y, 0);
        this.fireRay(x, -1 * y, 0);
        this.fireRay(-1 * x, -1 * y, 0);
        this.fireRay(x, 0, y);
        this.fireRay(-1 * x, 0, y);
        this.fireRay(x, 0, -1 * y);
        this.fireRay(-1 * x, 0, -1 * y);
        this.fireRay(0, x, y);
        this.fireRay(0, -1 * x, y);
        this.fireRay(0, x, -1 * y);
        this.fireRay(0, -1 * x, -1 * y);
        // With x equal to y the swapped placements would repeat the first twelve, so they are
        // skipped; otherwise twenty-four rays fire.
        if (x != y) {
            this.fireRay(y, x, 0);
            this.fireRay(y, -1 * x, 0);
            this.fireRay(-1 * y, x, 0);
            this.fireRay(-1 * y, -1 * x, 0);
            this.fireRay(y, 0, x);
            this.fireRay(y, 0, -1 * x);
            this.fireRay(-1 * y, 0, x);
            this.fireRay(-1 * y, 0, -1 * x);
            this.fireRay(0, y, x);
            this.fireRay(0, y, -1 * x);
            this.fireRay(0, -1 * y, x);
            this.fireRay(0, -1 * y, -1 * x);
        }
    }

    /**
     * Puts x on one axis and y on the other two, with every sign.
     */
    void threeaxisdiagonaloffset(int x, int y) {
        this.fireRay(x, y, y);
        this.fireRay(-1 * x, y, y);
        this.fireRay(x, y, -1 * y);
        this.fireRay(-1 * x, y, -1 * y);
        this.fireRay(x, -1 * y, y);
        this.fireRay(-1 * x, -1 * y, y);
        this.fireRay(x, -1 * y, -1 * y);
        this.fireRay(-1 * x, -1 * y, -1 * y);
        // With x equal to y all three components match and the extra sixteen would repeat the
        // first eight.
        if (x != y) {
            this.fireRay(y, x, y);
            this.fireRay(y, -1 * x, y);
            this.fireRay(y, x, -1 * y);
            this.fireRay(y, -1 * x, -1 * y);
            this.fireRay(-1 * y, x, y);
            this.fireRay(-1 * y, -1 * x, y);
            this.fireRay(-1 * y, x, -1 * y);
            this.fireRay(-1 * y, -1 * x, -1 * y);
            this.fireRay(y, y, x);
            this.fireRay(y, y, -1 * x);
            this.fireRay(y, -1 * y, -1 * x);
            this.fireRay(y, -1 * y, x);
            this.fireRay(-1 * y, y, -1 * x);
            this.fireRay(-1 * y, y, x);
            this.fireRay(-1 * y, -1 * y, -1 * x);
            this.fireRay(-1 * y, -1 * y, x);
        }
    }

    void threeaxisoffset(int x, int y, int z) {
        this.fireRay(x, y, z);
        this.fireRay(x, y, -z);
        this.fireRay(x, -y, z);
        this.fireRay(x, -y, -z);
        this.fireRay(-x, y, z);
        this.fireRay(-x, y, -z);
        this.fireRay(-x, -y, z);
        this.fireRay(-x, -y, -z);
        this.fireRay(y, x, z);
        this.fireRay(y, x, -z);
        this.fireRay(y, -x, z);
        this.fireRay(y, -x, -z);
        this.fireRay(-y, x, z);
        this.fireRay(-y, x, -z);
        this.fireRay(-y, -x, z);
        this.fireRay(-y, -x, -z);
        this.fireRay(x, z, y);
        this.fireRay(x, z, -y);
        this.fireRay(x, -z, y);
        this.fireRay(x, -z, -y);
        this.fireRay(-x, z, y);
        this.fireRay(-x, z, -y);
        this.fireRay(-x, -z, y);
        this.fireRay(-x, -z, -y);
        // Here z is greater than y and x is at least z. When x equals z the last 24 repeat the
        // first 24, so they are skipped.
        if (x != z) {
            this.fireRay(y, z, x);
            this.fireRay(y, z, -x);
            this.fireRay(y, -z, x);
            this.fireRay(y, -z, -x);
            this.fireRay(-y, z, x);
            this.fireRay(-y, z, -x);
            this.fireRay(-y, -z, x);
            this.fireRay(-y, -z, -x);
            this.fireRay(z, x, y);
            this.fireRay(z, x, -y);
            this.fireRay(z, -x, y);
            this.fireRay(z, -x, -y);
            this.fireRay(-z, x, y);
            this.fireRay(-z, x, -y);
            this.fireRay(-z, -x, y);
            this.fireRay(-z, -x, -y);
            this.fireRay(z, y, x);
            this.fireRay(z, y, -x);
            this.fireRay(z, -y, x);
            this.fireRay(z, -y, -x);
            this.fireRay(-z, y, x);
            this.fireRay(-z, y, -x);
            this.fireRay(-z, -y, x);
            this.fireRay(-z, -y, -x);
        }
    }

    public FastRaycastMain(Level world, double x, double y, double z, int minradiusx, int maxradiusx, int rayradius, byte step, BlockState state) {
        this.world = world;
        this.X = x;
        this.Y = y;
        this.Z = z;
        this.minradiusx = minradiusx;
        this.maxradiusx = maxradiusx;
        this.rayradius = rayradius;
        this.step = step;
        this.block = state;
    }

    public void explode() {
        // The default state of Blocks.f_50016_ selects the breaking sphere. Any other state is
        // written along rays aimed at a shell of rayradius.
        if (block == Blocks.f_50016_.m_49966_()) {
            calcRaysAndExplodeSphere();
        } else {
            calcRaysAndExplodeEllipsoid();
        }
    }

    /**
     * Fires directions in one octant where x is the largest component and copies each by symmetry,
     * tracing integer points near the surface of a sphere of radius maxradiusx.
     */
    private void calcRaysAndExplodeSphere() {
        ///x will be the largest axis
        int rad = maxradiusx;
        int x = rad - 1;
        int y = 0;
        int z = 1;
        int radsq = rad * rad;

        sixfold(x);

        //draw the rest of the octants
        while (x > z) {
            //main octant
            int distsq = x * x + z * z;
            int distsq2 = (x - 1) * (x - 1) + z * z;
            int distsq3 = x * x + (z + 1) * (z + 1);

            if (distsq <= radsq) {
                twoaxisoffset(x, z);
            }
            // When the next z would leave the sphere but a smaller x still fits, the point one
            // step inward is fired as well, so the traced edge has no gaps.
            if (distsq3 > radsq && distsq2 <= radsq) {
                x--;
                twoaxisoffset(x, z);
            }
            z++;

        }

        //take care of the diagonals
        x = rad - 1;
        z = 1;
        while (x > z) {
            //main octant
            int distsq = x * x + 2 * z * z;
            int distsq2 = (x - 1) * (x - 1) + 2 * z * z;
            int distsq3 = x * x + 2 * (z + 1) * (z + 1);

            if (distsq <= radsq) {
                threeaxisdiagonaloffset(x, z);
            }
            if (distsq3 > radsq && distsq2 <= radsq) {
                x--;
                threeaxisdiagonaloffset(x, z);
            }

            //Update RadIters
            if (distsq2 > radsq) {
                x--;
            } else {
                z++;
            }
        }

        // Covers directions with three distinct nonzero components, y < z < x. The condition y < x
        // reads the x that the previous inner loop left, not rad - 1.
        for (y = 1; y < x; y++) {
            x = rad - 1;
            z = y + 1;
            while (x > z) {
                //main octant
                int distsq = x * x + y * y + z * z;
                int distsq2 = (x - 1) * (x - 1) + y * y + z * z;
                int distsq3 = x * x + y * y + (z + 1) * (z + 1);

                if (distsq <= radsq) {
                    threeaxisoffset(x, y, z);
                }
                if (distsq3 > radsq && distsq2 <= radsq) {
                    x--;
                    threeaxisoffset(x, y, z);
                }
                //Update RadIters
                if (distsq2 > radsq) {
                    x--;
                } else {
                    z++;
                }

            }

        }
    }

    private void calcRaysAndExplodeEllipsoid() {
        // Loops use long so the squares cannot overflow int for a large rayradius.
        for (long i = -1 * rayradius; i < rayradius + 1; i++) {
            for (long j = -1 * rayradius; j < rayradius + 1; j++) {
                for (long k = -1 * rayradius; k < rayradius + 1; k++) {
                    long distancesquared = i * i + j * j + k * k;
                    // Keeps points whose squared distance lies in [(r-1)^2, (r+1)^2). With
                    // rayradius 2 these are squared distances 1 to 8, so the centre and the far
                    // corners at 12 are left out.
                    if (distancesquared < (rayradius + 1L) * (rayradius + 1L) && distancesquared >= (rayradius - 1L) * (rayradius - 1L)) {
                        this.fireRay(((int) i), ((int) j), ((int) k));
                    }
                }
            }
        }
    }

    public void fireRay(int dx, int dy, int dz) {
        ServerLevel serverWorld = (ServerLevel) this.world;

        // Math.floor rounds down, so a centre of -2.5 becomes -3, the block it lies in.
        int x = (int) Math.floor(X);
        int y = (int) Math.floor(Y);
        int z = (int) Math.floor(Z);

        // Distances count in eighths of a direction step, so maxradiusx 10 gives a ray length of
        // 80.
        int maxdistance = 8 * this.maxradiusx;
        int mindistance = 8 * this.minradiusx;
        // Per-pass stop chance out of 10000. With maxradiusx 10 and minradiusx 5 it is 80000 / 41
        // + 1 = 1952, about 19.5 percent on each pass past distance 40.
        int percentremoval = 80000 / (maxdistance - mindistance + 1) + 1;

        int distance = 0;
        // Each pass costs one power, and each removed block costs its resistance on top.
        int power = 20 * this.maxradiusx;
        Random rng = new Random();
        while (distance <= maxdistance) {
            int random = rng.nextInt(10000);
            // past the minimum distance the ray may randomly stop
            if (distance > mindistance && random < percentremoval) {
                break;
            }
            // Integer division truncates toward zero. With dy -3, distance 8 and rayradius 10: -24
            // / 8 is -3, then -3 / 10 is 0, so the ray stays on the centre row.
            int realy = y + (distance * dy) / 8 / rayradius;
            // Stops before touching any position outside the range from m_141937_ up to, but not
            // including, m_151558_.
            if (realy >= world.m_151558_() || realy < world.m_141937_()) {
                break;
            }
            int realx = x + (distance * dx) / 8 / rayradius;
            int realz = z + (distance * dz) / 8 / rayradius;

            BlockPos pos = new BlockPos(realx, realy, realz);

            // Write mode places the stored state at every position the ray reaches, passing flag 3
            // to m_7731_.
            if (block != Blocks.f_50016_.m_49966_()) {
                this.world.m_7731_(pos, this.block, 3);
            } else {
                if (getBlockFast(serverWorld, pos).m_60734_() != Blocks.f_50016_) {
                    // Resistance is the value m_7325_ returns, times ten and truncated. A value of
                    // 3.0 costs 30, so a ray starting with power 200 stops at the first block that
                    // costs more than its remaining power.
                    int blockResistance = (int) (getBlockFast(serverWorld, pos).m_60734_().m_7325_() * 10f);
                    if (power < blockResistance) {
                        break;
                    }
                    breakBlockFast(serverWorld, pos);
                    power -= blockResistance;
                }
            }
            distance += step;
            power--;
        }
    }

}
