/*
 * Carves an explosion-shaped set of blocks by casting integer-direction rays from a centre point
 * and removing the non-Blocks.f_50016_ blocks they reach. initialize stores the centre, radii,
 * step and resistance settings, and must run before explode. explode picks a direction generator:
 * a symmetric octant walk when maxradiusx equals maxradiusy, otherwise a box scan of an
 * ellipsoidal shell, and both feed fireRay. fireRay records hit blocks as bits in the shared
 * blocks map, keyed by section, so a block crossed by several rays is recorded once. explode then
 * passes each marked position to world.m_7471_, counts it on entity.mbd, clears the map and calls
 * entity.m_146870_.
 */
package net.obmero.supertnt;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunkSection;

public class VeryFastRaycast {

    private Level world;
    private RaycastEntityEntity entity;
	/**
	 * Explosion centre; fireRay floors each coordinate to get the starting block of every ray.
	 */
	private double X;
	private double Y;
	private double Z;
	/**
	 * Radii in blocks; fireRay multiplies minradiusx and maxradiusx by 8 because ray distance is
	 * counted in eighths of a block.
	 */
	private int minradiusx;
	private int maxradiusx;
    private int minradiusy;
	private int maxradiusy;
    /**
     * Direction divisors: fireRay divides dx and dz by rayradiusx and dy by rayradiusy, so a
     * component equal to its divisor advances one block per 8 distance units.
     */
    private int rayradiusx;
    private int rayradiusy;
	/**
	 * Distance units added per ray iteration; with 8, an axis ray samples one point per block.
	 */
	private byte step;
	private double offset;
	private byte effect;
    private ServerPlayer player;
	private int dmgmultiplier;
    private int powermltp;
    /**
     * When positive, fireRay stops at the first block whose scaled resistance reaches this value
     * and ignores power.
     */
    private int specificres;

    /**
     * Fires the six axis-aligned rays of length x, one along each positive and negative axis.
     */
    void sixfold(int x) {
        fireRay(x, 0, 0);
        fireRay(-1*x, 0, 0);
        fireRay(0, x, 0);
        fireRay(0, -1*x, 0);
        fireRay(0, 0, x);
        fireRay(0, 0, -1*x);
    }

    /**
     * Fires every sign and axis placement of (x, y) with the third component zero: 12 rays, plus
     * 12 with x and y swapped unless they are equal, when the swapped set would repeat the first.
     */
    void twoaxisoffset(int x, int y) {
        fireRay(x, y, 0);
        fireRay(-1*x, y, 0);
        fireRay(x, -1*y, 0);
        fireRay(-1*x, -1*y, 0);
        fireRay(x, 0, y);
        fireRay(-1*x, 0, y);
        fireRay(x, 0, -1*y);
        fireRay(-1*x, 0, -1*y);
        fireRay(0, x, y);
        fireRay(0, -1*x, y);
        fireRay(0, x, -1*y);
        fireRay(0, -1*x, -1*y);

        if(x != y) {
            fireRay(y, x, 0);
            fireRay(y, -1*x, 0);
            fireRay(-1*y, x, 0);
            fireRay(-1*y, -1*x, 0);
            fireRay(y, 0, x);
            fireRay(y, 0, -1*x);
            fireRay(-1*y, 0, x);
            fireRay(-1*y, 0, -1*x);
            fireRay(0, y, x);
            fireRay(0, y, -1*x);
            fireRay(0, -1*y, x);
            fireRay(0, -1*y, -1*x);
        }
    }

    /**
     * Fires rays with x as one component and y as the other two, over all signs: 8 rays with x on
     * the X axis, and when x differs from y another 16 with x on the Y and then the Z axis.
     */
    void threeaxisdiagonaloffset(int x, int y) {
        fireRay(x, y, y);
        fireRay(-1*x, y, y);
        fireRay(x, y, -1*y);
        fireRay(-1*x, y, -1*y);
        fireRay(x, -1*y, y);
        fireRay(-1*x, -1*y, y);
        fireRay(x, -1*y, -1*y);
        fireRay(-1*x, -1*y, -1*y);

        if(x != y) {
            fireRay(y, x, y);
            fireRay(y, -1*x, y);
            fireRay(y, x, -1*y);
            fireRay(y, -1*x, -1*y);
            fireRay(-1*y, x, y);
            fireRay(-1*y, -1*x, y);
            fireRay(-1*y, x, -1*y);
            fireRay(-1*y, -1*x, -1*y);
            fireRay(y, y, x);
            fireRay(y, y, -1*x);
            fireRay(y, -1*y, -1*x);
            fireRay(y, -1*y, x);
            fireRay(-1*y, y, -1*x);
            fireRay(-1*y, y, x);
            fireRay(-1*y, -1*y, -1*x);
            fireRay(-1*y, -1*y, x);
        }
    }

