/*
 * Carves a spherical crater into a server level by casting integer rays outward from a centre
 * moved to the middle of a 16-block section. The constructor derives all distances and thresholds
 * from the radius and edge, builds a table of compressed block-state resistances and then calls
 * explode, so building an instance runs the whole blast. explode goes through Sphere to
 * fireBigRay, which pays whole-section resistance sums from its power and marks sections in the
 * Marker. splitBigRay then fans per-block rays (fireFastestSmallRay through markBlock) over the
 * target section near the crater shell. Only after all marking does removeMarked send each marked
 * chunk to the dimension's players, overwrite marked cells with air in the raw section storage and
 * raise sky light. The marker, the lastdc offsets passed from big rays to splitBigRay, the
 * counters and the random source are shared fields, so calls on one instance run in sequence.
 */
package net.obmero.supertnt.explosion;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.HashMap;
import java.util.Random;

import javax.annotation.Nullable;

import net.obmero.supertnt.SuperTNTPacketHandler;
import net.obmero.supertnt.network.ClearMarkedChunkPack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ThreadedLevelLightEngine;
import net.minecraft.util.BitStorage;
import net.minecraft.util.SimpleBitStorage;
import net.minecraft.util.ZeroBitStorage;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.chunk.DataLayer;
import net.minecraft.world.level.chunk.HashMapPalette;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.LinearPalette;
import net.minecraft.world.level.chunk.Palette;
import net.minecraft.world.level.chunk.SingleValuePalette;
import net.minecraft.world.level.lighting.LightEngine;
import net.minecraftforge.network.PacketDistributor;

public class UltraFastRaycast {
    private final ServerLevel level;
    
    /**
     * Explosion centre in block coordinates, floored and then moved to offset 7 inside its
     * 16-block section; every ray offset and distance is measured from this point.
     */
    private int xx, yy, zz;

    /**
     * Centre in 4-block cluster units, each a right shift by 2: clusterX from x, clusterY from z
     * and clusterZ from the height above minBuildHeight.
     */
    private final int clusterX, clusterY, clusterZ;
    /**
     * Centre section coordinates; chunkY counts sections up from minBuildHeight rather than from y
     * = 0, so it compares directly with numofsections in the ray loops.
     */
    private final int chunkX, chunkY, chunkZ;

    //edge dictates roughly how far through the crater's shell rays extend before randomly stopping
    private final int edge;
    
    /**
     * radiusx is the crater radius in blocks; the other two express it in sections and in clusters
     * for the big and medium ray loops, where they divide the travelled distance.
     */
    private final int maxbigradiusx, maxmediumradiusx, radiusx;

    /**
     * Distance added per ray iteration. Ray distances count sixths of a unit, so 5 moves five
     * sixths of a block in small rays and five sixths of a section in big rays; fireSmallRay also
     * pays it from power on every advancing step.
     */
    private final byte step;

    //0 is sphere
    private final byte shape;
    
    /**
     * Scales the starting power in Sphere (512 × radius × powermltp) and the damage budget in
     * fireRayAtBlock (2 × radius × powermltp).
     */
    private final int powermltp;
    /**
     * Only its sign is read here: explode calls fireEntityRays when it is above zero.
     */
    private final float dmgmltp;
    private final float knockbackmltp;

    /**
     * Distance limits in sixths of a block: small rays may stop at random once past mindistance,
     * and fireSmallRay runs until maxdistance. percentremoval is the per-step stop chance out of
     * 6000, and the two split distances bound how far big and medium rays travel before splitting.
     */
    int mindistance, maxdistance, percentremoval, bigsplitdistance, mediumsplitdistance;

    /**
     * Collects every marked section and block for the whole explosion; rays only write to it, and
     * removeMarked reads it back chunk by chunk.
     */
    private final Marker marker;

    /**
     * Lowest section index of the level, added to an array index in removeMarked to get the
     * section Y of the sky map key.
     */
    private final int minSec;
    /**
     * Build height bounds with maxBuildHeight exclusive: rays stop at y >= maxBuildHeight or y <
     * minBuildHeight.
     */
    private final int maxBuildHeight, minBuildHeight;
    /**
     * Sky light storage keyed by section long from Explosion.asLong; removeMarked adds a new
     * DataLayer for any missing key.
     */
    private final Long2ObjectOpenHashMap<DataLayer> skyMap;

    /**
     * Offsets of the last section a big ray marked. fireBigRay resets them to 0 and updates them
     * as section offsets from the centre, and splitBigRay shifts them by 4 to aim fireRayAtBlock;
     * fireFastBigRay sets them to absolute section coordinates stepped one back toward the centre.
     */
    private int lastdcx, lastdcy, lastdcz;

    /**
     * Mapped resistance of the block at the centre, set at the start of explode.
     */
    private int initial_loss = 0;

    /**
     * Precomputes the ray parameters from radius and edge, takes the sky light map, fills
     * blockResistanceMap and then runs explode, so every side effect of the blast happens during
     * construction. edge must be non-zero, since percentremoval divides by it and a zero edge
     * throws ArithmeticException.
     */
    public UltraFastRaycast(Level level, double x, double y, double z, int edge, int maxradiusx, int maxradiusy, byte shape, float knockbackmltp, int powermltp, float dmgmltp, @Nullable Entity source){
        maxBuildHeight = level.m_151558_();
        minBuildHeight = level.m_141937_();

        // fireSmallRay stops when nextInt(6000) falls below this value once past mindistance; edge
        // 10 gives 500, about one step in twelve.
        percentremoval = 5000/edge;
        radiusx = maxradiusx;

        //if the ray is "length" blocks away, and it is in a crater, the max allowed distance from the center
        //added to radius +1 is the max distance the ray can go, squared, and the min distance + radius -1 squared is the
        //minimum distance that the ray can be at while still being in the crater.
        //by calculating these minimums and maximums, we can later check if the distance between the center of the explosion and the
        //ray is higher than the max distance of the crater given the offset from radius
        maxdistsqInRange = (radiusx + 1) * (radiusx + 1);
        // For radius 64 the pair is 65² = 4225 and 63² = 3969; secInRange and clusterInRange test
        // a region's near and far corners against them.
        mindistsqInRange = (radiusx - 1) * (radiusx - 1);

        // Non-server levels fail here with ClassCastException, before any ray runs.
        this.level = (ServerLevel) level;
        // Math.floor before the int cast rounds negative coordinates down, so x = -0.5 gives -1
        // rather than 0.
        this.xx = (int) Math.floor(x);
        this.yy = (int) Math.floor(y);
        this.zz = (int) Math.floor(z);

        //center the explosion to a chunksection, rather than to a block
        this.xx += 7 - (this.xx & 0b1111);
        // Example: x = 37 has 37 & 15 = 5 and becomes 39, offset 7 in section 2; x = -3 has -3 &
        // 15 = 13 and becomes -9, offset 7 in section -1, because & on two's complement gives the
        // floor-based offset.
        this.yy += 7 - (this.yy & 0b1111);
        this.zz += 7 - (this.zz & 0b1111);

        this.edge = edge;
        // Radius counted in 16-block sections and in 4-block clusters. For radius 64 these are 4
        // and 16. The section count is at least 1, since section rays divide by it.
        this.maxbigradiusx = Math.max(radiusx/16, 1);
        this.maxmediumradiusx = radiusx/4;
        
        // With radius 64 and edge 8, mindistance = 56 × 6 = 336 and maxdistance = 384, both in
        // sixths of a block, so random stops can begin in the outer 8 blocks.
        this.mindistance = (maxradiusx-edge) * 6;
        this.maxdistance = maxradiusx * 6;

        this.step = 5;

        this.shape = shape;
        
        this.powermltp = powermltp;
        this.dmgmltp = dmgmltp;
        this.knockbackmltp = knockbackmltp/10;

        // Arithmetic shifts floor negative values, so x = -9 lands in section -1. chunkY is
        // counted from minBuildHeight: with minBuildHeight -64 and y = 7 it is 71 >> 4 = 4.
        chunkX = xx>>4;
        chunkZ = zz>>4;
        chunkY = (yy-minBuildHeight)>>4;

        // Same flooring by shift, in 4-block units.
        clusterX = xx >> 2;
        clusterY = zz >> 2;
        clusterZ = (yy-minBuildHeight) >> 2;

        // distance up to which big and medium rays keep travelling before they split
        bigsplitdistance = Math.min(mindistance/16-12, (maxdistance/16)-18);
        // With radius 64 and edge 8, bigsplitdistance = min(21 - 12, 24 - 18) = 6 and
        // mediumsplitdistance = min(84, 96 - 20) = 76. fireBigRay adds step before testing, so a
        // big ray marks at distance 5 and splits at 10.
        mediumsplitdistance = Math.min(mindistance/4, (maxdistance/4)-20);

        // The first Marker argument grows with the section radius: (4 + 3)² × 5 = 245 for radius
        // 64. The second is the same level value that removeMarked multiplies by 64 to get longs
        // per chunk.
        this.marker = new Marker((maxbigradiusx+3)*(maxbigradiusx+3)*5, level.m_151559_());

        this.minSec = level.m_151560_();

        ThreadedLevelLightEngine lightEngine = ((ServerLevel) level).m_7726_().m_7827_();
        // The storage map of the SKY layer engine becomes skyMap. It is keyed by section long,
        // and removeMarked writes full-brightness nibbles into it for every cleared cell.
        LightEngine<?, ?> skyEngine = (LightEngine<?, ?>) lightEngine.m_75814_(LightLayer.SKY);

        this.skyMap = skyEngine.f_283849_.f_75731_.f_75518_;

        // Timing only; the elapsed nanoseconds and the map size are printed after the loop.
        long start = System.nanoTime();
        Registry<Block> blockRegistry = BuiltInRegistries.f_256975_;
        for (Block block : blockRegistry){
            StateDefinition<Block, BlockState> stateDefinition = block.m_49965_();
            for (BlockState blockState : stateDefinition.m_61056_()){
                // Resistance is read from the block, so every state of one block gets the same
                // value; it is scaled by ten and truncated before the piecewise compression below.
                int explosionResistance = (int) (block.m_7325_()*10);
                // Values below 20 are kept as they are. The bands below map 20–99 to 20–39,
                // 100–999 to 40–129, exactly 1000 to 40, 1001–9999 to 130–579, and 10000 and up to
                // 580 and more; for example 60 becomes 60/4 + 15 = 30 and 12000 becomes 12000/40 +
                // 330 = 630.
                if (explosionResistance < 20){
                    this.blockResistanceMap.put(blockState, (explosionResistance));
                    continue;
                }
                else if (explosionResistance < 100){
                    explosionResistance /= 4;
                    explosionResistance += 15;
                }
                else if (explosionResistance < 1000){
                    explosionResistance /= 10;
                    explosionResistance += 30;
                }
                else if (explosionResistance == 1000){
                    explosionResistance = 40;
                }
                else if (explosionResistance < 10000){
                    explosionResistance /= 20;
                    explosionResistance += 80;
                }
                else {
                    explosionResistance /= 40;
                    explosionResistance += 330;
                }
                this.blockResistanceMap.put(blockState, (explosionResistance));
            }
        }
        System.out.println(System.nanoTime()-start + " to get res" + this.blockResistanceMap.size());

        // Runs last, once every final field is assigned and the resistance table is full; field
        // initializers such as blockResistanceMap and rng have already run before this body.
        this.explode();
    }

