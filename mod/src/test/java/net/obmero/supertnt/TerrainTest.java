/*
 * Lights a mining charge and a rake charge in fresh flat worlds, lets 81 ticks pass, and counts
 * blocks in boxes around each charge on both the server and the client copy.
 */
package net.obmero.supertnt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.HostExample;

/** J10: the terrain tools. */
class TerrainTest {
    @Test
    void miningClearsARoomSparingOresAndLightsIt() {
        HostExample w = HostExample.newWorld();
        w.place("minecraft:diamond_ore", 5, -61, 5);
        w.place("minecraft:coal_ore", 6, -62, 5);
        w.place("super_tnt:mining_tnt", 0, -60, 0);
        w.light(0, -60, 0);
        w.tick(81);
        int torches = w.count("minecraft:torch", -40, -62, -40, 39, -62, 39)[0];
        assertTrue(torches >= 75 && torches <= 80, torches + " torches");
        // The 80x6x80 room is all air except the two ores and the torches, on the server (index 0)
        // and the client (index 1) alike.
        assertArrayEquals(new int[]{80 * 6 * 80 - 2 - torches, 80 * 6 * 80 - 2 - torches}, w.count("minecraft:air", -40, -62, -40, 39, -57, 39));
        assertEquals(2, w.count("minecraft:diamond_ore", 5, -61, 5, 5, -61, 5)[0] + w.count("minecraft:coal_ore", 6, -62, 5, 6, -62, 5)[0]);
        assertEquals(80 * 80, w.count("minecraft:dirt", -40, -63, -40, 39, -63, 39)[0]);
        // 82*82 - 80*80 = 324, so the whole ring just outside the room at y -62 stays dirt.
        assertEquals(82 * 82 - 80 * 80, w.count("minecraft:dirt", -41, -62, -41, 40, -62, 40)[0]);
    }

    @Test
    void rakeTillsTheGrass() {
        HostExample w = HostExample.newWorld();
        w.place("super_tnt:rake_tnt", 0, -60, 0);
        w.light(0, -60, 0);
        w.tick(81);
        assertArrayEquals(new int[]{60 * 60, 60 * 60}, w.count("minecraft:farmland", -30, -61, -30, 29, -61, 29));
        // 62*62 - 60*60 = 244, so the grass ring around the tilled square is left untouched.
        assertEquals(62 * 62 - 60 * 60, w.count("minecraft:grass_block", -31, -61, -31, 30, -61, 30)[0]);
    }
}