    /**
     * Fires the 8 sign combinations of three permutations of (x, y, z), and of the other three
     * permutations only when x differs from z, giving 24 or 48 rays.
     */
    void threeaxisoffset(int x, int y, int z) {
        fireRay(x, y, z);
        fireRay(x, y, -1*z);
        fireRay(x, -1*y, z);
        fireRay(x, -1*y, -1*z);
        fireRay(-1*x, y, z);
        fireRay(-1*x, y, -1*z);
        fireRay(-1*x, -1*y, z);
        fireRay(-1*x, -1*y, -1*z);

        fireRay(y, x, z);
        fireRay(y, x, -1*z);
        fireRay(y, -1*x, z);
        fireRay(y, -1*x, -1*z);
        fireRay(-1*y, x, z);
        fireRay(-1*y, x, -1*z);
        fireRay(-1*y, -1*x, z);
        fireRay(-1*y, -1*x, -1*z);

        fireRay(x, z, y);
        fireRay(x, z, -1*y);
        fireRay(x, -1*z, y);
        fireRay(x, -1*z, -1*y);
        fireRay(-1*x, z, y);
        fireRay(-1*x, z, -1*y);
        fireRay(-1*x, -1*z, y);
        fireRay(-1*x, -1*z, -1*y);

        if(x != z) {
            fireRay(y, z, x);
            fireRay(y, z, -1*x);
            fireRay(y, -1*z, x);
            fireRay(y, -1*z, -1*x);
            fireRay(-1*y, z, x);
            fireRay(-1*y, z, -1*x);
            fireRay(-1*y, -1*z, x);
            fireRay(-1*y, -1*z, -1*x);

            fireRay(z, x, y);
            fireRay(z, x, -1*y);
            fireRay(z, -1*x, y);
            fireRay(z, -1*x, -1*y);
            fireRay(-1*z, x, y);
            fireRay(-1*z, x, -1*y);
            fireRay(-1*z, -1*x, y);
            fireRay(-1*z, -1*x, -1*y);

            fireRay(z, y, x);
            fireRay(z, y, -1*x);
            fireRay(z, -1*y, x);
            fireRay(z, -1*y, -1*x);
            fireRay(-1*z, y, x);
            fireRay(-1*z, y, -1*x);
            fireRay(-1*z, -1*y, x);
            fireRay(-1*z, -1*y, -1*x);
        }
    }

    /**
     * Finds the chunk from the section's X and Z, picks the section by the index m_151566_ gives
     * for its Y, and reads m_63019_ at the local position; the & 15 masks give 0..15 even for
     * negative coordinates, e.g. -1 & 15 = 15.
     */
    private static BlockState getBlockFast(ServerLevel level, BlockPos pos) {
        SectionPos sectionPos = SectionPos.m_123199_(pos);
        LevelChunkSection section = level.m_6325_(sectionPos.m_123170_(), sectionPos.m_123222_()).m_183278_(level.m_151566_(sectionPos.m_123206_()));
        byte x = (byte)(pos.m_123341_() & 15);
        byte y = (byte)(pos.m_123342_() & 15);
        byte z = (byte)(pos.m_123343_() & 15);
        return section.m_63019_().m_63087_(x, y, z);
    }

    /**
     * Marked blocks per section, as bit x*256 + y*16 + z of the local position; fireRay sets bits
     * and explode reads and clears them, so repeated hits on a block add nothing.
     */
    private HashMap<SectionPos, BitSet> blocks = new HashMap<>();

    /**
     * Copies the settings into fields that explode and fireRay read, so it must be called first;
     * dmgmltp is stored as dmgmultiplier.
     */
    public void initialize(Level world, RaycastEntityEntity entity, double x, double y, double z, int specificres, int minradiusx, int maxradiusx, int minradiusy, int maxradiusy, int rayradiusx, int rayradiusy, byte step,  byte effect, int powermltp, int dmgmltp) {
        this.world = world;
        this.entity = entity;
        this.X = x;
        this.Y = y;
        this.Z = z;
        this.minradiusx = minradiusx;
        this.maxradiusx = maxradiusx;
        this.minradiusy = minradiusy;
        this.maxradiusy = maxradiusy;
        this.rayradiusx = rayradiusx;
        this.rayradiusy = rayradiusy;
        this.offset = offset;
        this.step = step;
        this.effect = effect;
        this.player = player;
        this.powermltp = powermltp;
        this.dmgmultiplier = dmgmltp;
        this.specificres = specificres;
    }
    