    /**
     * Uses one radius for both radius arguments and otherwise delegates unchanged, so it too runs
     * the explosion during construction.
     */
    public UltraFastRaycast(Level level, double x, double y, double z, int edge, int maxradius, byte shape, float knockmltp, int powermltp, float dmgmltp, @Nullable Entity source){
        this(level, x, y, z, edge, maxradius, maxradius, shape, knockmltp, powermltp, dmgmltp, source);
    }


    /**
     * Block state to compressed resistance, filled once per instance. Lookups unbox to int, so a
     * state missing from the map throws NullPointerException.
     */
    private final HashMap<BlockState, Integer> blockResistanceMap = new HashMap<>();


    //cache the resistance of blocks taken the last time, populate the hashmap, and then reference the hashmap from the cache to get the block resistance
    //use the hashmap to determine what resistance to subtract

    private int big_sections = 0;

    /**
     * Counts calls to fireSmallRay and fireFastestSmallRay; explode prints it.
     */
    private int fire_small = 0;
    /**
     * Walks every marked chunk in marker order. For each one it sends a packet describing the
     * chunk to the level's players, then writes the air palette id straight into the section storage and
     * sets sky-map nibbles to 15 for every marked cell.
     */
    public void removeMarked(long estimatedTime){
        ServerChunkCache cache = this.level.m_7726_();
        // Marked chunk keys in the order the Marker stores their block bits; only the first
        // getNumOfMarkedChunks entries are read.
        long[] affectedChunks = this.marker.getMarkedChunks();

        // Each section index owns 64 longs, 4096 bits for the 16 × 16 × 16 cells, so one chunk's
        // bits span 64 times the level value that was also passed to the Marker constructor.
        int longs_per_chunk = level.m_151559_()*64;

        System.out.println("longs_per_chunk: " + longs_per_chunk);

        int usedChunks = this.marker.getNumOfMarkedChunks();
        // Start of the current chunk's bits in markerBits. It advances by longs_per_chunk for
        // every chunk, loaded or not, which relies on the Marker laying out each chunk's bits
        // contiguously in key order.
        int chunkLongOffset = 0;
        long[] markerBits = this.marker.getBlocks();
        System.out.println(usedChunks + " chunks used");
        int mbMarked = 0;
        for (int affected_index = 0; affected_index < usedChunks; affected_index++){
            long chunkKey = affectedChunks[affected_index];
            // The key keeps chunk x in its low 32 bits and chunk z in its high 32 bits; the int
            // cast keeps only the low half, so no masking is needed.
            int chunkX = (int) chunkKey;
            int chunkZ = (int) (chunkKey >> 32);

            // A null result means the chunk is not loaded, and it is skipped; its marker longs are
            // still stepped over, so later chunks keep their position in the marker bit array.
            LevelChunk chunk = cache.m_7131_(chunkX, chunkZ);
            if (chunk == null) {
                chunkLongOffset += longs_per_chunk;
                continue;
            }

            // Room for longs_per_chunk longs plus three more, at 8 bytes each; the packet goes to
            // every player in the level's dimension before the server-side blocks change below.
            ByteBuf buf = Unpooled.directBuffer((longs_per_chunk + 3) << 3);
            SuperTNTPacketHandler.CHANNEL.send(PacketDistributor.DIMENSION.with(level::m_46472_), new ClearMarkedChunkPack(
                    this.marker.writeChunk(buf, chunkKey, affected_index, (short) 0, this.xx, this.yy, this.zz, this.radiusx, this.radiusx, (short) 0)));

            LevelChunkSection[] sections = chunk.m_7103_();
            // Built once per chunk at section minSec; only its Y part changes per section, through
            // asLongY.
            long longID = Explosion.asLong(chunkX, minSec, chunkZ);
            for (int sectionIndex = 0; sectionIndex < sections.length; sectionIndex++){
                LevelChunkSection section = sections[sectionIndex];
                int blockLongOffset = 0;

                // Sections for which m_188008_ is true are skipped; getBlockFastNOPOS also returns
                // AirState for such sections.
                if (section.m_188008_()) continue;

                // update longID
                // changes to x and z are handled in chunk loop
                int sectionY = minSec + sectionIndex;
                longID = Explosion.asLongY(longID, sectionY);

                // Find first long with marked blocks
                int chunkAndSectionLongOffset = chunkLongOffset + (sectionIndex << 6);
                int maxOffset = chunkAndSectionLongOffset + 64;
                for (int i = chunkAndSectionLongOffset; i < maxOffset && markerBits[i] == 0; i++) {
                    blockLongOffset++;
                }

                if (blockLongOffset == 64) continue; // None marked
                // Palette id of AirState, written into each marked cell of this section.
                int airId = section.f_62972_.f_188032_.f_188102_.m_6796_(Explosion.AirState);
                // A ZeroBitStorage has no bits to write into, and the cast below needs
                // SimpleBitStorage, so such sections are left unchanged.
                if (section.f_62972_.f_188032_.f_188101_ instanceof ZeroBitStorage) continue;
                SimpleBitStorage bitstorage = (SimpleBitStorage) section.f_62972_.f_188032_.f_188101_;
                // The Explosion.storage entry picked by this storage's m_144604_ value supplies
                // the mask, bits, valuesPerLong and divide constants used to address packed
                // entries.
                final Explosion.Storage storage = Explosion.storage[bitstorage.m_144604_()];
                // Masked once here so each write below only shifts and ORs it into place.
                final long maskedAirId = airId & storage.mask;
                DataLayer layer = skyMap.get(longID);
                // A missing layer is created with DataLayer(0) and stored in the map, so the
                // nibbles set below stay in the sky storage.
                if (layer == null) {
                    layer = new DataLayer(0);
                    skyMap.put(longID, layer);
                }
                // Both arrays are edited in place: rawData is the section's packed entry array and
                // skyData is the layer's nibble bytes.
                final byte[] skyData = layer.m_7877_();
                final long[] rawData = bitstorage.m_13513_();

                // Absolute index into markerBits, kept in step with bigLong; all-zero longs just
                // advance it.
                int realBlockLongOffset = chunkAndSectionLongOffset + blockLongOffset;
                for (int bigLong = blockLongOffset; bigLong < 64; bigLong++){
                    if (markerBits[realBlockLongOffset] == 0) {
                        realBlockLongOffset++;
                        continue;
                    }

                    // Long bigLong holds the bits of cells bigLong·64 through bigLong·64 + 63, and
                    // marker.get tests bit blockIndex & 63 of it.
                    int maxSingle = (bigLong + 1) << 6;
                    for (int blockIndex = bigLong << 6; blockIndex < maxSingle; blockIndex++){
                        if (this.marker.get(realBlockLongOffset, blockIndex&63) == 0) continue; // Not marked
                        mbMarked++;


                        // Marker order puts x in the low 4 bits, then y, then z: blockIndex 300
                        // (binary 1 0010 1100) gives x = 12, y = 2, z = 1.
                        int x = blockIndex&15;
                        int y = (blockIndex>>4)&15;
                        int z = blockIndex>>8;

                        // Remove block, update bits and light value
                        int cellIndex = (y << 4 | z) << 4 | x;
                        // Multiply, add and shift by the table constants give cellIndex /
                        // valuesPerLong without a division, and bitShift is the remainder times
                        // bits. With 4 bits per entry and 16 values per long, cell 540 sits in
                        // word 33 at shift (540 - 528) × 4 = 48.
                        int wordIndex = (int)(cellIndex * storage.divideMul + storage.divideAdd >> 32 >> storage.divideShift);
                        int bitShift = (cellIndex - wordIndex * storage.valuesPerLong) * storage.bits;
                        long wordValue = rawData[wordIndex];
                        // Clears the entry's bits with the shifted mask and ORs in the air id; the
                        // other entries in the word keep their bits.
                        rawData[wordIndex] = wordValue & ~(storage.mask << bitShift) | (maskedAirId << bitShift);

                        // Same y, z, x order as cellIndex, so 540 again. Two nibbles share a byte:
                        // even indexes use the low four bits and odd ones the high four, and OR
                        // with 0xF sets the nibble to 15 whatever it held.
                        int index = y << 8 | z << 4 | x;
                        skyData[index >> 1] |= 0xF << (4 * (index & 1));
                    }
                    realBlockLongOffset++;
                }
            }
            // Runs once per loaded chunk after all its sections are rewritten; chunks skipped as
            // unloaded never reach it.
            chunk.m_8092_(true);

            // Advances to the next chunk's marker longs.
            chunkLongOffset += longs_per_chunk;
        }
        // Prints totals. The per-second figure divides by estimatedTime, so a zero time throws
        // ArithmeticException.
        System.out.println(mbMarked + " blocks have been checked in " + estimatedTime/1000000 + "ms, " + estimatedTime/1000000000 + "s, or " + estimatedTime/60000000000L + "min, averaging " + 1000000000L*mbMarked/(estimatedTime) + " blocks per second.");
    }

