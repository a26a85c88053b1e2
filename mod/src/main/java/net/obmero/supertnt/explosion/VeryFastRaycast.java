/*
 * Simulates one large explosion in a server level in stages that must run in order: the
 * constructor reads level bounds and the light engines' per-section light maps, fills a shared
 * static table of scaled resistance for every block state, and caches per-section resistance
 * arrays for the chunks around the centre. explode() first traces damage rays toward nearby
 * entities while the terrain is still intact, then casts integer-stepped rays from the centre to
 * every cell of a thin shell and records each cell a ray breaks through in a Marker.
 * removeMarked() then walks the marked chunks, sends each one to clients, writes air straight into
 * section storage, rewrites light nibbles and may place fire or waste on exposed surfaces. The
 * static level field and the static resistance table are shared by every instance, while resCache
 * belongs to one explosion and is emptied at the end of explode().
 */
package net.obmero.supertnt.explosion;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.obmero.supertnt.SuperTNTPacketHandler;
import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.obmero.supertnt.network.ClearMarkedChunkPack;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ChunkHolder;
import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ThreadedLevelLightEngine;
import net.minecraft.util.SimpleBitStorage;
import net.minecraft.util.ZeroBitStorage;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.DataLayer;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.Palette;
import net.minecraft.world.level.chunk.SingleValuePalette;
import net.minecraft.world.level.lighting.LightEngine;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

/**
 * One instance describes one explosion; everything is fixed at construction except the counters
 * mbd and fireSmall and the contents of resCache and marker.
 */
public class VeryFastRaycast {

    /**
     * Static, so each new instance replaces the level that every existing instance reads in
     * removeMarked, the ray methods and the sound command.
     */
    private static ServerLevel level;
    /**
     * Floored block coordinates of the centre; every ray starts here, and chunk and section
     * offsets in removeMarked are measured from these.
     */
    private final int xx;
    private final int yy;
    private final int zz;
    /**
     * Centre position inside its 16-block section, 0 to 15; masking matches floor-mod for
     * negatives, so xx = -1 gives 15.
     */
    private final int xinsec;
    private final int yinsec;
    private final int zinsec;
    /**
     * Number of final ray steps that may be cut at random, scaled per ray in fireFastestSmallRay
     * and used as is by fireRayAtEntity.
     */
    private final int edge;
    /**
     * Lower bound of the random power factor for block rays; for example edge 10 and radiusx 100
     * give 0.9, so each ray gets 90 to 100 percent of full power.
     */
    private final double edgeratio;
    /**
     * Ray radius in whole sections, which bounds the section loop in CalcRays.
     */
    private final int raybigradiusx;
    private final int raybigradiusy;
    /**
     * Horizontal and vertical explosion radii; every shape test takes both, so an ellipsoid can be
     * flatter than it is wide.
     */
    private final int radiusx;
    private final int radiusy;
    /**
     * Radius of the shell the rays aim at; step counts are scaled by radiusx / rayradiusx so a ray
     * aimed at a nearer shell still runs out to radiusx.
     */
    private final int rayradiusx;
    private final Explosion.Shape shape;
    /**
     * Multiplies the power every block ray starts with, and the centre-block threshold in
     * explode().
     */
    private final int powermltp;
    /**
     * Multiplies entity ray damage; at zero or below explode() skips entity rays entirely.
     */
    private final float dmgmltp;
    /**
     * Held already divided by 20; fireEntityRays divides again by dmgmltp.
     */
    private final float knockbackmltp;
    /**
     * Bitset of cells to remove, grouped by chunk in the order chunks were first marked;
     * removeMarked relies on that order for its long offsets.
     */
    private final Marker marker;
    /**
     * Lowest section y index (the same value level.m_151560_ gives), used to rebuild each
     * section's key in removeMarked.
     */
    private final int minSec;
    private final int maxBuildHeight;
    private final int minBuildHeight;
    /**
     * The sky and block light engines' per-section light maps, keyed by section long; null when an
     * engine is not a LightEngine, and removeMarked then skips that kind of light edit.
     */
    private final Long2ObjectOpenHashMap<DataLayer> skyMap;
    private final Long2ObjectOpenHashMap<DataLayer> blockMap;
    /**
     * Exact centre, used for entity distances, knockback direction and the position of the sound
     * command.
     */
    private final double x, y, z;
    /**
     * Squared-distance window a target cell must fall in, computed in the constructor as (r + 1) *
     * r and (r - 2) * r of rayradiusx, a shell roughly one and a half blocks thick at the ray
     * radius.
     */
    private final int maxdistsqInRange, mindistsqInRange;

    /**
     * Passed to the damage source for entity hits; may be null.
     */
    private final Entity ssource;

    /**
     * Static map from every registered block state to a scaled resistance, filled once by the
     * first constructor and reused by all later instances.
     */
    private static final HashMap<BlockState, Long> blockResistanceMap = new HashMap<>();
    /**
     * Section key to 4096 resistances indexed x * 256 + y * 16 + z; filled by the constructor and
     * read by markBlock and checkRes, which fall back to reading the block when a section is
     * absent.
     */
    private final Long2ObjectOpenHashMap<Long[]> resCache = new Long2ObjectOpenHashMap<>();
    /**
     * Number of block rays fired, printed after an explosion.
     */
    private int fireSmall = 0;
    /**
     * Number of cells cleared; reset in explode() and raised by removeMarked, 4096 at a time for
     * whole sections.
     */
    private int mbd;
    private final Explosion.Effect effect;