    /**
     * Generates every ray, then applies all marked blocks, timing the whole run with
     * System.nanoTime.
     */
    public void explode() {
        long startTime = System.nanoTime();
        if (this.maxradiusx == this.maxradiusy) {//if region is a sphere
            calcRaysAndExplodeSphere();
        } else calcRaysAndExplodeEllipsoid();
        // Removes the blocks the rays marked, each once, then forgets them for the next explosion.
        for (SectionPos secpos : blocks.keySet()) {
            BitSet bits = blocks.get(secpos);
            for (int i = bits.nextSetBit(0); i >= 0; i = bits.nextSetBit(i + 1)) {
                // Decodes the bit index: i >> 8 is local x, (i >> 4) & 15 local y, i & 15 local z,
                // each added to the section coordinate times 16; e.g. i = 291 in section (2, 0,
                // -1) gives block (33, 2, -13).
                world.m_7471_(new BlockPos(secpos.m_123170_()*16 + (i >> 8), secpos.m_123206_()*16 + ((i >> 4) & 15), secpos.m_123222_()*16 + (i & 15)), false);
                entity.mbd += 1;
            }
        }
        blocks.clear();
        long estimatedTime = System.nanoTime() - startTime;
        // Durations are integer-divided, so the minutes figure reads 0 below one minute; the rate
        // multiplies by 1e9 before dividing to keep precision.
        System.out.println("Explosion done! " + entity.mbd + " blocks have been destroyed in " + (estimatedTime/1000000) + "ms, " + (estimatedTime/1000000000) + "s, or " + (estimatedTime/60000000000L) + "min, averaging " + (1000000000L*entity.mbd/estimatedTime) + " blocks per second.");
        entity.m_146870_();
    }

    /**
     * Walks one octant of a sphere of radius rayradiusx, keeping integer points just inside its
     * surface, and relies on the symmetric fire helpers to cover the other octants.
     */
    private void calcRaysAndExplodeSphere() {
        ServerLevel serverWorld = (ServerLevel) world;
        int rad = this.rayradiusx;
        int x = rad-1;
        int z = 1; int y = 0;
        int radsq = rad*rad;
        int distsq;
        int distsq2;
        int distsq3;

        sixfold(x);// X,Y,Z axes
        // Steps z up while x stays just inside x*x + z*z <= rad*rad, stopping at the x = z
        // diagonal that the helper's swapped rays mirror. Example rad = 10: at x = 9, z = 4, 97
        // fires (9, 4); z = 5 would give 106 and x = 8 gives 80, so (8, 4) fires too.
        while(x > z) {// two-axis offsets
            distsq = x*x + z*z;
            distsq2 = ((x - 1)*(x - 1)) + z*z;
            distsq3 = x*x + ((z + 1)*(z + 1));

            if(distsq <= radsq) {
                twoaxisoffset(x, z);
            }
            if(distsq3 > radsq && distsq2 <= radsq) {// if z increment leaves sphere and x decrement is pulled within, use both
                x--;
                twoaxisoffset(x, z);
            }
            z++;
        }
        x = rad-1;
        z = 1; y = 1;
        // Same walk on the plane where y equals z, so the distance is x*x + 2*z*z; here x drops
        // instead of z rising whenever x - 1 would still lie outside the sphere.
        while(x > z) {// three-axis diagonal offsets
            distsq = x*x + 2*z*z;
            distsq2 = ((x - 1)*(x - 1)) + 2*z*z;
            distsq3 = x*x + 2*(z + 1)*(z + 1);

            if(distsq <= radsq) {
                threeaxisdiagonaloffset(x, z);
            }
            if(distsq3 > radsq && distsq2 <= radsq) {// if z increment leaves sphere and x decrement is pulled within, use both
                x--;
                threeaxisdiagonaloffset(x, z);
            }

            if(distsq2 > radsq) x--;
            else z++;
        }

        // For each y, walks points with z above y; x is reset for each walk, while the loop test
        // compares y with the x left by the previous walk.
        for(y = 1; y < x; y++) {
            x = rad-1;
            z = y + 1;
            while(x > z) {// same stepping as above, with x*x+y*y+z*z compared to rad^2
                distsq = x*x + y*y + z*z;
                distsq2 = ((x - 1)*(x - 1)) + y*y + z*z;
                distsq3 = x*x + y*y + ((z + 1)*(z + 1));

                if(distsq <= radsq) {
                    threeaxisoffset(x, y, z);
                }
                if(distsq3 > radsq && distsq2 <= radsq) {// if z increment leaves sphere and x decrement is pulled within, use both
                    x--;
                    threeaxisoffset(x, y, z);
                }

                if(distsq2 > radsq) x--;
                else z++;
            }
        }
    }