    /**
     * Reads the top 22 bits of a packed position as a signed x, since >> on a long is an
     * arithmetic shift.
     */
    public static int x(long packed) {
        return (int)(packed >> 42);
    }

    /**
     * Reads the low 20 bits as a signed y: the left shift by 44 moves bit 19 into the sign bit and
     * the right shift sign-extends it back.
     */
    public static int y(long packed) {
        return (int)(packed << 44 >> 44);
    }

    /**
     * Reads bits 20 to 41 as a signed z with the same left-then-right shift.
     */
    public static int z(long packed) {
        return (int)(packed << 22 >> 42);
    }

    /**
     * Marks the whole crater and then applies it. The centre block's resistance goes to
     * initial_loss first, which throws NullPointerException if that state is missing from
     * blockResistanceMap. fireEntityRays runs when dmgmltp is above zero and Sphere only for shape
     * 0; removeMarked runs after all marking, so within this call every ray reads the world as it
     * was before this blast changed it.
     */
    public void explode(){
        long startTime = System.nanoTime();

        this.initial_loss = blockResistanceMap.get(getBlockFastNOPOS(this.level, this.xx, this.yy, this.zz));

        if (this.dmgmltp > 0){
            this.fireEntityRays();
        }
        
        if (this.shape == 0){
            this.Sphere();
        }

        
        // Measured before removeMarked, so the printed rate covers marking time only.
        long estimatedTime = System.nanoTime() - startTime;
        System.out.println(estimatedTime / 1000000 + "ms for marking and destroying big rays ... finishing small ones now...");
        this.removeMarked(estimatedTime);
        

        estimatedTime = System.nanoTime() - startTime;
        System.out.println(big_sections + " big sections");
        System.out.println(fire_small + " small rays");
        System.out.println("called the mark function: " + blocks_marked + " times");
        
    }


    /**
     * Tries every section offset in a cube of side 2·maxbigradiusx + 3 around the centre and fires
     * a big ray only at those secInRange accepts. For radius 64 that is offsets -5 to 5, 1331
     * candidates, each starting with 512 × 64 × powermltp = 32768 × powermltp power.
     */
    private void Sphere(){
        for (int i = -maxbigradiusx-1; i < maxbigradiusx+2; i++){
            for (int j = -maxbigradiusx-1; j < maxbigradiusx+2; j++){
                for (int k = -maxbigradiusx-1; k < maxbigradiusx+2; k++){
                    if (!this.secInRange(i, j, k)) continue;
                    this.fireBigRay(i, j, k, 512 * radiusx * powermltp);
                }
            }
        }
    }

    /**
     * Walks outward section by section toward (dcx, dcy, dcz), advancing distance by step and
     * turning it into section coordinates. Each section's summed resistance is paid from power and
     * the section is marked; when a section costs more than remains, or distance passes
     * bigsplitdistance, the ray hands off to splitBigRay. A ray that leaves the world vertically
     * in its direction of travel ends without splitting.
     */
    private void fireBigRay(int dcx, int dcy, int dcz, int power){

        int realcx, realcy, realcz, totalres;
        int distance = 0;

        // Number of sections in the build height; with bounds -64 and 320 it is 385 >> 4 = 24.
        int numofsections = (1 + maxBuildHeight - minBuildHeight) >> 4;

        // Until this ray marks a section, its last section is the centre one, not one left by an
        // earlier ray.
        this.lastdcx = 0;
        this.lastdcy = 0;
        this.lastdcz = 0;

        while (power > 0){
            // The section offset is distance × dc / maxbigradiusx in sixths, pushed away from zero
            // by 3 before dividing by 6. With maxbigradiusx 4 and distance 10, dcy = 2 gives (5 +
            // 3)/6 = 1 and dcy = -2 gives (-5 - 3)/6 = -1, since integer division truncates toward
            // zero.
            distance += this.step;
            
            //if dcx/y/z is 0, there is no movement on that axis, return it to the explosion chunk.
            //otherwise, calculate the maximum movement it would have (radius / maximum radius) * distance * dcx/y/z
            //if the direction chunk is negative, we subtract 3 in the hopes that rounding is consistent :)

            if (dcy == 0) realcy = chunkY;
            else if (dcy > 0) realcy = chunkY + ((distance*dcy/maxbigradiusx)+3)/6;
            else realcy = chunkY + ((distance*dcy/maxbigradiusx)-3)/6;

            //if the chunk overflows the maximum build height or bottombuildheight, just shoot it anyway
            //but stop firing any splitbigrays.
            if (realcy >= numofsections && dcy < 0 || realcy < 0 && dcy > 0){
                // Reached when the row is above the top while heading down or below the bottom
                // while heading up: the ray pays step and keeps going while distance is within
                // bigsplitdistance, and otherwise ends with no split.
                power -= step;
                if (distance <= this.bigsplitdistance) continue;
                break;
            }
            //if it is out of bounds, stop calculating the rest of the chunk coordinates.
            if (realcy < 0 || realcy >= numofsections) break;


            if (dcx == 0) realcx = chunkX;
            else if (dcx > 0) realcx = chunkX + ((distance*dcx/maxbigradiusx)+3)/6;
            else realcx = chunkX + ((distance*dcx/maxbigradiusx)-3)/6;


            if (dcz == 0) realcz = chunkZ;
            else if (dcz > 0) realcz = chunkZ + ((distance*dcz/maxbigradiusx)+3)/6;
            else realcz = chunkZ + ((distance*dcz/maxbigradiusx)-3)/6;

            

            // Whole-section cost: getSectionResistance sums all 4096 cells, so a section filled
            // with resistance 30 costs 122880.
            totalres = this.getSectionResistance(this.level.m_6325_(realcx, realcz).m_183278_(realcy));
            // A section the ray cannot afford is not marked; the split then starts from the last
            // marked section, or from the centre if none was marked.
            if (power < totalres){
                this.splitBigRay(dcx, dcy, dcz, distance);
                break;
            }

            //now that we have the chunk that would be hit, we can mark it and set the "last" chunk to the current one.

            this.markSec(realcx, realcy, realcz);

            // set last chunk to the current chunk

            this.lastdcx = realcx - chunkX;
            this.lastdcy = realcy - chunkY;
            this.lastdcz = realcz - chunkZ;

            power -= totalres;

            // One section is marked per iteration until distance exceeds bigsplitdistance; that
            // iteration splits instead of continuing.
            if (distance <= this.bigsplitdistance) continue;
            this.splitBigRay(dcx, dcy, dcz, distance);
            break;
        }
    }