    /**
     * The cast to ServerLevel throws for any other Level. The first call also fills
     * blockResistanceMap, and every call caches resistance for each loaded chunk within radiusx of
     * the centre (at most 512 blocks) across the sections the vertical radius reaches.
     */
    public VeryFastRaycast(Level Level, double X, double Y, double Z, int Edge, int maxradiusx, int maxradiusy, int Rayradiusx, Explosion.Shape Shape, float Knockbackmltp, int Powermltp, float Dmgmltp, Explosion.Effect effect, @Nullable Entity source) {
        level = (ServerLevel) Level;
        maxBuildHeight = level.m_151558_();
        minBuildHeight = level.m_141937_();

        ssource = source;

        this.x = X;
        this.y = Y;
        this.z = Z;
        // Flooring before the cast makes X = -0.5 give -1, where a plain cast would give 0.
        this.xx = (int) Math.floor(X);
        this.yy = (int) Math.floor(Y);
        this.zz = (int) Math.floor(Z);
        xinsec = xx & 15;
        yinsec = yy & 15;
        zinsec = zz & 15;
        edge = Edge;
        radiusx = maxradiusx;
        radiusy = maxradiusy;
        rayradiusx = Rayradiusx;
        // Division in double; edge equal to radiusx gives 0, so ray power may then be anything
        // from zero to full.
        edgeratio = 1 - (double) edge / radiusx;
        // Integer arithmetic: Rayradiusx 40, radiusy 20 and radiusx 80 give 10, so raybigradiusy
        // is 0 and CalcRays scans one section either side vertically.
        int rayradiusy = Rayradiusx * radiusy / radiusx;
        int maxbigradiusx = maxradiusx >> 4;
        raybigradiusx = rayradiusx >> 4;
        raybigradiusy = rayradiusy >> 4;
        // For rayradiusx 50 the window is 2400 to 2550, about 49.0 to 50.5 blocks out as a plain
        // distance.
        maxdistsqInRange = (rayradiusx + 1) * rayradiusx;
        mindistsqInRange = (rayradiusx - 2) * rayradiusx;

        shape = Shape;
        powermltp = Powermltp;
        dmgmltp = Dmgmltp;
        // An input of 20 is stored as 1.
        knockbackmltp = Knockbackmltp / 20;

        this.effect = effect;

        // Chunk slots cover a square of side 2 * (maxbigradiusx + 2) chunks; radius 80 gives 5, so
        // 7 * 7 * 4 = 196 slots. The second argument is the per-chunk section count that
        // removeMarked also uses.
        marker = new Marker((maxbigradiusx + 2) * (maxbigradiusx + 2) * 4, level.m_151559_());
        minSec = level.m_151560_();//min section y

        // Reaches into each light engine's storage for its per-section DataLayer map so
        // removeMarked can change light bytes in place instead of going through per-block light
        // updates.
        ThreadedLevelLightEngine lightEngine = level.m_7726_().m_7827_();
        Object engine = lightEngine.m_75814_(LightLayer.SKY);
        @SuppressWarnings("rawtypes") LightEngine skyEngine = engine instanceof LightEngine ? (LightEngine) engine : null;
        skyMap = (skyEngine != null) ? skyEngine.f_283849_.f_75731_.f_75518_ : null;
        engine = lightEngine.m_75814_(LightLayer.BLOCK);
        @SuppressWarnings("rawtypes") LightEngine blockEngine = engine instanceof LightEngine ? (LightEngine) engine : null;
        blockMap = (blockEngine != null) ? blockEngine.f_283849_.f_75731_.f_75518_ : null;
        long start = System.nanoTime();
        // Only the first instance builds the table, so later explosions skip the registry walk.
        if (blockResistanceMap.isEmpty()) {
            Registry<Block> blocks = BuiltInRegistries.f_256975_;
            for (Block block : blocks) {
                StateDefinition<Block, BlockState> blockStateList = block.m_49965_();
                for (BlockState blockState : blockStateList.m_61056_()) {
                    // Resistance times 100, truncated. Values below 200 are kept, higher ones are
                    // compressed in bands so very strong blocks stay finite in long arithmetic.
                    long res = (long) (block.m_7325_() * 100);
                    if (res < 200) {
                        blockResistanceMap.put(blockState, res);
                    } else {
                        if (res < 1000) {
                            // Band 200 to 999: 600 becomes 150 + 150 = 300, and 999 becomes 399.
                            res /= 4;
                            res += 150;
                        } else if (res < 10000) {
                            // Band 1000 to 9999: 1200 becomes 120 + 300 = 420. Exactly 10000 maps
                            // to 400, below 9999's 1299.
                            res /= 10;
                            res += 300;
                        } else if (res == 10000) {
                            res = 400;
                        } else if (res < 100000) {
                            // Band 10001 to 99999: 60000 becomes 3000 + 800 = 3800; above that,
                            // 200000 becomes 5000 + 3300 = 8300.
                            res /= 20;
                            res += 800;
                        } else {
                            res /= 40;
                            res += 3300;
                        }
                        blockResistanceMap.put(blockState, res);
                    }
                }
            }
        }
        System.out.println((System.nanoTime() - start) / 1000 + "micros to get res, size: " + blockResistanceMap.size());

        ServerChunkCache cache = level.m_7726_();
        @SuppressWarnings("deprecation") ChunkMap chunkMap = cache.f_8325_;
        // Chunk x and z bounds, the max made exclusive by +1; xx = 100 and radiusx 40 give chunks
        // 3 to 8.
        int cxmax = Math.min((xx + radiusx) >> 4, (xx + 512) >> 4) + 1;
        int cxmin = Math.max((xx - radiusx) >> 4, (xx - 512) >> 4);
        int czmax = Math.min((zz + radiusx) >> 4, (zz + 512) >> 4) + 1;
        int czmin = Math.max((zz - radiusx) >> 4, (zz - 512) >> 4);
        // Section indices counted from minBuildHeight and clamped to the level's range, max
        // exclusive; with minBuildHeight -64, yy 64 and radiusy 40 the loop runs over sections 5
        // to 9.
        int smax = Math.min((yy + radiusy - minBuildHeight) >> 4, level.m_151559_());
        int smin = Math.max((yy - radiusy - minBuildHeight) >> 4, 0);
        for (int cx = cxmin; cx < cxmax; cx++) {
            for (int cz = czmin; cz < czmax; cz++) {
                // A null result means the chunk is not available through the cache; the code then
                // asks the ChunkMap holder.
                LevelChunk chunk = cache.m_7131_(cx, cz);
                if (chunk == null) {
                    long chunkLong = Explosion.asLongChunk(cx, cz);
                    ChunkHolder holder = chunkMap.m_140174_(chunkLong);
                    // Only when the holder reports this status is its chunk taken; otherwise the
                    // chunk gets no cache entries and markBlock reads its blocks directly.
                    if (holder != null && holder.m_140088_() == ChunkStatus.f_62326_)
                        chunk = (LevelChunk) holder.m_140047_(ChunkStatus.f_62326_).getNow(null).left().orElse(null);
                    if (chunk == null) continue;
                }

                // sections is indexed from the bottom of the level, matching smin and smax.
                LevelChunkSection[] sections = chunk.m_7103_();
                for (int y = smin; y < smax; y++) {
                    // A fresh array per section, filled in bx, by, bz loop order so index i = bx *
                    // 256 + by * 16 + bz, the same order markBlock and checkRes use.
                    Long[] arr = new Long[4096];
                    LevelChunkSection section = sections[y];
                    // World section y, so the key matches asLong(x >> 4, y >> 4, z >> 4) in
                    // markBlock and checkRes.
                    int secY = y + level.m_151560_();
                    long chunkSecId = Explosion.asLong(cx, secY, cz);
                    // When this check is true the section is treated as all air (getBlockFastNOPOS
                    // returns air on the same test), so it gets zeros.
                    if (!section.m_188008_()) {
                        int i = -1;
                        Palette<BlockState> palette = section.f_62972_.f_188032_.f_188102_;
                        // A single-value palette means one state fills the whole section, so one
                        // lookup fills all 4096 entries.
                        if (palette instanceof SingleValuePalette<BlockState>) {
                            long res = blockResistanceMap.get(((SingleValuePalette<BlockState>) palette).f_188204_);
                            Arrays.fill(arr, res);
                        } else {
                            for (int bx = 0; bx < 16; bx++) {
                                for (int by = 0; by < 16; by++) {
                                    for (int bz = 0; bz < 16; bz++) {
                                        i++;
                                        long res = blockResistanceMap.get(section.f_62972_.m_63087_(bx, by, bz));
                                        arr[i] = res;
                                    }
                                }
                            }
                        }
                    } else {
                        // Zero resistance lets markBlock mark these cells without costing the ray
                        // power.
                        Arrays.fill(arr, 0L);
                    }
                    resCache.put(chunkSecId, arr);
                }
            }
        }
        System.out.println((System.nanoTime() - start) / 1000000 + "ms to set res cache");
    }

    /**
     * Uses maxradius as both horizontal and vertical radius.
     */
    public VeryFastRaycast(Level level, double x, double y, double z, int edge, int maxradius, int rayradius, Explosion.Shape shape, float knockmltp, int powermltp, float dmgmltp, Explosion.Effect effect, @Nullable Entity source) {
        this(level, x, y, z, edge, maxradius, maxradius, rayradius, shape, knockmltp, powermltp, dmgmltp, effect, source);
    }

