/*
 * explode hurts living entities first when dmgmltp is positive, then walks each chunk column in
 * the shape's x/z span. Columns ShapeCalculator rules out are skipped, loaded ones go to
 * OnChunkLoadEvents.checkChunkShape, and the keys of unloaded ones gather in one OnLoadShape,
 * which is queued per dimension only if it holds any. ClearShapePack goes out last. Of the public
 * static helpers, clearSectionWhole clears a section by a palette check or a raw fill, and
 * clearSectionEdge tests each cell against the shape and can update light arrays.
 */
package net.obmero.supertnt.explosion;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import javax.annotation.Nullable;

import net.obmero.supertnt.SuperTNTPacketHandler;
import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.obmero.supertnt.init.SuperTntModBlocks;
import net.obmero.supertnt.network.ClearShapePack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.SimpleBitStorage;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.DataLayer;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.Palette;
import net.minecraft.world.level.chunk.PalettedContainer;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

/**
 * Clears a whole shape at once: loaded chunks now, unloaded ones when they load (OnLoadShape), and
 * the clients' copies through ClearShapePack. Blocks at or above maxres resistance stay.
 */
public class Explosion {

    // Saved by ordinal (OnLoadShape) and sent by index (ClearShapePack): keep this order.
    public enum Shape { SPHERE, ELLIPSOID, CUBOID, CYLINDER, SPINNINGTOP }

    public enum Effect { NONE, FIRE, WASTE }

    // maxres -1 checks nothing, 3600001 lets only blocks stronger than bedrock stay.
    public enum Optimization { CHECK_NONE, CHECK_BEDROCK, CHECK_ALL }

    // Constants of SimpleBitStorage's packing for one entry width: index / valuesPerLong as a multiply-shift.
    public static final class Storage {
        public final int bits;
        public final int valuesPerLong;
        public final int divideShift = 0;
        public final long mask;
        public final long divideMul;
        public final long divideAdd = 0;

        Storage(int bits) {
            this.bits = bits;
            // Truncated: 5 bits gives 12 values using 60 bits, leaving the top 4 bits of each long
            // unused.
            valuesPerLong = 64 / bits;
            mask = (1L << bits) - 1;
            // Rounded-up 2^32 / valuesPerLong: for 5 bits, (4294967296 + 11) / 12 = 357913942,
            // with mask 31.
            divideMul = ((1L << 32) + valuesPerLong - 1) / valuesPerLong;
        }
    }

    public static final Storage[] storage = new Storage[33];
    public static final Random rng = new Random();
    public static final BlockState AirState = Blocks.f_50016_.m_49966_();
    public static final BlockState FireState = Blocks.f_50083_.m_49966_();
    /**
     * Class initialisation calls WASTE.get(), so Explosion must not be loaded before that registry
     * object is filled.
     */
    public static final BlockState WasteState = SuperTntModBlocks.WASTE.get().m_49966_();

    static {
        for (int b = 1; b < storage.length; b++) {
            storage[b] = new Storage(b);
        }
    }

    private final ServerLevel level;
    private final double x;
    private final double y;
    private final double z;
    /**
     * Floored, not truncated, so a centre at x = -0.5 gives block -1, not 0.
     */
    private final int xx;
    private final int yy;
    private final int zz;
    private final int edge;
    private final int radx;
    private final int rady;
    private final int maxres;
    private final Shape shape;
    private final float knockbackmltp;
    private final float dmgmltp;
    private final LivingEntity owner;