    /**
     * Switches from section rays to block rays. fireRayAtBlock first spends a damage budget on the
     * blocks between the centre and the last marked section, and what remains becomes the power of
     * each small ray. Then every block offset in the 16-cube whose squared distance lies strictly
     * between radius·(radius - 2) and radius·(radius + 2) gets a fireFastestSmallRay toward it.
     */
    private void splitBigRay(int dcx, int dcy, int dcz, int distance){
        //this allows us to switch from sections directly to small rays, splitting 16 rays out from the edge of the direction chunk
        //as the direction chunk is 16 blocks, the coordinates of the direction chunk can be shifted by 4 to get the corner
        //or 0, expressed by dcx << 4, dcy << 4, dcz << 4
        //then, the corner can simply be moved by -8, to the actual corner of the chunk, ensuring that the ray is analyzed.
        int amount = 8;

        int basedx, basedy, basedz;

        // Low corner relative to the centre: dcx = 2 gives 32 - 8 = 24, so i from 0 to 15 spans
        // offsets 24 to 39.
        basedx = (dcx<<4) - 8;
        basedy = (dcy<<4) - 8;
        basedz = (dcz<<4) - 8;
        
        //fire a ray at the coordinates of the last chunk hit, all we have to do is convert it to block coordinates...
        int remainingPower = this.fireRayAtBlock(lastdcx<<4, lastdcy<<4, lastdcz<<4);

        // radius·(radius ± 2) equals (radius ± 1)² - 1, so for radius 64 the bounds are 4224 and
        // 3968 and the strict comparisons admit 3969 through 4223.
        int maxdistsq = radiusx*(radiusx+2);
        int mindistsq = radiusx*(radiusx-2);


        for (int i = 0; i < 16; i++){
            // Squares are kept per axis so the innermost loop adds only the z term.
            int distancesqX = (basedx+i)*(basedx+i);
            for (int j = 0; j < 16; j++){
                int distancesqY = (basedy+j)*(basedy+j);
                for (int k = 0; k < 16; k++){
                    int distancesq = distancesqX + distancesqY + (basedz+k)*(basedz+k);
                    if (distancesq < maxdistsq && distancesq > mindistsq){
                        // distance-amount<<4 parses as (distance - 8) << 4, because subtraction
                        // binds tighter than a shift, turning section sixths into block sixths:
                        // distance 10 becomes 32.
                        this.fireFastestSmallRay(basedx+i, basedy+j, basedz+k, distance-amount<<4, remainingPower);
                    }
                }
            }
        }
    }

    /**
     * Cluster-scale walk like fireBigRay: distance in sixths of a cluster maps to 4-block cluster
     * coordinates, each cluster's 64 resistances are subtracted, and the cluster is marked while
     * power stays above zero. It hands off to splitMediumRay when power runs out or distance
     * passes mediumsplitdistance, and ends without a split when it leaves the world vertically.
     */
    private void fireMediumRay(int dmx, int dmy, int dmz, int distance, int power){

        int realmx, realmy, realmz;

        // Clusters in the build height: 385 >> 2 = 96 for bounds -64 and 320.
        int numofclusters = (1 + maxBuildHeight - minBuildHeight) >> 2;

        while (power > 0){
            distance += this.step;
            
            //if dmx/y/z is 0, there is no movement on that axis, return it to the explosion chunk.
            //otherwise, calculate the maximum movement it would have (radius / maximum radius) * distance * dmx/y/z
            //if the direction chunk is negative, we subtract 3 in the hopes that rounding is consistent :))

            if (dmy == 0) realmy = clusterY;
            else if (dmy > 0) realmy = clusterY + ((distance*dmy/maxmediumradiusx)+3)/6;
            else realmy = clusterY + ((distance*dmy/maxmediumradiusx)-3)/6;

            //if the chunk overflows the maximum build height or bottombuildheight, just shoot it anyway
            //but stop firing any splitmediumrays.
            if (realmy >= numofclusters && dmy < 0 || realmy < 0 && dmy > 0){
                power -= step;
                if (distance <= this.mediumsplitdistance) continue;
                break;
            }
            //if it is out of bounds, stop calculating the rest of the chunk coordinates.
            if (realmy < 0 || realmy >= numofclusters) break;

            if (dmx == 0) realmx = clusterX;
            else if (dmx > 0) realmx = clusterX + ((distance*dmx/maxmediumradiusx)+3)/6;
            else realmx = clusterX + ((distance*dmx/maxmediumradiusx)-3)/6;

            if (dmz == 0) realmz = clusterZ;
            else if (dmy > 0) realmz = clusterZ + ((distance*dmz/maxmediumradiusx)+3)/6;
            else realmz = clusterZ + ((distance*dmz/maxmediumradiusx)-3)/6;


            // Four clusters per section on each axis, so chunk and section come from shifting
            // cluster coordinates right by 2. Cost is paid before the check here, so the cluster
            // that exhausts power is not marked.
            power -= this.getClusterRes(this.level.m_6325_(realmx>>2, realmz>>2).m_183278_(realmy>>2), realmx, realmy, realmz);
            
            if (power <= 0){
                splitMediumRay(dmx, dmy, dmz, distance, power, true);
                break;
            }
            this.markCluster(realmx, realmy, realmz, power);
            
            if (distance <= this.mediumsplitdistance) continue;

            splitMediumRay(dmx, dmy, dmz, distance, power, false);
            break;
        }
    }

    //splits medium rays into fast rays
    private void splitMediumRay(int dmx, int dmy, int dmz, int distance, int remainingPower, boolean ranoutofpower){
        // Fans block rays over the 4 × 4 × 4 offsets starting at 4·dm - 2 on each axis, keeping
        // those in the same squared-distance band as splitBigRay. Each gets a sixteenth of the
        // remaining power, and distance is turned from cluster sixths into block sixths as
        // (distance - 6) << 2.
        int amount = 6;
        int basedx, basedy, basedz;
        basedx  = (dmx<<2) - 2;
        basedy  = (dmy<<2) - 2;
        basedz  = (dmz<<2) - 2;

        int maxdistsq = radiusx*(radiusx+2);
        int mindistsq = radiusx*(radiusx-2);
        for (int i = 0; i < 4; i++){
            int distancesqX = (basedx+i)*(basedx+i);
            for (int j = 0; j < 4; j++){
                int distancesqY = (basedy+j)*(basedy+j);
                for (int k = 0; k < 4; k++){
                    int distancesq = distancesqX + distancesqY + (basedz+k)*(basedz+k);
                    if (distancesq < maxdistsq && distancesq > mindistsq){
                        this.fireFastestSmallRay(basedx+i, basedy+j, basedz+k, (distance-amount)<<2, remainingPower/16);
                    }
                }
            }
        }
    }