    /**
     * Scans the bounding box and fires at each point of a shell about two blocks thick: j*j is
     * scaled by maxradiusx squared over maxradiusy squared, multiplied before the integer
     * division. Example maxradiusx = 10, maxradiusy = 5: (0, 5, 0) scores 100, inside [81, 121),
     * so it fires.
     */
    private void calcRaysAndExplodeEllipsoid() {
        ServerLevel serverWorld = (ServerLevel) world;
        int distancesquared;

        for(int i = -1 * this.maxradiusx; i < this.maxradiusx + 1; i++) {
            for(int j = -1 * this.maxradiusy; j < this.maxradiusy + 1; j++) {
                for(int k = -1 * this.maxradiusx; k < this.maxradiusx + 1; k++) {
                    distancesquared = i * i + j * j * this.maxradiusx * this.maxradiusx / (this.maxradiusy * this.maxradiusy) + k * k;
                    if(distancesquared < (this.maxradiusx + 1) * (this.maxradiusx + 1) && distancesquared >= (this.maxradiusx - 1) * (this.maxradiusx - 1)) fireRay(i, j, k);
                }
            }
        }
    }

    /**
     * Marches from the floored centre in steps of step eighths, marking blocks until the ray ends
     * by chance, height, distance or resistance.
     */
    public void fireRay(int dx, int dy, int dz) {
        ServerLevel serverWorld = (ServerLevel) world;
        int xx = (int)Math.floor(this.X);
        int yy = (int)Math.floor(this.Y);
        int zz = (int)Math.floor(this.Z);
        int maxdistance = 8 * this.maxradiusx;
        int mindistance = 8 * this.minradiusx;
        int realx = 0;
        int realy = 0;
        int realz = 0;
        // Chance out of 10000 per step that the ray ends once past mindistance; e.g. maxradiusx 10
        // and minradiusx 5 give 80000/41 + 1 = 1952, about 19.5%. The + 1 in the divisor keeps it
        // nonzero when both radii match.
        int percentremoval = 80000/(maxdistance-mindistance + 1) + 1;
        int distance = 0;
        int blockResistance = 0;
        List<BlockPos> missed = new ArrayList<>();
        short shortpos = 0;
        // Ray budget: loses 1 each step and, outside specificres mode, the scaled resistance of
        // each marked block.
        int power = 20*this.maxradiusx;
        Random rng = new Random();

        for(distance = 0; distance <= maxdistance; distance += step) {
            int random = rng.nextInt(10000);
            if(distance > mindistance && random < percentremoval) break;
            realy = yy + distance * dy / 8 / this.rayradiusy;
            // Checked before any block read, so getBlockFast only sees heights from m_141937_
            // inclusive up to m_151558_ exclusive.
            if(realy >= this.world.m_151558_() || realy < this.world.m_141937_()) break;
            // Integer division truncates toward zero, so small offsets stay on the centre; e.g.
            // distance 8, dx 5, rayradiusx 10 gives 40/8/10 = 0.
            realx = xx + distance * dx / 8 / this.rayradiusx;
            realz = zz + distance * dz / 8 / this.rayradiusx;
            BlockPos pos = new BlockPos(realx, realy, realz);

            if (getBlockFast(serverWorld, pos).m_60734_() != Blocks.f_50016_){
                // Resistance is the m_7325_ value times 10, truncated to an int, and is compared
                // with specificres or power.
                blockResistance = (int)(getBlockFast(serverWorld, pos).m_60734_().m_7325_() * 10.0F);
                if(this.specificres > 0) {
                    if(blockResistance >= specificres) return;// stop at blocks at least as resistant as specificres
                    SectionPos secpos= SectionPos.m_123199_(pos);
                    blocks.putIfAbsent(secpos, new BitSet(4096));
                    shortpos = (short) ((realx&15)*256 + (realy&15)*16 + (realz&15));// index of the block inside its 16x16x16 section
                    blocks.get(secpos).set(shortpos);
                }
                else {
                    if(power < blockResistance) return;// stop when power below resistance
                    SectionPos secpos= SectionPos.m_123199_(pos);
                    blocks.putIfAbsent(secpos, new BitSet(4096));
                    shortpos = (short) ((realx&15)*256 + (realy&15)*16 + (realz&15));// index of the block inside its 16x16x16 section
                    blocks.get(secpos).set(shortpos);
                    power -= blockResistance;// reduces power by resultant block resistance
                }
            }
            // Applied on every step, including Blocks.f_50016_ blocks, so power falls with
            // distance as well as with blocks.
            power--;
		}
    }
}