    /**
     * Also aims rays at the full radius, so the scaling by radiusx / rayradiusx becomes 1.
     */
    public VeryFastRaycast(Level level, double x, double y, double z, int edge, int maxradius, Explosion.Shape shape, float knockmltp, int powermltp, float dmgmltp, Explosion.Effect effect, @Nullable Entity source) {
        this(level, x, y, z, edge, maxradius, maxradius, maxradius, shape, knockmltp, powermltp, dmgmltp, effect, source);
    }

    /**
     * Packs x into the top 26 bits, z into bits 12 to 37 and y into the low 12 bits, each masked;
     * (1, 2, 3) gives 1 << 38 | 3 << 12 | 2. Negative inputs wrap into their fields.
     */
    public static long asLongBlockPos(int x, int y, int z) {
        return (long) (x & 0x3ffffff) << 38 | (long) (y & 0xfff) | (long) (z & 0x3ffffff) << 12;
    }

    /**
     * Applies the marks to the world chunk by chunk in marker order. Per chunk it sends a client
     * packet, then for each non-empty section with marks either clears marked cells one by one in
     * raw storage or, if all 4096 are marked, clears the whole section; light bytes follow the
     * same split, and the fire or waste pass runs on partly cleared sections.
     */
    public void removeMarked() {
        ServerChunkCache cache = level.m_7726_();
        // Chunk keys keep chunk x in the low 32 bits and chunk z in the high 32 bits, as decoded
        // below.
        long[] affectedChunks = marker.getMarkedChunks();
        // 64 longs (4096 bits) per section; with 24 sections a chunk takes 1536 longs of the
        // marker's block bits.
        int longs_per_chunk = level.m_151559_() * 64;
        int usedChunks = marker.getNumOfMarkedChunks();
        // Start of the current chunk's bits; it advances by longs_per_chunk for every listed
        // chunk, skipped ones too, to stay aligned with affected_index.
        int chunkLongOffset = 0;
        long[] markerBits = marker.getBlocks();
        // Empty until a light layer is fetched; later sections overwrite them.
        byte[] blockData = new byte[0];
        byte[] skyData = new byte[0];
        // Slot 0 holds fire, slot 1 waste; the waste pass picks either with rng.nextInt(2).
        BlockState[] block = new BlockState[2];
        for (int affected_index = 0; affected_index < usedChunks; affected_index++) {
            long chunkIndex = affectedChunks[affected_index];
            int chunkX = (int) chunkIndex;
            int chunkZ = (int) (chunkIndex >> 32);
            // Offsets of the chunk's minimum corner from the centre, fed to the shape test in the
            // fire pass.
            int basedx = (chunkX << 4) - xx;
            int basedz = (chunkZ << 4) - zz;
            LevelChunk chunk = cache.m_7131_(chunkX, chunkZ);
            // A chunk that cannot be fetched now loses its marks, but the offset still moves on.
            if (chunk == null) {
                chunkLongOffset += longs_per_chunk;
                continue;
            }
            // Operator precedence makes this (longs_per_chunk + 3) << 3 bytes, room for the
            // chunk's marker longs and three more; 1536 longs give 12312 bytes.
            ByteBuf buf = Unpooled.directBuffer(longs_per_chunk + 3 << 3);

            // Sent to every player in the level's dimension before the server edits the chunk,
            // with the centre, radii, effect and shape as ordinals alongside the chunk's marks.
            SuperTNTPacketHandler.CHANNEL.send(PacketDistributor.DIMENSION.with(level::m_46472_), new ClearMarkedChunkPack(marker.writeChunk(buf, chunkIndex, affected_index, (short) effect.ordinal(), xx, yy, zz, radiusx, radiusy, (short) shape.ordinal())));
            LevelChunkSection[] sections = chunk.m_7103_();
            // Starts at the lowest section; asLongY later swaps in each section's y to key the
            // light maps.
            long longID = Explosion.asLong(chunkX, minSec, chunkZ);

            // The section below the current one, needed to test support for cells in row 0; null
            // for the lowest section.
            LevelChunkSection lastSec = null;
            for (int sectionIndex = 0; sectionIndex < sections.length; sectionIndex++) {
                LevelChunkSection section = sections[sectionIndex];

                // Sections treated as all air get no edits but still become lastSec.
                if (section.m_188008_()) {
                    lastSec = section;
                    continue;
                }
                int sectionOffset = chunkLongOffset + (sectionIndex << 6);
                // Sections with no marked cells are left untouched, including the fire and waste
                // pass, but still become lastSec for the section above.
                if (marker.markedBitsInSec[sectionOffset >> 6] == 0) {
                    lastSec = section;
                    continue;
                }

                int sectionY = minSec + sectionIndex;
                longID = Explosion.asLongY(longID, sectionY);
                int basedy = (sectionY << 4) - yy;
                // Fewer than 4096 marked cells means a per-cell clear; a fully marked section
                // takes the whole-section path below.
                if (marker.markedBitsInSec[sectionOffset >> 6] < 4096) {
                    // Palette id of air, written straight into storage in place of each marked
                    // cell.
                    int airId = section.f_62972_.f_188032_.f_188102_.m_6796_(Explosion.AirState);
                    // The raw-storage write and its light edits run only for SimpleBitStorage; the
                    // fire or waste pass below runs either way.
                    if (!(section.f_62972_.f_188032_.f_188101_ instanceof ZeroBitStorage)) {
                        SimpleBitStorage bitstorage = (SimpleBitStorage) section.f_62972_.f_188032_.f_188101_;
                        // Precomputed per-bit-width constants, indexed by bits per entry, for
                        // masking and for division by multiplication.
                        Explosion.Storage storage = Explosion.storage[bitstorage.m_144604_()];
                        long maskedAirId = airId & storage.mask;

                        if (skyMap != null) {
                            // A missing sky layer is created empty and stored so the nibble writes
                            // below have a target.
                            DataLayer skyLayer = skyMap.get(longID);
                            if (skyLayer == null) {
                                skyLayer = new DataLayer(0);
                                skyMap.put(longID, skyLayer);
                            }
                            skyData = skyLayer.m_7877_();
                        }
                        if (blockMap != null) {
                            DataLayer blockLayer = blockMap.get(longID);
                            if (blockLayer == null) {
                                blockLayer = new DataLayer(0);
                                blockMap.put(longID, blockLayer);
                            }
                            blockData = blockLayer.m_7877_();
                        }

                        // Writing the backing long array directly bypasses per-cell setter calls,
                        // so counts are refreshed once afterwards.
                        long[] rawData = bitstorage.m_13513_();
                        int realBlockLongOffset = sectionOffset;
                        for (int i = 0; i < 64; i++, realBlockLongOffset++) {
                            // A zero marker word means none of its 64 cells are marked, so the
                            // inner scan is skipped.
                            if (markerBits[realBlockLongOffset] == 0) continue;

                            int max = (i << 6) + 64;
                            for (int block_index = i << 6; block_index < max; block_index++) {
                                if (marker.get(realBlockLongOffset, block_index & 63) == 0) continue;
                                mbd++;
                                // Marker bits are ordered x lowest, then y, then z: block_index
                                // 291 (0x123) gives cx 3, cy 2, cz 1.
                                int cx = (block_index >> 0) & 15;
                                int cy = (block_index >> 4) & 15;
                                int cz = (block_index >> 8);
                                // Storage order is y, then z, then x; the example above gives 2 *
                                // 256 + 1 * 16 + 3 = 531.
                                int cellIndex = ((cy << 4) | cz) << 4 | cx;
                                // Multiply and shift stand in for cellIndex / valuesPerLong; with
                                // 4 bits, 16 values per long, 531 lands in word 33.
                                int wordIndex = (int) (cellIndex * storage.divideMul + storage.divideAdd >> 32L >> storage.divideShift);
                                // Position inside that word: (531 - 33 * 16) * 4 = 12 bits.
                                int bitShift = (cellIndex - wordIndex * storage.valuesPerLong) * storage.bits;
                                long wordValue = rawData[wordIndex];
                                // Clears the cell's field, then ORs in the air id at the same
                                // shift.
                                rawData[wordIndex] = wordValue & ~(storage.mask << bitShift) | maskedAirId << bitShift;
                                // Light arrays hold two 4-bit values per byte in y, z, x order;
                                // index 531 is byte 265, high nibble since the index is odd. Sky
                                // light goes to 15 and block light to 0.
                                int index = (cy << 8 | (cz << 4 | cx));
                                if (skyMap != null)
                                    skyData[index >> 1] |= ((15) << (4 * (index & 1)));
                                if (blockMap != null) blockData[index >> 1] &= ~((15) << (4 * (index & 1)));
                            }
                        }
                        section.m_63018_();//set count
                    }

                    // Reseeding with the section key makes fire and waste placement repeat for the
                    // same section regardless of earlier draws.
                    if (effect != Explosion.Effect.NONE) {
                        rng.setSeed(longID);
                        block[0] = Explosion.FireState;
                        if (effect == Explosion.Effect.FIRE) {
                            // Row 0 reads its supporting block from row 15 of lastSec, so this
                            // part is skipped for the lowest section.
                            if (lastSec != null) {
                                for (int i = 0; i < 16; i++) {
                                    for (int k = 0; k < 16; k++) {
                                        if (ShapeCalculator.isInRange(basedx + i, basedy, basedz + k, radiusx, radiusy, 0, shape) > 0 && section.f_62972_.m_63087_(i, 0, k) == Explosion.AirState &&
                                                lastSec.f_62972_.m_63087_(i, 15, k).m_280296_())
                                            section.f_62972_.m_156470_(i, 0, k, block[0]);
                                    }
                                }
                            }
                            // Rows 1 to 15 read their support from the row below in the same
                            // section. A cell gets fire when it passes the shape test, is air now
                            // and the state below passes the check.
                            for (int i = 0; i < 16; i++) {
                                for (int j = 1; j < 16; j++) {
                                    for (int k = 0; k < 16; k++) {
                                        if (ShapeCalculator.isInRange(basedx + i, basedy + j, basedz + k, radiusx, radiusy, 0, shape) > 0 && section.f_62972_.m_63087_(i, j, k) == Explosion.AirState &&
                                                section.f_62972_.m_63087_(i, j - 1, k).m_280296_())
                                            section.f_62972_.m_156470_(i, j, k, block[0]);
                                    }
                                }
                            }
                        } else {
                            // Same conditions as the fire pass, but each qualifying cell gets fire
                            // or waste with equal chance.
                            block[1] = Explosion.WasteState;
                            if (lastSec != null) {
                                for (int i = 0; i < 16; i++) {
                                    for (int k = 0; k < 16; k++) {
                                        if (ShapeCalculator.isInRange(basedx + i, basedy, basedz + k, radiusx, radiusy, 0, shape) > 0 && section.f_62972_.m_63087_(i, 0, k) == Explosion.AirState &&
                                                lastSec.f_62972_.m_63087_(i, 15, k).m_280296_())
                                            section.f_62972_.m_156470_(i, 0, k, block[rng.nextInt(2)]);
                                    }
                                }
                            }
                            for (int i = 0; i < 16; i++) {
                                for (int j = 1; j < 16; j++) {
                                    for (int k = 0; k < 16; k++) {
                                        if (ShapeCalculator.isInRange(basedx + i, basedy + j, basedz + k, radiusx, radiusy, 0, shape) > 0 && section.f_62972_.m_63087_(i, j, k) == Explosion.AirState &&
                                                section.f_62972_.m_63087_(i, j - 1, k).m_280296_())
                                            section.f_62972_.m_156470_(i, j, k, block[rng.nextInt(2)]);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Every cell of the section is marked, so it is cleared in one call instead of
                    // per cell.
                    Explosion.clearSectionWhole(section, Explosion.Optimization.CHECK_NONE, 0);
                    section.m_63018_();//set count
                    section.m_63018_();//set count
                    // Sky light for the whole section goes to 15 and block light to 0, creating
                    // layers when absent, matching the per-cell nibble writes.
                    if (skyMap != null) {
                        DataLayer skyLayer = skyMap.get(longID);
                        if (skyLayer == null) {
                            skyLayer = new DataLayer(15);
                            skyMap.put(longID, skyLayer);
                        } else {
                            skyLayer.m_284173_(15);
                        }
                    }
                    if (blockMap != null) {
                        DataLayer blockLayer = blockMap.get(longID);
                        if (blockLayer == null) {
                            blockLayer = new DataLayer(0);
                            blockMap.put(longID, blockLayer);
                        } else {
                            blockLayer.m_284173_(0);
                        }
                    }
                    // Counts the full section as cleared.
                    mbd += 4096;
                    section.m_63018_();//set count
                }

                // Updated after this section's edits, so the row-0 check of the section above sees
                // cleared cells and any fire placed here.
                lastSec = section;
            }
            chunk.m_8092_(true);

            // Moves to the next chunk's bits; only the fetch-failure path above advances the
            // offset separately.
            chunkLongOffset += longs_per_chunk;
        }
    }

    /**
     * Arithmetic shift keeps the sign: 3L << 42 gives 3, and -1L << 42 gives -1.
     */
    public static int x(long longID) {
        // Decodes the layout with x in bits 42 and up, a 22-bit z field and a 20-bit y field,
        // sign-extended by the shift pairs.
        return (int) (longID >> 42);
    }

    /**
     * Shifting left 44 then arithmetic right 44 sign-extends the low 20 bits: 5 stays 5, 0xFFFFF
     * becomes -1.
     */
    public static int y(long longID) {
        return (int) (longID << 44 >> 44);
    }

    /**
     * Left 22 drops bits 42 and up, then right 42 brings bits 20 to 41 down with their sign; z 7
     * placed at bit 20 decodes as 7.
     */
    public static int z(long longID) {
        return (int) (longID << 22 >> 42);
    }

    /**
     * Runs the whole explosion: entity rays first, while resCache still describes intact terrain
     * so blocks shield entities, then the block rays, then removal, cache clearing and the sound.
     * Timing and counts go to standard output.
     */
    @SuppressWarnings("ConstantConditions")
    public void explode() {
        long startTime = System.nanoTime();

        if (dmgmltp > 0) fireEntityRays();

        mbd = 0;
        // mbd must be reset before removeMarked counts this explosion.
        long initial_loss = blockResistanceMap.get(getBlockFastNOPOS(level, xx, yy, zz));
        // If the centre block's scaled resistance exceeds full ray power (radiusx * 20 *
        // powermltp, 1000 for radius 50 and power 1), the method returns before any marking,
        // removal, cache clearing or sound.
        if (initial_loss > radiusx * 20L * powermltp) return;
        // The centre itself is marked so its own block is removed; the section argument counts
        // from minBuildHeight, so yy = -60 with minimum -64 gives section 0.
        marker.markBlock(xx >> 4, zz >> 4, (yy - minBuildHeight) >> 4, xx & 15, yy & 15, zz & 15);
        CalcRays();

        long estimatedTime = System.nanoTime() - startTime;
        System.out.println("Time taken for calc: " + estimatedTime / 1000000 + "ms");
        removeMarked();
        estimatedTime = System.nanoTime() - startTime;
        System.out.println(mbd + " blocks have been removed in " + (estimatedTime / 1000000) + "ms, " +
                (estimatedTime / 1000000000) + "s, or " + (estimatedTime / 60000000000L) + "min, averaging " + (mbd * 1000000L / (estimatedTime / 1000)) + " blocks per second.");
        System.out.println(fireSmall + " small rays");
        // The cache describes the terrain before removal, so it is emptied once the blocks are
        // gone.
        resCache.clear();
        // Runs a command through the server with a level-4 source at the centre, making every
        // player hear the explosion sound at their own position.
        level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_,
                        level, 4, "", Component.m_237113_(""),
                        level.m_7654_(), null).m_81324_(),
                "/execute as @a at @s run playsound minecraft:entity.generic.explode block @s ~ ~ ~ 0.5");
    }

    /**
     * Scans section offsets from -(raybigradius + 1) to raybigradius + 1 on each axis; rayradiusx
     * 40 gives -3 to 3 horizontally. Only sections that can hold shell cells get the per-cell
     * pass.
     */
    private void CalcRays() {

        for (int dcx = -raybigradiusx - 1; dcx < raybigradiusx + 2; dcx++) {
            for (int dcy = -raybigradiusy - 1; dcy < raybigradiusy + 2; dcy++) {
                for (int dcz = -raybigradiusx - 1; dcz < raybigradiusx + 2; dcz++) {
                    if (secInRange(dcx, dcy, dcz, xinsec, yinsec, zinsec, radiusx, radiusy, shape, mindistsqInRange, maxdistsqInRange))
                        calculateRaysInSec(dcx, dcy, dcz);
                }
            }
        }
    }

    /**
     * Per-cell version of the shell test, with shape-aware squared distance from ShapeCalculator.
     */
    private boolean blockInRange(int dx, int dy, int dz) {
        long distsq = ShapeCalculator.distanceSq(dx, dy, dz, radiusx, radiusy, shape);
        return distsq >= mindistsqInRange && distsq <= maxdistsqInRange;
    }

    /**
     * Every shell cell in the section gets its own ray; offsets are relative to the centre, so dcx
     * 1, i 0 and xinsec 5 give dx 11.
     */
    private void calculateRaysInSec(int dcx, int dcy, int dcz) {
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                for (int k = 0; k < 16; k++) {
                    int dx = (dcx << 4) + i - xinsec;
                    int dy = (dcy << 4) + j - yinsec;
                    int dz = (dcz << 4) + k - zinsec;
                    if (blockInRange(dx, dy, dz)) {

                        // Spheres give every ray the same base power times a random factor:
                        // radiusx 50, factor 0.95 and powermltp 1 give 950.
                        if (shape == Explosion.Shape.SPHERE) {
                            fireFastestSmallRay(dx, dy, dz, (long) ((double) radiusx * rng.nextDouble(edgeratio, 1) * 20 * powermltp));
                        } else {
                            // Other shapes scale power with the plain distance to the target over
                            // rayradiusx, so far targets such as cube corners get more: distance
                            // 70 with both radii 50 gives 1400 times the factor.
                            int dist = (int) Math.sqrt(dx * dx + dy * dy + dz * dz);
                            fireFastestSmallRay(dx, dy, dz, (long) (rng.nextDouble(edgeratio, 1) / rayradiusx * radiusx * dist * 20 * powermltp));
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks whether any cell of a section can lie in the shell by taking the corner farthest from
     * the centre and the corner nearest to it. The section is kept when the far corner reaches the
     * inner bound and the near corner is within the outer bound.
     */
    public static boolean secInRange(int dcx, int dcy, int dcz, int xinsec, int yinsec, int zinsec, int radx, int rady, Explosion.Shape shape, int mindistsqInRange, int maxdistsqInRange) {
        int dx, dy, dz;
        // Far corner: the upper edge for positive and zero offsets, the lower edge for negative
        // ones; dcx 2 with xinsec 5 gives 42, dcx -1 gives -21.
        if (dcx == 0) dx = 15 - xinsec;
        else if (dcx > 0)
            dx = (dcx << 4) + 15 - xinsec;
        else dx = (dcx << 4) - xinsec;

        if (dcy == 0) dy = 15 - yinsec;
        else if (dcy > 0)
            dy = (dcy << 4) + 15 - yinsec;
        else dy = (dcy << 4) - yinsec;

        if (dcz == 0) dz = 15 - zinsec;
        else if (dcz > 0)
            dz = (dcz << 4) + 15 - zinsec;
        else dz = (dcz << 4) - zinsec;

        int fardistsq = (int) ShapeCalculator.distanceSq(dx, dy, dz, radx, rady, shape);

        // Near corner: zero on an axis where the section holds the centre; dcx 2 with xinsec 5
        // gives 27, dcx -1 gives -6.
        if (dcx == 0) dx = 0;
        else if (dcx > 0)
            dx = (dcx << 4) - xinsec;
        else dx = (dcx << 4) + 15 - xinsec;

        if (dcy == 0) dy = 0;
        else if (dcy > 0)
            dy = (dcy << 4) - yinsec;
        else dy = (dcy << 4) + 15 - yinsec;

        if (dcz == 0) dz = 0;
        else if (dcz > 0)
            dz = (dcz << 4) - zinsec;
        else dz = (dcz << 4) + 15 - zinsec;
        int closedistsq = (int) ShapeCalculator.distanceSq(dx, dy, dz, radx, rady, shape);

        // Both distances come from the same shape function, so a section fully inside or fully
        // outside the shell is rejected.
        return fardistsq >= mindistsqInRange && closedistsq <= maxdistsqInRange;
    }


    /**
     * Shared by all instances; removeMarked reseeds it per section, so later draws continue from
     * the last seed.
     */
    private static final Random rng = new Random();

    /**
     * Steps an integer line from the centre toward the target offset: the dominant axis advances
     * every iteration and the others when their accumulators pass base, and each entered cell goes
     * through markBlock, which marks it and returns the power left. which picks the case: 1 to 3
     * for a single dominant x, y or z, 4 for all equal, 5 for x = y, 6 for x = z, 7 for y = z.
     */
    public void fireFastestSmallRay(int finaldx, int finaldy, int finaldz, long power) {
        int startx = xx, starty = yy, startz = zz;
        fireSmall++;
        int total, tempx, tempy, tempz, tempedge, adx, ady, adz, base, which, resConst;
        adx = Math.abs(finaldx);
        ady = Math.abs(finaldy);
        adz = Math.abs(finaldz);

        // Accumulators start at half a step so minor-axis moves are centred; ady 20 gives 10.
        tempx = (adx + 1) / 2;
        tempy = (ady + 1) / 2;
        tempz = (adz + 1) / 2;
        // Dominant axis length; total then scales it by radiusx / rayradiusx, so target (50, 20,
        // 10) with rayradius 50 and radius 100 takes 100 steps.
        base = Math.max(adx, Math.max(ady, adz));

        if (base == adx && base == ady && base == adz) {
            which = 4;
            total = adx * radiusx / rayradiusx;
        } else if (base == adx && base == ady) {
            which = 5;
            total = adx * radiusx / rayradiusx;
        } else if (base == adx && base == adz) {
            which = 6;
            total = adx * radiusx / rayradiusx;
        } else if (base == ady && base == adz) {
            which = 7;
            total = ady * radiusx / rayradiusx;
        } else if (base == adx) {
            which = 1;
            total = adx * radiusx / rayradiusx;
        } else if (base == ady) {
            which = 2;
            total = ady * radiusx / rayradiusx;
        } else {
            which = 3;
            total = adz * radiusx / rayradiusx;
        }
        // The last tempedge steps each continue only when rng.nextInt(tempedge) is 2 or more;
        // tempedge 10 gives 80 percent per step.
        tempedge = edge * total / radiusx;

        // For radius 80 on both axes, rays almost along an axis with over 74 steps are cut to 73
        // with tempedge 1; since nextInt(1) is always 0, the ray stops at i = 72 after 72 steps.
        if (radiusx == 80 && radiusy == 80 && Math.min(adx, Math.min(ady, adz)) < 2 && total > 74) {
            total = 73;
            tempedge = 1;
        }

        // Percent of each crossed block's resistance charged against power. Single dominant axis:
        // 100 * rayradius / path sum, so (50, 0, 0) with rayradius 50 gives 100 and (50, 30, 20)
        // gives 50. Full diagonals use 43, and two-axis ties 25 + 30 * rayradius / sum, 40 for
        // (50, 50, 0), since those cases mark more cells per step.
        if (which < 4) resConst = 100 * rayradiusx / (adx + ady + adz);
        else if (which == 4) resConst = 43;
        else resConst = 25 + (30 * rayradiusx / (adx + ady + adz));
        // Spreads 80 percent of the starting power over the dominant steps: power 1000 over 100
        // steps loses 8 per step.
        long powerLoss = power * 8 / total / 10;
        switch (which) {
            case 1:
                // A centre outside the build height ends the ray at once; later height checks only
                // follow y moves, since x and z have no bounds.
                if (starty < minBuildHeight || starty >= maxBuildHeight) return;
                for (int i = 0; i < total; i++) {
                    if (i < total - tempedge || rng.nextInt(tempedge) >= 2) {

                        // Minor-axis moves mark their own cell so the path never jumps diagonally
                        // through a corner: with ady 20 and base 50, tempy goes 10, 30, 50, 70 and
                        // y first moves on the fourth iteration.
                        if (tempy > base) {
                            if (finaldy > 0) starty++;
                            else starty--;
                            tempy -= base;
                            // Leaving the vertical range stops the ray before any lookup outside
                            // the level.
                            if (starty < minBuildHeight || starty >= maxBuildHeight) break;
                            power = markBlock(level, startx, starty, startz, power, resConst);
                            if (power <= 0) break;
                        }
                        tempy += ady;
                        if (tempz > base) {
                            if (finaldz > 0) startz++;
                            else startz--;
                            tempz -= base;
                            power = markBlock(level, startx, starty, startz, power, resConst);
                            if (power <= 0) break;
                        }
                        tempz += adz;
                        if (finaldx > 0) startx++;
                        else startx--;
                        power = markBlock(level, startx, starty, startz, power, resConst);
                        // Distance loss is charged once per dominant step, after the step's block
                        // cost.
                        power -= powerLoss;
                        if (power <= 0) break;

                    } else break;
                }
                break;
            case 2:
                // Dominant y: unlike the other cases there is no check before the loop, only after
                // each y move.
                for (int i = 0; i < total; i++) {
                    if (i < total - tempedge || rng.nextInt(tempedge) >= 2) {
                        if (tempx > base) {
                            if (finaldx > 0) startx++;
                            else startx--;
                            tempx -= base;
                            power = markBlock(level, startx, starty, startz, power, resConst);
                            if (power <= 0) break;
                        }
                        tempx += adx;
                        if (tempz > base) {
                            if (finaldz > 0) startz++;
                            else startz--;
                            tempz -= base;
                            power = markBlock(level, startx, starty, startz, power, resConst);
                            if (power <= 0) break;
                        }
                        tempz += adz;
                        if (finaldy > 0) starty++;
                        else starty--;
                        if (starty < minBuildHeight || starty >= maxBuildHeight) break;
                        power = markBlock(level, startx, starty, startz, power, resConst);
                        power -= powerLoss;
                        if (power <= 0) break;
                    } else break;
                }
                break;
            case 3:
                if (starty < minBuildHeight || starty >= maxBuildHeight) return;
                for (int i = 0; i < total; i++) {
                    if (i < total - tempedge || rng.nextInt(tempedge) >= 2) {

                        if (tempx > base) {
                            if (finaldx > 0) startx++;
                            else startx--;
                            tempx -= base;
                            power = markBlock(level, startx, starty, startz, power, resConst);
                            if (power <= 0) break;
                        }
                        tempx += adx;
                        if (tempy > base) {
                            if (finaldy > 0) starty++;
                            else starty--;
                            tempy -= base;
                            if (starty < minBuildHeight || starty >= maxBuildHeight) break;
                            power = markBlock(level, startx, starty, startz, power, resConst);
                            if (power <= 0) break;
                        }
                        tempy += ady;
                        if (finaldz > 0) startz++;
                        else startz--;
                        power = markBlock(level, startx, starty, startz, power, resConst);
                        power -= powerLoss;
                        if (power <= 0) break;

                    } else break;
                }
                break;
            // Full diagonal: all three axes move together each step, then the neighbour one
            // further along each axis is also marked, thickening the path.
            case 4:
                if (starty < minBuildHeight || starty >= maxBuildHeight) return;
                for (int i = 0; i < total; i++) {
                    if (i < total - tempedge || rng.nextInt(tempedge) >= 2) {
                        if (finaldx > 0) startx++;
                        else startx--;
                        if (finaldy > 0) starty++;
                        else starty--;
                        if (finaldz > 0) startz++;
                        else startz--;

                        // Checked one cell wider because the neighbours at starty plus or minus 1
                        // are marked below.
                        if (starty - 1 < minBuildHeight || starty + 1 >= maxBuildHeight) break;

                        power = markBlock(level, startx, starty, startz, power, resConst);
                        power -= powerLoss;
                        if (power <= 0) break;
                        // Each neighbour costs power as well, and a blocked neighbour ends the
                        // ray.
                        if (finaldx > 0) power = markBlock(level, startx + 1, starty, startz, power, resConst);
                        else power = markBlock(level, startx - 1, starty, startz, power, resConst);
                        if (power <= 0) break;
                        if (finaldy > 0) power = markBlock(level, startx, starty + 1, startz, power, resConst);
                        else power = markBlock(level, startx, starty - 1, startz, power, resConst);
                        if (power <= 0) break;
                        if (finaldz > 0) power = markBlock(level, startx, starty, startz + 1, power, resConst);
                        else power = markBlock(level, startx, starty, startz - 1, power, resConst);
                        if (power <= 0) break;

                    } else break;
                }
                break;
            // x and y tie: after any z move, marks the next x cell at the old y, steps y and
            // marks, then steps x and marks, leaving a staircase with no diagonal gaps.
            case 5:
                if (starty < minBuildHeight || starty >= maxBuildHeight) return;
                for (int i = 0; i < total; i++) {
                    if (i < total - tempedge || rng.nextInt(tempedge) >= 2) {
                        if (tempz > base) {
                            if (finaldz > 0) startz++;
                            else startz--;
                            tempz -= base;
                            power = markBlock(level, startx, starty, startz, power, resConst);
                            if (power <= 0) break;
                        }
                        tempz += adz;
                        // Marks the x neighbour before y moves; the step into it follows after the
                        // y move.
                        if (finaldx > 0) power = markBlock(level, startx + 1, starty, startz, power, resConst);
                        else power = markBlock(level, startx - 1, starty, startz, power, resConst);
                        if (power <= 0) break;
                        if (finaldy > 0) starty++;
                        else starty--;
                        if (starty < minBuildHeight || starty >= maxBuildHeight) break;
                        power = markBlock(level, startx, starty, startz, power, resConst);
                        if (power <= 0) break;
                        if (finaldx > 0) startx++;
                        else startx--;
                        power = markBlock(level, startx, starty, startz, power, resConst);
                        power -= powerLoss;
                        if (power <= 0) break;
                    } else break;
                }
                break;
            // x and z tie, same pattern with y as the minor axis and a height check before any y
            // move is charged.
            case 6:
                if (starty < minBuildHeight || starty >= maxBuildHeight) return;
                for (int i = 0; i < total; i++) {
                    if (i < total - tempedge || rng.nextInt(tempedge) >= 2) {
                        if (tempy > base) {
                            if (finaldy > 0) starty++;
                            else starty--;
                            if (starty < minBuildHeight || starty >= maxBuildHeight) break;
                            tempy -= base;
                            power = markBlock(level, startx, starty, startz, power, resConst);
                            if (power <= 0) break;
                        }
                        tempy += ady;
                        if (finaldx > 0) power = markBlock(level, startx + 1, starty, startz, power, resConst);
                        else power = markBlock(level, startx - 1, starty, startz, power, resConst);
                        if (power <= 0) break;
                        if (finaldz > 0) startz++;
                        else startz--;
                        power = markBlock(level, startx, starty, startz, power, resConst);
                        if (power <= 0) break;
                        if (finaldx > 0) startx++;
                        else startx--;
                        power = markBlock(level, startx, starty, startz, power, resConst);
                        power -= powerLoss;
                        if (power <= 0) break;
                    } else break;
                }
                break;
            // y and z tie, same pattern with x as the minor axis and the z neighbour marked before
            // the y move.
            case 7:
                if (starty < minBuildHeight || starty >= maxBuildHeight) return;
                for (int i = 0; i < total; i++) {
                    if (i < total - tempedge || rng.nextInt(tempedge) >= 2) {
                        if (tempx > base) {
                            if (finaldx > 0) startx++;
                            else startx--;
                            tempx -= base;
                            power = markBlock(level, startx, starty, startz, power, resConst);
                            if (power <= 0) break;
                        }
                        tempx += adx;
                        if (finaldz > 0) power = markBlock(level, startx, starty, startz + 1, power, resConst);
                        else power = markBlock(level, startx, starty, startz - 1, power, resConst);
                        if (power <= 0) break;
                        if (finaldy > 0) starty++;
                        else starty--;
                        if (starty < minBuildHeight || starty >= maxBuildHeight) break;
                        power = markBlock(level, startx, starty, startz, power, resConst);
                        if (power <= 0) break;
                        if (finaldz > 0) startz++;
                        else startz--;
                        power = markBlock(level, startx, starty, startz, power, resConst);
                        power -= powerLoss;
                        if (power <= 0) break;
                    } else break;
                }
                break;
        }
    }

    /**
     * Collects entities in the bounding box, keeps those inside the shape horizontally scaled,
     * then traces a damage ray to each and applies falloff damage and knockback.
     */
    private void fireEntityRays() {
        AABB box = new AABB(x - radiusx, y - radiusy, z - radiusx, x + radiusx, y + radiusy, z + radiusx);
        // The filter drops RaycastEntityEntity instances and the excluded entity states listed
        // first, then applies the shape distance.
        List<Entity> entities = level.m_6443_(Entity.class, box, e -> {
            if (e.m_213877_() || e instanceof RaycastEntityEntity) return false;
            if (e instanceof Player && ((Player) e).m_5833_()) return false;
            if (e instanceof LivingEntity && ((LivingEntity) e).m_21223_() <= 0) return false;
            double ddx = e.m_20185_() - x;
            double ddy = e.m_20188_() - y;
            double ddz = e.m_20189_() - z;
            double entdistance;
            switch (shape) {
                case ELLIPSOID:
                    // Vertical offset scaled by radiusx / radiusy: radiusx 40, radiusy 20 and 10
                    // up count as 20 blocks.
                    entdistance = ddx * ddx + (ddy * ddy * radiusx * radiusx / radiusy / radiusy) + ddz * ddz;
                    break;
                case CYLINDER:
                    entdistance = ddx * ddx + ddz * ddz;
                    break;
                case CUBOID:
                    // Uses the larger of the squared x and z offsets, a horizontal square.
                    entdistance = Math.max(ddx * ddx, ddz * ddz);
                    break;
                default:
                    entdistance = ddx * ddx + ddy * ddy + ddz * ddz;
                    break;
            }
            // The ellipsoid test rescales dy to horizontal units. The cylinder and cuboid tests
            // ignore height, which the box already limits.
            return !(entdistance > radiusx * radiusx);
        });
        // Entities are processed in list order, so one entity's knockback does not change
        // another's ray.
        for (Entity entity : entities) {
            float power = fireRayAtEntity(entity);
            if (power > 0) {
                float dx = (float) (entity.m_20185_() - x);
                float dy = (float) (entity.m_20188_() - y);
                float dz = (float) (entity.m_20189_() - z);
                float shapeDist;
                switch (shape) {
                    case ELLIPSOID:
                        shapeDist = (float) Math.sqrt(dx * dx + (dy * dy * radiusx * radiusx / radiusy / radiusy) + dz * dz);
                        break;
                    case CUBOID:
                        shapeDist = Math.max(Math.abs(dx), Math.max(Math.abs(dy) * radiusx / radiusy, Math.abs(dz)));
                        break;
                    case CYLINDER:
                        shapeDist = (float) Math.sqrt(dx * dx + dz * dz);
                        break;
                    default:
                        shapeDist = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
                        break;
                }
                // Damage falls with the square of the distance inside the radius: power 100,
                // radius 50 and distance 25 give 100 * 625 / 2500 = 25, and distance 0 gives the
                // full 100.
                float distconst = shapeDist - radiusx;
                float damage = power * distconst * distconst / radiusx / radiusx;

                // Only living entities take damage, with ssource in the damage source; others
                // still get knockback.
                if (entity instanceof LivingEntity)
                    ((LivingEntity) entity).m_6469_(level.m_269111_().m_269036_(ssource, entity), damage);

                // An entity whose value dropped below zero from this hit gets no knockback.
                if (entity instanceof LivingEntity && ((LivingEntity) entity).m_21223_() < 0) continue;

                // The push is normalised by the largest axis offset and divided by dmgmltp, so
                // knockback does not grow with the damage multiplier. dmgmltp cannot be zero
                // here, because this method only runs when dmgmltp > 0.
                float knockconst = knockbackmltp * damage / Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz))) / dmgmltp;
                // The largest velocity component equals knockbackmltp * damage / dmgmltp: input
                // knockback 20 (stored 1), damage 10, dmgmltp 2 and offset (4, 2, 0) give
                // knockconst 1.25 and velocity (5, 2.5, 0).
                entity.m_246865_(new Vec3(knockconst * dx, knockconst * dy, knockconst * dz));
                entity.f_19864_ = true;
            }
        }
    }

    /**
     * Uses the block-ray stepping toward the floored entity position, starting from radiusx *
     * dmgmltp and subtracting radiusx * resistance / path sum per cell; radius 50, resistance 100
     * and sum 25 cost 200 per block. The return can be negative, which the caller treats as no
     * hit.
     */
    private float fireRayAtEntity(Entity entity) {
        float damage = radiusx * dmgmltp;
        int startx = xx, starty = yy, startz = zz;
        int total, tempx, tempy, tempz, adx, ady, adz, base, which;
        int endx = (int) Math.floor(entity.m_20185_());
        int endy = (int) Math.floor(entity.m_20188_());
        int endz = (int) Math.floor(entity.m_20189_());
        int finaldx = endx - xx;
        int finaldy = endy - yy;
        int finaldz = endz - zz;
        adx = Math.abs(finaldx);
        ady = Math.abs(finaldy);
        adz = Math.abs(finaldz);

        tempx = (adx + 1) / 2;
        tempy = (ady + 1) / 2;
        tempz = (adz + 1) / 2;
        base = Math.max(adx, Math.max(ady, adz));

        // Only three cases: ties go to x first, then y.
        if (base == adx) {
            which = 1;
            total = adx;
        } else if (base == ady) {
            which = 2;
            total = ady;
        } else {
            which = 3;
            total = adz;
        }
        switch (which) {
            case 1:
                for (int i = 0; i < total; i++) {
                    // The last edge steps each continue with chance (edge - 1) / edge.
                    if (i < total - edge || rng.nextInt(edge) >= 1) {

                        if (tempy > base) {
                            if (finaldy > 0) starty++;
                            else starty--;
                            tempy -= base;
                            // Longer paths charge less per block, so a wall costs about the same
                            // fraction of damage at any distance.
                            damage -= radiusx * checkRes(level, startx, starty, startz, damage) / (adx + ady + adz);
                            if (damage <= 0) break;
                        }
                        tempy += ady;
                        if (tempz > base) {
                            if (finaldz > 0) startz++;
                            else startz--;
                            tempz -= base;
                            damage -= radiusx * checkRes(level, startx, starty, startz, damage) / (adx + ady + adz);
                            if (damage <= 0) break;
                        }
                        tempz += adz;
                        if (finaldx > 0) startx++;
                        else startx--;
                        damage -= radiusx * checkRes(level, startx, starty, startz, damage) / (adx + ady + adz);
                        if (damage <= 0) break;

                    } else break;
                }
                break;
            case 2:
                for (int i = 0; i < total; i++) {
                    if (i < total - edge || rng.nextInt(edge) >= 1) {

                        if (tempx > base) {
                            if (finaldx > 0) startx++;
                            else startx--;
                            tempx -= base;
                            damage -= radiusx * checkRes(level, startx, starty, startz, damage) / (adx + ady + adz);
                            if (damage <= 0) break;
                        }
                        tempx += adx;
                        if (tempz > base) {
                            if (finaldz > 0) startz++;
                            else startz--;
                            tempz -= base;
                            damage -= radiusx * checkRes(level, startx, starty, startz, damage) / (adx + ady + adz);
                            if (damage <= 0) break;
                        }
                        tempz += adz;
                        if (finaldy > 0) starty++;
                        else starty--;
                        damage -= radiusx * checkRes(level, startx, starty, startz, damage) / (adx + ady + adz);
                        if (damage <= 0) break;

                    } else break;
                }
                break;
            case 3:
                for (int i = 0; i < total; i++) {
                    if (i < total - edge || rng.nextInt(edge) >= 1) {

                        if (tempx > base) {
                            if (finaldx > 0) startx++;
                            else startx--;
                            tempx -= base;
                            damage -= radiusx * checkRes(level, startx, starty, startz, damage) / (adx + ady + adz);
                        }
                        tempx += adx;
                        if (tempy > base) {
                            if (finaldy > 0) starty++;
                            else starty--;
                            tempy -= base;
                            damage -= radiusx * checkRes(level, startx, starty, startz, damage) / (adx + ady + adz);
                        }
                        tempy += ady;
                        if (finaldz > 0) startz++;
                        else startz--;
                        damage -= radiusx * checkRes(level, startx, starty, startz, damage) / (adx + ady + adz);
                        if (damage <= 0) break;

                    } else break;
                }
                break;
        }
        return damage;
    }

    /**
     * Resistance comes from resCache when the section was cached, else from the live block. Zero
     * marks the cell at no cost; resistance below power marks it and subtracts res * resConst /
     * 100 (power 500, res 300, resConst 50 leave 350); anything else returns 0 and leaves the cell
     * unmarked, which stops the ray.
     */
    public long markBlock(ServerLevel level, int x, int y, int z, long power, int resConst) {
        // Cache keys use world section y, while the marker below counts sections from
        // minBuildHeight.
        long chunkSecId = Explosion.asLong(x >> 4, y >> 4, z >> 4);
        long res;
        if (resCache.containsKey(chunkSecId))
            res = resCache.get(chunkSecId)[((x & 15) << 4 | y & 15) << 4 | z & 15];
        else res = blockResistanceMap.get(getBlockFastNOPOS(level, x, y, z));
        // Air and other zero-resistance cells cost the ray nothing.
        if (res == 0) {
            marker.markBlock(x >> 4, z >> 4, (y - minBuildHeight) >> 4, x & 15, y & 15, z & 15);
            return power;
        } else if (res < power) {
            marker.markBlock(x >> 4, z >> 4, (y - minBuildHeight) >> 4, x & 15, y & 15, z & 15);
            return power - ((res * resConst) / 100);
        } else return 0;
    }

    /**
     * Same lookup as markBlock but without marking, for entity rays; widens the long resistance to
     * float.
     */
    private float checkRes(ServerLevel level, int x, int y, int z, float power) {
        // Cells above or below the level cost nothing.
        if (y >= level.m_141937_() && y < level.m_151558_()) {
            long chunkSecId = Explosion.asLong(x >> 4, y >> 4, z >> 4);
            if (resCache.containsKey(chunkSecId))
                return resCache.get(chunkSecId)[((x & 15) << 4 | y & 15) << 4 | z & 15];
            return blockResistanceMap.get(getBlockFastNOPOS(level, x, y, z));
        }
        return 0;
    }

    /**
     * Reads the state straight from the section container; heights outside the level and sections
     * that pass the emptiness check read as air.
     */
    public static BlockState getBlockFastNOPOS(ServerLevel level, int x, int y, int z) {
        if (y < level.m_141937_() || y >= level.m_151558_())
            return Explosion.AirState;

        LevelChunkSection section = (level.m_6325_(x >> 4, z >> 4).m_183278_((y - level.m_141937_()) >> 4));

        // The same emptiness test the constructor uses to fill a section with zero resistance.
        if (section.m_188008_()) {
            return Explosion.AirState;
        }
        byte xx = (byte) (x & 15), yy = (byte) (y & 15), zz = (byte) (z & 15);
        return section.f_62972_.m_63087_(xx, yy, zz);
    }

    /**
     * Sets one cell to the Blocks.f_50016_ default state by writing into its section, then hands a
     * BlockPos to the chunk cache.
     */
    private static void breakBlockFastNOPOS(ServerLevel level, int x, int y, int z) {
        // Section index from the minimum height must be 0 to 23, or nothing is written.
        if (((y - level.m_141937_()) >> 4) < 0 || ((y - level.m_141937_()) >> 4) >= 24)
            return;
        LevelChunk chunk = level.m_6325_(x >> 4, z >> 4);
        LevelChunkSection section = chunk.m_183278_(level.m_151566_(y >> 4));
        chunk.m_8092_(true);
        byte xx = (byte) (x & 15), yy = (byte) (y & 15), zz = (byte) (z & 15);
        section.m_63019_().m_156470_(xx, yy, zz, Blocks.f_50016_.m_49966_());
        level.m_7726_().m_8450_(new BlockPos(xx, yy, zz));
    }

}