    /**
     * Walks a straight line of sections from the centre section toward (dcx, dcy, dcz) with
     * integer error terms instead of distance: the axis with the largest |dc| advances every
     * iteration and the others step when their accumulated error passes it. Each entered section
     * inside the world is paid for and marked, and one that costs more than remains stops the
     * walk. Leaving the world vertically in the direction of travel clears shouldsplit; otherwise
     * lastdcx/y/z receive the final section stepped one back toward the centre.
     */
    private void fireFastBigRay(int dcx, int dcy, int dcz, int power){
        int realcx, realcy, realcz, totalres;
        boolean shouldsplit = true;
        boolean ranoutofpower = false;

        //start at the explosion chunk
        realcx = this.chunkX;
        realcy = this.chunkY;
        realcz = this.chunkZ;

        int numofsections = (1 + maxBuildHeight - minBuildHeight) >> 4;
        
        int adx, ady, adz, base, total, tempx, tempy, tempz, which;

        adx = Math.abs(dcx);
        ady = Math.abs(dcy);
        adz = Math.abs(dcz);

        // Error terms start at half of each |dc|, rounded up, which spreads the minor-axis steps
        // evenly along the line.
        tempx = (adx+1)/2;
        tempy = (ady+1)/2;
        tempz = (adz+1)/2;

        base = Math.max(adx, Math.max(ady, adz));
        total = adx+ady+adz;
        // Iteration count is base - 3 plus 2 when the |dc| sum exceeds 1.5 × base, else plus 1.
        // For (4, 2, 1) the sum 7 beats 6, so total is 4 - 3 + 2 = 3.
        if (total > (3*base)/2) total = 2;
        else total = 1;

        // Ties go to x first, then y, so which is 1, 2 or 3 for the dominant axis.
        if (base == adx){
            which = 1;
            total = adx-3+total;
        }
        else if (base == ady){
            which = 2;
            total = ady-3+total;
        }
        else{
            which = 3;
            total = adz-3+total;
        }

        switch(which){
            case 1:


            for (int i = 0; i < total; i++){
                // y steps when its error passes base; base is subtracted and the section entered
                // there is paid for before the main axis moves.
                if (tempy > base){

                    if (dcy > 0) realcy++;
                    else realcy--;

                    tempy -= base;
                    // Reaching past the world in the direction of travel ends the walk and clears
                    // shouldsplit, so lastdc keeps its earlier values.
                    if ((realcy < 0 && dcy <= 0) || (realcy >= numofsections && dcy >= 0)){
                        shouldsplit = false;
                        break;
                    }
                    // Rows outside the world are passed through without cost or marking.
                    if (realcy >= 0 && realcy < numofsections){
                        totalres = this.getSectionResistance(this.level.m_6325_(realcx, realcz).m_183278_(realcy));
                        
                        if (power < totalres){
                            ranoutofpower = true;
                            break;
                        }
                        this.markSec(realcx, realcy, realcz);
                        power -= totalres;
                    }
                }
                tempy += ady;
                //yz plane checked now for first dimension
                

                if (tempz > base){

                    if (dcz > 0) realcz++;
                    else realcz--;

                    tempz -= base;
                    if (realcy >= 0 && realcy < numofsections){
                        totalres = this.getSectionResistance(this.level.m_6325_(realcx, realcz).m_183278_(realcy));
                        if (power < totalres){
                            ranoutofpower = true;
                            break;
                        }
                        this.markSec(realcx, realcy, realcz);
                        power -= totalres;
                    }
                }
                tempz += adz;

                // The main axis advances every iteration, in the sign of dcx.
                if (dcx > 0) realcx++;
                else realcx--;

                if (realcy >= 0 && realcy < numofsections){
                    totalres = this.getSectionResistance(this.level.m_6325_(realcx, realcz).m_183278_(realcy));
                    if (power < totalres){
                        ranoutofpower = true;
                        break;
                    }
                    this.markSec(realcx, realcy, realcz);
                    power -= totalres;
                }
            }

            // After the loop one pending step per minor axis may remain; a break here leaves the
            // switch, so an unaffordable section ends the tail as well.
            if (ranoutofpower) break;
            if (tempy > base){

                if (dcy > 0) realcy++;
                else realcy--;

                if (realcy >= 0 && realcy < numofsections){
                    totalres = this.getSectionResistance(this.level.m_6325_(realcx, realcz).m_183278_(realcy));
                    if (power < totalres) break;
                    this.markSec(realcx, realcy, realcz);
                    power -= totalres;
                }
            }
            if (tempz > base){

                if (dcz > 0) realcz++;
                else realcz--;

                if (realcy >= 0 && realcy < numofsections){
                    totalres = this.getSectionResistance(this.level.m_6325_(realcx, realcz).m_183278_(realcy));
                    if (power < totalres) break;
                    this.markSec(realcx, realcy, realcz);
                    power -= totalres;
                }
            }
            break;
            // y is the main axis: x and z step on error, and each y step can end the walk at the
            // world's top or bottom.
            case 2:
            


            for (int i = 0; i < total; i++){
                if (tempx > base){

                    if (dcx > 0) realcx++;
                    else realcx--;

                    tempx -= base;
                    if (realcy >= 0 && realcy < numofsections){
                        totalres = this.getSectionResistance(this.level.m_6325_(realcx, realcz).m_183278_(realcy));
                        if (power < totalres){
                            ranoutofpower = true;
                            break;
                        }
                        this.markSec(realcx, realcy, realcz);
                        power -= totalres;
                    }
                }
                tempx += adx;
                //xz plane checked now for first dimension

                if (tempz > base){

                    if (dcz > 0) realcz++;
                    else realcz--;

                    tempz -= base;
                    if (realcy >= 0 && realcy < numofsections){
                        totalres = this.getSectionResistance(this.level.m_6325_(realcx, realcz).m_183278_(realcy));
                        if (power < totalres){
                            ranoutofpower = true;
                            break;
                        }
                        this.markSec(realcx, realcy, realcz);
                        power -= totalres;
                    }
                }
                tempz += adz;

                if (dcy > 0) realcy++;
                else realcy--;

                if ((realcy < 0 && dcy <= 0) || (realcy >= numofsections && dcy >= 0)){
                    shouldsplit = false;
                    break;
                }
                if (realcy >= 0 && realcy < numofsections){
                    totalres = this.getSectionResistance(this.level.m_6325_(realcx, realcz).m_183278_(realcy));
                    if (power < totalres) {
                        ranoutofpower = true;
                        break;
                    }
                    this.markSec(realcx, realcy, realcz);
                    power -= totalres;
                }
            }
            

            if (ranoutofpower) break;
            if (tempx > base){

                if (dcx > 0) realcx++;
                else realcx--;

                if (realcy >= 0 && realcy < numofsections){
                    totalres = this.getSectionResistance(this.level.m_6325_(realcx, realcz).m_183278_(realcy));
                    if (power < totalres) break;
                    this.markSec(realcx, realcy, realcz);
                    power -= totalres;
                }
            }
            if (tempz > base){

                if (dcz > 0) realcz++;
                else realcz--;

                if (realcy >= 0 && realcy < numofsections){
                    totalres = this.getSectionResistance(this.level.m_6325_(realcx, realcz).m_183278_(realcy));
                    if (power < totalres) break;
                    this.markSec(realcx, realcy, realcz);
                    power -= totalres;
                }
            }
            break;
            // z is the main axis; the minor y step carries the world-bounds check.
            case 3:
            

            for (int i = 0; i < total; i++){
                if (tempx > base){

                    if (dcx > 0) realcx++;
                    else realcx--;

                    tempx -= base;

                    if (realcy >= 0 && realcy < numofsections){
                        totalres = this.getSectionResistance(this.level.m_6325_(realcx, realcz).m_183278_(realcy));
                        if (power < totalres){
                            ranoutofpower = true;
                            break;
                        }
                        this.markSec(realcx, realcy, realcz);
                        power -= totalres;
                    }
                }
                tempx += adx;
                //xy plane checked now for first dimension

                if (tempy > base){

                    if (dcy > 0) realcy++;
                    else realcy--;

                    tempy -= base;
                    if ((realcy < 0 && dcy <= 0) || (realcy >= numofsections && dcy >= 0)){
                        shouldsplit = false;
                        break;
                    }
                    if (realcy >= 0 && realcy < numofsections){
                        totalres = this.getSectionResistance(this.level.m_6325_(realcx, realcz).m_183278_(realcy));
                        if (power < totalres){
                            ranoutofpower = true;
                            break;
                        }
                        this.markSec(realcx, realcy, realcz);
                        power -= totalres;
                    }
                }
                tempy += ady;

                if (dcz > 0) realcz++;
                else realcz--;

                if (realcy >= 0 && realcy < numofsections){
                    totalres = this.getSectionResistance(this.level.m_6325_(realcx, realcz).m_183278_(realcy));
                    if (power < totalres){
                        ranoutofpower = true;
                        break;
                    }
                    this.markSec(realcx, realcy, realcz);
                    power -= totalres;
                }
            }

            if (ranoutofpower) break;
            if (tempx > base){

                if (dcx > 0) realcx++;
                else realcx--;

                if (realcy >= 0 && realcy < numofsections){
                    totalres = this.getSectionResistance(this.level.m_6325_(realcx, realcz).m_183278_(realcy));
                    if (power < totalres) break;
                    this.markSec(realcx, realcy, realcz);
                    power -= totalres;
                }
            }
            if (tempy > base){

                if (dcy > 0) realcy++;
                else realcy--;

                if (realcy >= 0 && realcy < numofsections){
                    totalres = this.getSectionResistance(this.level.m_6325_(realcx, realcz).m_183278_(realcy));
                    if (power < totalres) break;
                    this.markSec(realcx, realcy, realcz);
                    power -= totalres;
                }
            }
            break;
        }

        int stepBack = 1;

        // Only then is the final section, moved one back toward the centre on each moving axis,
        // stored in absolute section coordinates.
        if (shouldsplit) {
            if (dcx < 0) lastdcx = realcx + stepBack;
            else if (dcx > 0) lastdcx = realcx - stepBack;
            else lastdcx = realcx;

            if (dcy < 0) lastdcy = realcy + stepBack;
            else if (dcy > 0) lastdcy = realcy - stepBack;
            else lastdcy = realcy;

            if (dcz < 0) lastdcz = realcz + stepBack;
            else if (dcz > 0) lastdcz = realcz - stepBack;
            else lastdcz = realcz;
        }

    }

    /**
     * Random source for the stop decisions of all rays of this instance.
     */
    private final Random rng = new Random();
    
    /**
     * Squared crater bounds from the constructor, (radius + 1)² and (radius - 1)², read by
     * secInRange and clusterInRange.
     */
    private final int maxdistsqInRange,mindistsqInRange;

    /**
     * Steps one block ray outward, placing it at centre + distance·d/(6·radius) on each axis, so
     * an axis with d = radius moves one block per 6 distance units. Non-air blocks cost their
     * mapped resistance and are marked, and a block costing more than the remaining power stops
     * the ray. Each advancing step also costs step, and beyond mindistance each step stops with
     * chance percentremoval/6000.
     */
    private void fireSmallRay(int dx, int dy, int dz, int distance, int power){
        fire_small++;
        int realx, realy, realz;
        while (distance <= this.maxdistance){
            int random = rng.nextInt(6000);
            
            if (distance > this.mindistance && random < this.percentremoval) break;

            // The - -1 form is plain addition, and integer division truncates toward zero on both
            // branches. With radius 64, distance 120 and dy = 32, the row is 120·32/6/64 = 10
            // blocks above the centre.
            if (dy < 0) realy = yy + distance*dy/6/radiusx;
            else realy = yy - -1*distance*dy/6/radiusx;
            
            //if the chunk overflows the maximum build height or bottombuildheight, it is fine. continue...
            if (realy >= this.maxBuildHeight && dy < 0 || realy < this.minBuildHeight && dy > 0){
                continue;
            }
            // Outside the build range in its own direction of travel: the ray ends.
            if (realy >= this.maxBuildHeight || realy < this.minBuildHeight) break;


            if (dx < 0) realx = xx + distance*dx/6/radiusx;
            else realx = xx - -1*distance*dx/6/radiusx;

            if (dz < 0) realz = zz + distance*dz/6/radiusx;
            else realz = zz - -1*distance*dz/6/radiusx;


            BlockState block = getBlockFastNOPOS(this.level, realx, realy, realz);
            // Air costs nothing beyond step and is not marked.
            if (block != Explosion.AirState){
                int blockResistance = this.blockResistanceMap.get(block);
                if (power < blockResistance) break;
                //mark the block and increase power loss
                this.marker.markBlock(realx>>4, realz>>4, (realy>>4)-minSec, realx&15, realy&15, realz&15);
                power -= blockResistance;
            }

            distance += this.step;
            power -= this.step;
        }
    }