    public Explosion(ServerLevel level, double x, double y, double z, int edge, int radx, int rady, Shape shape, int maxres, float knockbackmltp, float dmgmltp, @Nullable LivingEntity owner) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        xx = (int) Math.floor(x);
        yy = (int) Math.floor(y);
        zz = (int) Math.floor(z);
        this.edge = edge;
        this.radx = radx;
        this.rady = rady;
        this.shape = shape;
        this.maxres = maxres;
        this.knockbackmltp = knockbackmltp;
        this.dmgmltp = dmgmltp;
        this.owner = owner;
    }

    public void explode() {
        // Entities are hurt before any block is cleared; a zero or negative multiplier skips the
        // search entirely.
        if (dmgmltp > 0) {
            hurtEntities();
        }
        OnChunkLoadEvents.loadLevel(level);
        // Each call takes a fresh ID from the shared counter.
        OnLoadShape pending = new OnLoadShape(xx, yy, zz, maxres, edge, radx, rady, shape, OnChunkLoadEvents.nextShapeID++, false);
        // Same chunk span as ClearShapePack: CUBOID radx is the full width.
        int lo = shape == Shape.CUBOID ? radx / 2 : radx;
        int hi = shape == Shape.CUBOID ? (radx - 1) / 2 : radx;
        // Subtraction binds tighter than >>, and the arithmetic shift floors negatives: xx -3 with
        // lo 5 gives -8 >> 4 = -1.
        for (int cx = xx - lo >> 4; cx <= xx + hi >> 4; cx++) {
            for (int cz = zz - lo >> 4; cz <= zz + hi >> 4; cz++) {
                if (!ShapeCalculator.chunkInRange(cx - (xx >> 4), cz - (zz >> 4), xx & 15, yy, zz & 15, level.m_141937_(), level.m_151558_(), radx, rady, edge, shape)) {
                    continue;
                }
                LevelChunk chunk = level.m_7726_().m_7131_(cx, cz);
                // A null chunk is not loaded, so its key waits in pending instead of being cleared
                // now.
                if (chunk != null) {
                    OnChunkLoadEvents.checkChunkShape(pending, chunk);
                } else {
                    pending.chunkPosList.addCoord(asLongChunk(cx, cz));
                }
            }
        }
        if (pending.chunkPosList.size() > 0) {
            OnChunkLoadEvents.unloadedExplosionList.computeIfAbsent(level.m_46472_().m_135782_().m_135815_(), k -> new ArrayList<>()).add(pending);
            OnChunkLoadEvents.hasChanges = true;
        }
        // ClearShapePack takes maxres before radx, rady and edge, unlike the OnLoadShape argument
        // order above.
        SuperTNTPacketHandler.CHANNEL.send(PacketDistributor.DIMENSION.with(level::m_46472_), new ClearShapePack(xx, yy, zz, maxres, radx, rady, edge, (short) shape.ordinal()));
    }

    // Like VeryFastRaycast's entity rays, but nothing in the shape is left to absorb them.
    private void hurtEntities() {
        AABB box = new AABB(x - radx, y - rady, z - radx, x + radx, y + rady, z + radx);
        // Positions are floored and taken relative to the block centre; raycast entities are never
        // hit.
        for (LivingEntity e : level.m_6443_(LivingEntity.class, box, t -> !(t instanceof RaycastEntityEntity) && ShapeCalculator.isInRangeNoEdge((long) Math.floor(t.m_20185_()) - xx, (long) Math.floor(t.m_20188_()) - yy, (long) Math.floor(t.m_20189_()) - zz, radx, rady, edge, shape))) {
            double dx = e.m_20185_() - x;
            double dy = e.m_20188_() - y;
            double dz = e.m_20189_() - z;
            double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // f falls linearly from 1 at the centre to 0 at radx and is clamped there, and damage
            // goes with its square: radx 10, dmgmltp 1, d 5 gives f 0.5 and damage 2.5.
            float f = (float) Math.max(0, 1 - d / radx);
            float damage = radx * dmgmltp * f * f;
            e.m_6469_(level.m_269111_().m_269036_(owner, owner), damage);
            // Dividing by max(d, 1) keeps the push finite at the centre; with d 5 and damage 2.5,
            // k is 0.025 * knockbackmltp, so the added velocity has length 0.125 * knockbackmltp.
            double k = knockbackmltp * damage / 20 / Math.max(d, 1);
            e.m_246865_(new Vec3(dx * k, dy * k, dz * k));
            e.f_19864_ = true;
        }
    }

    // SectionPos packing: x in the top 22 bits, z in the next 22, y in the low 20.
    public static long asLong(int x, int y, int z) {
        return ((long) x & 0x3FFFFF) << 42 | ((long) z & 0x3FFFFF) << 20 | (long) y & 0xFFFFF;
    }

    public static long asLongY(long id, int y) {
        // Swaps only the y field: asLongY(asLong(1, 2, 3), 5) equals asLong(1, 5, 3).
        return id & ~0xFFFFFL | (long) y & 0xFFFFF;
    }

    // ChunkPos packing: x in the low 32 bits, z in the high 32.
    public static long asLongChunk(int cx, int cz) {
        // cx is masked so a negative value doesn't sign-extend into z's half: cx -1 with cz 0
        // gives 0x00000000FFFFFFFF.
        return (long) cx & 0xFFFFFFFFL | (long) cz << 32;
    }

    private static boolean breaks(BlockState state, Optimization opt, int maxres) {
        // CHECK_NONE skips the lookup and breaks every state, whatever its value.
        return opt == Optimization.CHECK_NONE || state.m_60734_().m_7325_() < maxres;
    }

    public static void clearSectionWhole(LevelChunkSection section, Optimization opt, int maxres) {
        PalettedContainer<BlockState> states = section.f_62972_;
        Palette<BlockState> palette = states.f_188032_.f_188102_;
        boolean all = true;
        // Checks only the palette's entries, not the 4096 cells, and stops at the first survivor;
        // under CHECK_NONE the loop never runs and all stays true.
        for (int i = 0; all && opt != Optimization.CHECK_NONE && i < palette.m_62680_(); i++) {
            all = breaks(palette.m_5795_(i), opt, maxres);
        }
        if (!all) {
            for (int i = 0; i < 4096; i++) {
                // Cell i holds x in bits 0-3, z in bits 4-7 and y in bits 8-11: i 0x123 is x 3, z
                // 2, y 1.
                if (breaks(states.m_63087_(i & 15, i >> 8, i >> 4 & 15), opt, maxres)) {
                    states.m_156470_(i & 15, i >> 8, i >> 4 & 15, AirState);
                }
            }
            return;
        }
        // Every state in the palette goes: fill the raw storage with the air id (idFor may resize first).
        long air = palette.m_6796_(AirState);
        if (states.f_188032_.f_188101_ instanceof SimpleBitStorage bitStorage) {
            Storage s = storage[bitStorage.m_144604_()];
            long word = 0;
            // Repeats the air id in every slot of a long: 4 bits with id 2 give
            // 0x2222222222222222, and id 0 gives 0.
            for (int k = 0; k < s.valuesPerLong; k++) {
                word |= (air & s.mask) << k * s.bits;
            }
            Arrays.fill(bitStorage.m_13513_(), word);
        }
    }

    // Clears the cells of a section crossed by the shape's border; edge cells go at random, seeded by the section.
    public static void clearSectionEdge(LevelChunkSection section, int x, int y, int z, int baseX, int baseY, int baseZ, int radx, int rady, int maxres, int edge, Shape shape, Optimization opt,
                                        @Nullable Long2ObjectOpenHashMap<DataLayer> skyMap, @Nullable Long2ObjectOpenHashMap<DataLayer> blockMap, long sectionKey) {
        PalettedContainer<BlockState> states = section.f_62972_;
        // Seeded by the section key, so the same section always gets the same edge pattern; draws
        // happen only for border cells, so changing the loop order changes the pattern.
        Random random = new Random(sectionKey);
        long radxSq = (long) radx * radx;
        // Width of the squared-distance band: radx 10 with edge 2 gives 100 - 64 = 36.
        long edgeSq = radxSq - (long) (radx - edge) * (radx - edge);
        // A null map leaves that kind of light untouched; otherwise the section's layer is fetched
        // or created once.
        byte[] sky = layer(skyMap, sectionKey);
        byte[] block = layer(blockMap, sectionKey);
        for (int i = 0; i < 4096; i++) {
            int px = i & 15;
            int py = i >> 8;
            int pz = i >> 4 & 15;
            long dx = baseX + px - x;
            long dy = baseY + py - y;
            long dz = baseZ + pz - z;
            int inside = ShapeCalculator.isInRange(dx, dy, dz, radx, rady, edge, shape);
            // A border cell clears when a draw in 0..edgeSq-1 is at most radxSq minus its distance
            // squared: with radx 10 and edge 2, distance squared 64 always clears, while 100
            // clears only on a draw of 0, 1 in 36.
            if ((inside == 2 || inside == 1 && random.nextLong(edgeSq) <= radxSq - ShapeCalculator.distanceSq(dx, dy, dz, radx, rady, shape)) && breaks(states.m_63087_(px, py, pz), opt, maxres)) {
                states.m_156470_(px, py, pz, AirState);
                // Nibble i is the low half of byte i>>1 when i is even.
                if (sky != null) {
                    sky[i >> 1] |= 0xF << 4 * (i & 1);
                }
                if (block != null) {
                    // The mask is 0xF0 for even i and 0x0F for odd i, clearing only that cell's
                    // nibble: i 5 clears the high half of byte 2.
                    block[i >> 1] &= 0xF0 >> 4 * (i & 1);
                }
            }
        }
        section.m_63018_();
    }

    /**
     * A missing layer is created with 0 and stored under the key, so later calls for that section
     * get the same layer's bytes.
     */
    @Nullable
    private static byte[] layer(@Nullable Long2ObjectOpenHashMap<DataLayer> map, long key) {
        if (map == null) {
            return null;
        }
        DataLayer layer = map.get(key);
        if (layer == null) {
            layer = new DataLayer(0);
            map.put(key, layer);
        }
        return layer.m_7877_();
    }
}
