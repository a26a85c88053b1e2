package net.obmero.supertnt.explosion;

import io.netty.buffer.ByteBuf;

import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.Arrays;

import net.minecraft.network.FriendlyByteBuf;

/**
 * One bit per block marked by the raycasts. Chunks take slots in the order they are first marked;
 * slot i holds sections*64 longs, 64 per section, and bit b of a section is x=b&15, y=(b>>4)&15,
 * z=b>>8.
 */
final class Marker {
    private final int sections;
    private final long[] chunks;
    private final long[] blocks;
    private final Long2IntOpenHashMap slots = new Long2IntOpenHashMap();
    private final LongOpenHashSet wholeSections = new LongOpenHashSet();
    private int numOfChunks;
    // Marked cells per section, indexed slot*sections + section; 4096 means the whole section.
    final int[] markedBitsInSec;

    Marker(int chunkSlots, int sections) {
        this.sections = sections;
        chunks = new long[chunkSlots];
        blocks = new long[chunkSlots * sections << 6];
        markedBitsInSec = new int[chunkSlots * sections];
        // A missing chunk key returns -1, which slot() reads as "no slot yet"; the usual default
        // of 0 would be taken for slot 0.
        slots.defaultReturnValue(-1);
    }

    /**
     * Hands out slots 0, 1, 2 and so on in the order chunks are first marked, and records each
     * chunk's key at chunks[slot]. At most chunkSlots distinct chunks fit in the arrays.
     */
    private int slot(int chunkX, int chunkZ) {
        long key = Explosion.asLongChunk(chunkX, chunkZ);
        int slot = slots.get(key);
        if (slot < 0) {
            slots.put(key, slot = numOfChunks++);
            chunks[slot] = key;
        }
        return slot;
    }

    /**
     * Only the first getNumOfMarkedChunks() entries are filled; the rest stay zero.
     */
    long[] getMarkedChunks() {
        return chunks;
    }

    int getNumOfMarkedChunks() {
        return numOfChunks;
    }

    long[] getBlocks() {
        return blocks;
    }

    long get(int longIndex, int bitInLong) {
        return blocks[longIndex] >>> bitInLong & 1;
    }

    // The section index counts from the bottom of the level; only the low 4 bits of x, y and z are used.
    void markBlock(int chunkX, int chunkZ, int section, int x, int y, int z) {
        int sec = slot(chunkX, chunkZ) * sections + section;
        // For example, x=3, y=1, z=2 gives bit 531, which is long 531>>6 = 8 of the section. 1L <<
        // 531 shifts by 531 & 63 = 19, because Java uses only the low 6 bits of a long shift
        // count.
        int bit = x & 15 | (y & 15) << 4 | (z & 15) << 8;
        int index = sec << 6 | bit >> 6;
        // A cell is counted only when its bit was clear, so marking it twice leaves
        // markedBitsInSec unchanged.
        if ((blocks[index] & 1L << bit) == 0) {
            blocks[index] |= 1L << bit;
            markedBitsInSec[sec]++;
        }
    }

    // The key is Explosion.asLong(chunkX, section index from the bottom, chunkZ).
    boolean hasSection(long key) {
        return wholeSections.contains(key);
    }

    boolean markSection(long key) {
        if (!wholeSections.add(key)) {
            return false;
        }
        // The key is decoded with sign-extending shifts: chunkX from the top 22 bits, chunkZ from
        // the next 22 and the section from the low 20, so negative values come back intact.
        int sec = slot((int) (key >> 42), (int) (key << 22 >> 42)) * sections + (int) (key << 44 >> 44);
        Arrays.fill(blocks, sec << 6, sec + 1 << 6, -1L);
        // This overwrites any count left by earlier markBlock calls, since every bit is now set.
        markedBitsInSec[sec] = 4096;
        return true;
    }

    // The layout ClearMarkedChunkPack reads: chunk key, the chunk's marker longs, the count per section, then the blast.
    FriendlyByteBuf writeChunk(ByteBuf buf, long chunkKey, int affectedIndex, short effect, int cx, int cy, int cz, int radx, int rady, short shape) {
        FriendlyByteBuf out = new FriendlyByteBuf(buf);
        out.writeLong(chunkKey);
        // Each array is preceded by its length: sections*64 longs, then sections shorts. A count
        // of 4096 still fits in a short.
        out.writeInt(sections << 6);
        // affectedIndex must be the slot of chunkKey; nothing here checks that they agree.
        for (int i = affectedIndex * sections << 6; i < (affectedIndex + 1) * sections << 6; i++) {
            out.writeLong(blocks[i]);
        }
        out.writeInt(sections);
        for (int i = affectedIndex * sections; i < (affectedIndex + 1) * sections; i++) {
            out.writeShort(markedBitsInSec[i]);
        }
        out.writeShort(effect);
        out.writeInt(cx);
        out.writeInt(cy);
        out.writeInt(cz);
        out.writeInt(radx);
        out.writeInt(rady);
        out.writeShort(shape);
        return out;
    }
}