    //shoots a ray directly towards the coordinates of the target block to ensure maximum performance
    //a lower distance should be supplied because this iteration does not necessarily have a distance of 1
    private void fireFastestSmallRay(int finaldx, int finaldy, int finaldz, int distance, int power){
        // Moves the start outward along the direction in proportion to distance, then walks a 3D
        // integer line from there to centre + (finaldx, finaldy, finaldz), marking blocks through
        // markBlock until power is spent, the ray leaves the build height or a random stop near
        // the end fires. Seven cases cover one dominant axis (1–3), a three-way tie (4) and
        // two-axis ties (5–7); the tie cases also mark a neighbouring block on each step.
        int adx, ady, adz, base, total, tempx, tempy, tempz, startx, starty, startz, which;

        startx = this.xx + finaldx;
        starty = this.yy + finaldy;
        startz = this.zz + finaldz;

        //set the starting block to the maximum movement the ray could have made on that dimension
        //given the distance travelled and how much of the axis is travelled
        if (finaldx > 0) startx = xx + (distance*finaldx/radiusx + 3)/6;
        else startx = xx + (distance*finaldx/radiusx - 3)/6;

        // Example with radius 64 and distance 32: finaldy = 60 gives (30 + 3)/6 = 5 above the
        // centre, -60 gives (-30 - 3)/6 = -5, and 0 takes the else branch as (0 - 3)/6 = 0, so an
        // axis with no offset stays at the centre.
        if (finaldy > 0) starty = yy + (distance*finaldy/radiusx + 3)/6;
        else starty = yy + (distance*finaldy/radiusx - 3)/6;

        if (finaldz > 0) startz = zz + (distance*finaldz/radiusx + 3)/6;
        else startz = zz + (distance*finaldz/radiusx - 3)/6;

        
        adx = Math.abs(finaldx);
        ady = Math.abs(finaldy);
        adz = Math.abs(finaldz);

        tempx = (adx+1)/2;
        tempy = (ady+1)/2;
        tempz = (adz+1)/2;

        base = Math.max(adx, Math.max(ady, adz));
        this.fire_small++;

        //determine how many blocks are going to be tested. this allows us to prematurely cut off the ray to ensure high performance.

        int raylength = (maxdistance-distance)/6;

        //end of the ray
        int endx = xx+finaldx;
        int endy = yy+finaldy;
        int endz = zz+finaldz;

        // Walk lengths run from the moved start to the end, while step directions still follow the
        // signs of finaldx, finaldy and finaldz.
        adx = Math.abs(endx-startx);
        ady = Math.abs(endy-starty);
        adz = Math.abs(endz-startz);

        tempx = (adx+1)/2;
        tempy = (ady+1)/2;
        tempz = (adz+1)/2;

        base = Math.max(adx, Math.max(ady, adz));

        //determine what axis is not moving, or rather what axis is not main axis
        if (base == adx && base == ady && base == adz){
            which = 4;
            total = adx;
        }
        else if (base == adx && base == ady){
            which = 5;
            total = adx;
        }
        else if (base == adx && base == adz){
            which = 6;
            total = adx;
        }
        else if (base == ady && base == adz){
            which = 7;
            total = ady;
        }
        else if (base == adx){
            which = 1;
            total = adx;
        }
        else if (base == ady){
            which = 2;
            total = ady;
        }
        else{
            which = 3;
            total = adz;
        }

        switch(which){
            case 1:
                //xz plane checked now for first dimension
                if (starty < minBuildHeight || starty >= maxBuildHeight) break;
                for (int i = 0; i < total; i++){

                    //sometimes, break randomly
                    if (i >= total-edge && rng.nextInt(edge)<1) break;

                    // y steps when its error passes base, then base is subtracted; the error grows
                    // by ady each iteration, so y moves about ady times over adx main steps.
                    if (tempy > base){
                        if (finaldy > 0) starty++;
                        else starty--;
                        tempy -= base;

                        if (starty < minBuildHeight || starty >= maxBuildHeight) break;
        
                        power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                        // markBlock returns 0 for a block too strong to pass, so a result of 0 or
                        // less ends the ray.
                        if (power <= 0) break;
                    }
                    tempy += ady;
                    
        
                    if (tempz > base){
                        if (finaldz > 0) startz++;
                        else startz--;
                        tempz -= base;
                        power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                        if (power <= 0) break;
                    }
                    tempz += adz;
        
                    if (finaldx > 0) startx++;
                    else startx--;


                    power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                    if (power <= 0) break;

                }
                break;
            case 2:
                // y is the main axis here; the height is checked after each y step, not before the
                // loop.
                for (int i = 0; i < total; i++){
                    //sometimes, break randomly
                    if (i >= total-edge && rng.nextInt(edge)<1) break;

                    if (tempx > base){
                        if (finaldx > 0) startx++;
                        else startx--;
                        tempx -= base;
                        power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                        if (power <= 0) break;
                    }
                    tempx += adx;
                    //xz plane checked now for first dimension
        
        
                    if (tempz > base){
                        if (finaldz > 0) startz++;
                        else startz--;
                        tempz -= base;
                        power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                        if (power <= 0) break;
                    }
                    tempz += adz;
        
        
                    if (finaldy > 0) starty++;
                    else starty--;
    
    
                    if (starty < minBuildHeight || starty >= maxBuildHeight) break;
                    power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                    if (power <= 0) break;

                }
                break;
            case 3:

                if (starty < minBuildHeight || starty >= maxBuildHeight) break;
                for (int i = 0; i < total; i++){
                    //sometimes, break randomly
                    if (i >= total-edge && rng.nextInt(edge)<1) break;

                    if (tempx > base){
                        if (finaldx > 0) startx++;
                        else startx--;
                        tempx -= base;

        
                        power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                        if (power <= 0) break;

                    }
                    tempx += adx;
                    //xy plane checked now for first dimension
        
        
                    if (tempy > base){
                        if (finaldy > 0) starty++;
                        else starty--;
                        tempy -= base;
        
        
                        if (starty < minBuildHeight || starty >= maxBuildHeight) break;
                        power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                        if (power <= 0) break;
                    }
                    tempy += ady;
                
        
        
                    if (finaldz > 0) startz++;
                    else startz--;
                    power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                    if (power <= 0) break;

                }
                break;
            case 4:
                //three way tie
                //if our base distance is outside that of the world, STAHP IT
                if (starty < minBuildHeight || starty >= maxBuildHeight) break;

                for (int i = 0; i < total; i++){
                    if (i >= total-edge && rng.nextInt(edge)<1) break;

                    if (finaldx > 0) startx++;
                    else startx--;
                    if (finaldy > 0) starty++;
                    else starty--;
                    if (finaldz > 0) startz++;
                    else startz--;
                    // Neighbours one block above or below are marked in this case, so the height
                    // check keeps a one-block margin.
                    if (starty-1 < minBuildHeight || starty+1 >= maxBuildHeight) break;

                    power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                    if (power <= 0) break;
                    
                        

                    // After the diagonal step, the three blocks one further along each axis are
                    // marked too, widening the diagonal line.
                    if (finaldx > 0) power = markBlock(this.level, startx+1, starty, startz, power, adx, ady, adz, which, raylength);
                    else power = markBlock(this.level, startx-1, starty, startz, power, adx, ady, adz, which, raylength);
                    if (power <= 0) break;

                    if (finaldy > 0) power = markBlock(this.level, startx, starty+1, startz, power, adx, ady, adz, which, raylength);
                    else power = markBlock(this.level, startx, starty-1, startz, power, adx, ady, adz, which, raylength);
                    if (power <= 0) break;

                    if (finaldz > 0) power = markBlock(this.level, startx, starty, startz+1, power, adx, ady, adz, which, raylength);
                    else power = markBlock(this.level, startx, starty, startz-1, power, adx, ady, adz, which, raylength);
                    if (power <= 0) break;

                }
                break;
            case 5:
                if (starty < minBuildHeight || starty >= maxBuildHeight) break;
                // x and y share the lead: z is the minor axis, the block one further along x is
                // marked, then y and x each advance with a mark.
                for (int i = 0; i < total; i++){
                    if (i >= total-edge && rng.nextInt(edge)<1) break;
                    
                    if (tempz > base){
                        if (finaldz > 0) startz++;
                        else startz--;
                        tempz -= base;
                        power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                        if (power <= 0) break;
                    }
                    tempz += adz;


                    if (finaldx > 0) power = markBlock(this.level, startx+1, starty, startz, power, adx, ady, adz, which, raylength);
                    else power = markBlock(this.level, startx-1, starty, startz, power, adx, ady, adz, which, raylength);
                    if (power <= 0) break;

 
                    if (finaldy > 0) starty++;
                    else starty--;

                    if (starty < minBuildHeight || starty >= maxBuildHeight) break;
                    power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                    if (power <= 0) break;


                    if (finaldx > 0) startx++;
                    else startx--;
                    power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                    if (power <= 0) break;
                }
                break;
            case 6:
                if (starty < minBuildHeight || starty >= maxBuildHeight) break;
                // x and z share the lead: y is the minor axis and carries the height check.
                for (int i = 0; i < total; i++){
                    if (i >= total-edge && rng.nextInt(edge)<1) break;
                    if (tempy > base){
                        if (finaldy > 0) starty++;
                        else starty--;
                        if (starty < minBuildHeight || starty >= maxBuildHeight) break;
                        tempy -= base;
                        power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                        if (power <= 0) break;
                    }
                    tempy += ady;


                    if (finaldx > 0) power = markBlock(this.level, startx+1, starty, startz, power, adx, ady, adz, which, raylength);
                    else power = markBlock(this.level, startx-1, starty, startz, power, adx, ady, adz, which, raylength);
                    if (power <= 0) break;

 
                    if (finaldz > 0) startz++;
                    else startz--;
                    power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                    if (power <= 0) break;


                    if (finaldx > 0) startx++;
                    else startx--;
                    power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                    if (power <= 0) break;
                }
                break;
            case 7:
                if (starty < minBuildHeight || starty >= maxBuildHeight) break;
                // y and z share the lead: x is the minor axis, and the extra mark is one further
                // along z.
                for (int i = 0; i < total; i++){
                    if (i >= total-edge && rng.nextInt(edge)<1) break;
                    if (tempx > base){
                        if (finaldx > 0) startx++;
                        else startx--;
                        tempx -= base;

        
                        power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                        if (power <= 0) break;

                    }
                    tempx += adx;

                    if (finaldz > 0) power = markBlock(this.level, startx, starty, startz+1, power, adx, ady, adz, which, raylength);
                    else power = markBlock(this.level, startx, starty, startz-1, power, adx, ady, adz, which, raylength);
                    if (power <= 0) break;

 
                    if (finaldy > 0) starty++;
                    else starty--;
                    if (starty < minBuildHeight || starty >= maxBuildHeight) break;
                    power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                    if (power <= 0) break;


                    if (finaldz > 0) startz++;
                    else startz--;
                    power = markBlock(this.level, startx, starty, startz, power, adx, ady, adz, which, raylength);
                    if (power <= 0) break;
                }
                break;
        }
    }

    /**
     * Walks a 3D integer line from the centre to the given block offset and returns what remains
     * of a damage budget of 2 × radius × powermltp. Each block entered costs its mapped resistance
     * × radius / (|dx| + |dy| + |dz|), so longer lines pay less per block: with radius 64, an
     * offset sum of 48 and resistance 30, each such block costs 40. A zero offset runs no steps,
     * never divides, and returns the full budget.
     */
    private int fireRayAtBlock(int finaldx, int finaldy, int finaldz){
        int damage = this.radiusx*2*powermltp;

        int adx, ady, adz, base, total, tempx, tempy, tempz, startx, starty, startz, which;

        startx = this.xx;
        starty = this.yy;
        startz = this.zz;
        
        adx = Math.abs(finaldx);
        ady = Math.abs(finaldy);
        adz = Math.abs(finaldz);

        tempx = (adx+1)/2;
        tempy = (ady+1)/2;
        tempz = (adz+1)/2;

        base = Math.max(adx, Math.max(ady, adz));

        // Ties go to x, then y; total is the main-axis length.
        if (base == adx){
            which = 1;
            total = adx;
        }
        else if (base == ady){
            which = 2;
            total = ady;
        }
        else{
            which = 3;
            total = adz;
        }

        switch(which){
            case 1:
                for (int i = 0; i < total; i++){
                    // Same random stop near the end as the small rays.
                    if (i >= total-edge && rng.nextInt(edge)<1) break;

                    if (tempy > base){
                        if (finaldy > 0) starty++;
                        else starty--;
                        tempy -= base;
                        // checkRes returns 0 outside the build height, so blocks there cost
                        // nothing.
                        damage -= checkRes(this.level, startx, starty, startz, damage)*this.radiusx/(adx+ady+adz);
                        if (damage <= 0) break;
                    }
                    tempy += ady;
    
                    //yz plane checked now for first dimension
    
                    if (tempz > base){
                        if (finaldz > 0) startz++;
                        else startz--;
                        tempz -= base;
                        damage -= checkRes(this.level, startx, starty, startz, damage)*this.radiusx/(adx+ady+adz);
                        if (damage <= 0) break;
                    }
                    tempz += adz;
    
                    if (finaldx > 0) startx++;
                    else startx--;
    
                    damage -= checkRes(this.level, startx, starty, startz, damage)*this.radiusx/(adx+ady+adz);
                    if (damage <= 0) break;

                }
                break;
            case 2:

                for (int i = 0; i < total; i++){
                    if (i >= total-edge && rng.nextInt(edge)<1) break;

                    if (tempx > base){
                        if (finaldx > 0) startx++;
                        else startx--;
                        tempx -= base;
                        damage -= checkRes(this.level, startx, starty, startz, damage)*this.radiusx/(adx+ady+adz);
                        if (damage <= 0) break;
                    }
                    tempx += adx;
        
        
                    if (tempz > base){
                        if (finaldz > 0) startz++;
                        else startz--;
                        tempz -= base;
                        damage -= checkRes(this.level, startx, starty, startz, damage)*this.radiusx/(adx+ady+adz);
                        if (damage <= 0) break;
                    }
                    tempz += adz;
        
                    if (finaldy > 0) starty++;
                    else starty--;
                    damage -= checkRes(this.level, startx, starty, startz, damage)*this.radiusx/(adx+ady+adz);
                    if (damage <= 0) break;

                }
                break;
            case 3:
                for (int i = 0; i < total; i++){
                    if (i >= total-edge && rng.nextInt(edge)<1) break;

                    if (tempx > base){
                        if (finaldx > 0) startx++;
                        else startx--;
                        tempx -= base;
                        // Minor-axis steps in this case subtract without a stop test; only the z
                        // step below tests the budget.
                        damage -= checkRes(this.level, startx, starty, startz, damage)*this.radiusx/(adx+ady+adz);
                    }
                    tempx += adx;
        
        
                    if (tempy > base){
                        if (finaldy > 0) starty++;
                        else starty--;
                        tempy -= base;
                        damage -= checkRes(this.level, startx, starty, startz, damage)*this.radiusx/(adx+ady+adz);
                    }
                    tempy += ady;
        
                    if (finaldz > 0) startz++;
                    else startz--;
                    damage -= checkRes(this.level, startx, starty, startz, damage)*this.radiusx/(adx+ady+adz);
                    if (damage <= 0) break;

                }
                break;
        }
        // May be zero or negative; splitBigRay passes it on as the starting power of its small
        // rays.
        return damage;
    }

    //TODO

    private void fireEntityRays(){

    }



    //BLOCK CHUNK BASED
    //designed so that even if the dc's are farthest away, it will stay in the crater

    public boolean secInRange(int dcx, int dcy, int dcz){
        // Finds the section's nearest and farthest block offsets from the centre on each axis: for
        // dc > 0 they are 16·dc - 8 and 16·dc + 7, mirrored for dc < 0, and 0 and 8 for dc = 0.
        // The section is accepted when its far corner reaches (radius - 1)² and its near corner
        // lies within (radius + 1)².
        int dx, dy, dz, closedistsq, fardistsq;
        if (dcx == 0) dx = 0;
        else if (dcx > 0) dx = (dcx<<4) - 8;
        else dx = (dcx<<4) + 7;

        if (dcy == 0) dy = 0;
        else if (dcy > 0) dy = (dcy<<4) - 8;
        else dy = (dcy<<4) + 7;

        if (dcz == 0) dz = 0;
        else if (dcz > 0) dz = (dcz<<4) - 8;
        else dz = (dcz<<4) + 7;


        closedistsq = dx*dx + dy*dy + dz*dz;
        
        if (dcx == 0) dx = 8;
        else if (dcx > 0) dx = (dcx<<4) + 7;
        else dx = (dcx<<4) - 8;
        
        if (dcy == 0) dy = 8;
        else if (dcy > 0) dy = (dcy<<4) + 7;
        else dy = (dcy<<4) - 8;
        
        if (dcz == 0) dz = 8;
        else if (dcz > 0) dz = (dcz<<4) + 7;
        else dz = (dcz<<4) - 8;
        
        fardistsq = dx*dx + dy*dy + dz*dz;
        
        // Radius 64: dc (4, 0, 0) gives near 56² = 3136 and far 71² = 5041, accepted; (5, 0, 0)
        // has near 72² = 5184 > 4225, rejected; (1, 0, 0) has far 23² + 8² + 8² = 657 < 3969,
        // rejected as wholly inside.
        return (fardistsq >= mindistsqInRange && closedistsq <= maxdistsqInRange);
    }

    

    
    private boolean clusterInRange(int dmx, int dmy, int dmz){
        // Same shell test for a 4-block cluster: near offset 4·dm - 1 and far 4·dm + 2 for dm > 0,
        // mirrored for dm < 0, and 0 and 2 when dm = 0.
        int dx, dy, dz, closedistsq, fardistsq;
        if (dmx == 0) dx = 0;
        else if (dmx > 0) dx = (dmx<<2) - 1;
        else dx = (dmx<<2) + 2;

        if (dmy == 0) dy = 0;
        else if (dmy > 0) dy = (dmy<<2) - 1;
        else dy = (dmy<<2) + 2;

        if (dmz == 0) dz = 0;
        else if (dmz > 0) dz = (dmz<<2) - 1;
        else dz = (dmz<<2) + 2;


        closedistsq = dx*dx + dy*dy + dz*dz;
        
        if (dmx == 0) dx = 2;
        else if (dmx > 0) dx = (dmx<<2) + 2;
        else dx = (dmx<<2) - 1;
        
        if (dmy == 0) dy = 2;
        else if (dmy > 0) dy = (dmy<<2) + 2;
        else dy = (dmy<<2) - 1;
        
        if (dmz == 0) dz = 2;
        else if (dmz > 0) dz = (dmz<<2) + 2;
        else dz = (dmz<<2) - 1;
        
        fardistsq = dx*dx + dy*dy + dz*dz;
        
        return (fardistsq >= mindistsqInRange && closedistsq <= maxdistsqInRange);
    }

    /**
     * Counts blocks markBlock actually marks; explode prints it.
     */
    private int blocks_marked = 0;

    /**
     * Charges one block of a small ray. Inside a section a big ray already marked, the block is
     * free and power passes through unchanged. Otherwise a block weaker than power is marked and
     * its scaled cost subtracted, while a block at least as strong returns 0, which every caller
     * treats as the end of the ray.
     */
    private int markBlock(ServerLevel level, int x, int y, int z, int power, int adx, int ady, int adz, int which, int length){

        // y-minBuildHeight>>4 parses as (y - minBuildHeight) >> 4, the section index counted from
        // the bottom, the same Y that markSec keys use.
        if (this.marker.hasSection(Explosion.asLong(x>>4, y-minBuildHeight>>4, z>>4))) return power;

        int res = blockResistanceMap.get(getBlockFastNOPOS(level, x, y, z));
        // Example for a single main axis: resistance 30, length 58 and an axis sum of 100 cost
        // 30·58/100 = 17; the three-way tie would cost 30·10/23 = 13.
        if (res < power){
            this.marker.markBlock(x>>4, z>>4, (y-minBuildHeight)>>4, x&15, y&15, z&15);
            this.blocks_marked++;
            // The cases with one main axis scale the cost by length/(adx+ady+adz). The
            // three-way tie uses 10/23, and the other ties use two-thirds of the single-axis cost.
            if (which < 4) return power - res*length/(adx+ady+adz);
            else if (which == 4) return power - res*10/23;
            else return power - 2*res*length/3/(adx+ady+adz);
        }

        // Equal strength also stops the ray, because the test above is strict.
        return 0;
    }

    /**
     * Marks all 64 blocks of a 4-block cluster. The chunk comes from mx >> 2 and mz >> 2 and the
     * section from my >> 2, four clusters per section on each axis; the block arguments are the
     * cluster's corner plus the loop offsets.
     */
    private void markCluster(int mx, int my, int mz, int power){
        int x, y, z;
        x = mx<<2;
        y = (my<<2)+minBuildHeight;
        z = mz<<2;

        for (int i = 0; i < 4; i++){
            for (int j = 0; j < 4; j++){
                for (int k = 0; k < 4; k++){
                    this.marker.markBlock(mx>>2, mz>>2, my>>2, x+i, y+j, z+k);
                }
            }
        }

    }

    /**
     * Marks a whole section by its asLong key, whose Y is the section index counted from
     * minBuildHeight, and counts it in big_sections only when markSection returns true.
     */
    private void markSec(int x, int y, int z){
        long id = Explosion.asLong(x, y, z);
        if (this.marker.markSection(id)) this.big_sections++;
    }


    /**
     * Per-section resistance arrays written by getCache; each call replaces the entry for its
     * section.
     */
    public HashMap<LevelChunkSection, float[]> res_cache = new HashMap<>();

    /**
     * Builds a table from palette id to mapped resistance, sized by the palette, so
     * getSectionResistance reads one float per cell instead of hashing each block state. The table
     * is rebuilt on every call and replaces any earlier entry in res_cache.
     */
    public float[] getCache(LevelChunkSection section, Palette<BlockState> palette){

        float[] resistanceCache = new float[palette.m_62680_()];
        for(int i = 0; i < resistanceCache.length; i++){
            resistanceCache[i] = this.blockResistanceMap.get(palette.m_5795_(i));
        }
        this.res_cache.put(section, resistanceCache);
        return resistanceCache;
    }

    /**
     * Sums the mapped resistance of every cell of a section. Sections for which m_188008_ is true
     * cost 0; a single-value palette costs its one state's resistance times the cell count, 4096 ×
     * 30 = 122880 for resistance 30; linear and hash-map palettes go through getCache, and any
     * other palette looks up each cell's state. The float total is truncated to int.
     */
    public int getSectionResistance(LevelChunkSection section){
        if (section.m_188008_()) return 0;
        float total = 0;
        BitStorage storage = section.f_62972_.f_188032_.f_188101_;
        Palette<BlockState> palette = section.f_62972_.f_188032_.f_188102_;

        int size = storage.m_13521_();

        if (palette instanceof LinearPalette || palette instanceof HashMapPalette) {
            float[] resistanceCache = this.getCache(section, palette);
            for (int i = 0; i < size; i++) {
                total += resistanceCache[storage.m_13514_(i)];
            }
        }
        else if (palette instanceof SingleValuePalette){
            return this.blockResistanceMap.get(palette.m_5795_(0)) * size;
        }
        else {
            // Prints the palette for sections that take this per-cell lookup path.
            System.out.println(palette);
            for (int i = 0; i < size; i++){
                // The global palette holds block states, so each is looked up in blockResistanceMap
                // like the cached paths.
                total += this.blockResistanceMap.get(palette.m_5795_(storage.m_13514_(i)));
            }
        }
        
        return (int) total;
    }

    /**
     * Sums the mapped resistance of the 64 blocks of one cluster; sec must be the section that
     * contains them, since getBlockFaster uses only the low 4 bits of each coordinate.
     */
    private int getClusterRes(LevelChunkSection sec, int mx, int my, int mz){
        if (sec.m_188008_()) return 0;

        int x, y, z, res = 0;
        x = mx<<2;
        y = (my<<2)+minBuildHeight;
        z = mz<<2;
        
        for (int i = 0; i < 4; i++){
            for (int j = 0; j < 4; j++){
                for (int k = 0; k < 4; k++){
                    res += this.blockResistanceMap.get(getBlockFaster(sec, x+i, y+j, z+k));
                }
            }
        }
        return res;
    }

    /**
     * Mapped resistance of a block inside the level's height bounds, and 0 above or below them, so
     * rays pass outside the world at no cost.
     */
    private int checkRes(ServerLevel level, int x, int y, int z, int power){
        if (y >= level.m_141937_() && y < level.m_151558_()){
            return this.blockResistanceMap.get(getBlockFastNOPOS(level, x, y, z));
        }
        return 0;
    }

    /**
     * Reads a block state straight from its section's container, with section index (y -
     * minBuildHeight) >> 4 and local coordinates from the low 4 bits; sections for which m_188008_
     * is true read as AirState.
     */
    private BlockState getBlockFastNOPOS(ServerLevel level, int x, int y, int z){
        LevelChunkSection section = level.m_6325_(x>>4, z>>4).m_183278_(y - minBuildHeight>>4);
        if (section.m_188008_()) return Explosion.AirState;

        byte xx, yy, zz;
        xx = (byte) (x&15);
        yy = (byte) (y&15);
        zz = (byte) (z&15);
        return section.f_62972_.m_63087_(xx, yy, zz);
    }

    /**
     * Same read with the caller's section; only the low 4 bits of each coordinate are used.
     */
    private BlockState getBlockFaster(LevelChunkSection sec, int x, int y, int z){
        if (sec.m_188008_()) return Explosion.AirState;

        byte xx, yy, zz;
        xx = (byte) (x&15);
        yy = (byte) (y&15);
        zz = (byte) (z&15);
        return sec.f_62972_.m_63087_(xx, yy, zz);
    }

    /**
     * Sets one block to the default state of Blocks.f_50058_ through the section and passes a
     * BlockPos to the chunk source; heights whose section index from the bottom falls outside 0 to
     * 23 are ignored.
     */
    private static void breakBlockFastNOPOS(ServerLevel level, int x, int y, int z){
        LevelChunk chunk;
        if (y-level.m_141937_()>>4 < 0 || y-level.m_141937_()>>4 >= 24) return;
        LevelChunkSection section = (chunk = level.m_6325_(x>>4, z>>4)).m_183278_(level.m_151566_(y>>4));
        chunk.m_8092_(true);

        byte xx, yy, zz;
        xx = (byte) (x&15);
        yy = (byte) (y&15);
        zz = (byte) (z&15);
        section.m_63019_().m_156470_(xx, yy, zz, Blocks.f_50058_.m_49966_());
        level.m_7726_().m_8450_(new BlockPos(xx, yy, zz));
    }
}
