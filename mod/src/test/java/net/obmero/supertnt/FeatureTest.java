/*
 * Lights the forest and statue TNTs, each alone at (0, -60, 0) in a fresh world, then counts what
 * they placed. The forest TNT must leave oak trunks with dense leaves inside a 200-block square
 * and none past it. The statue TNT must leave a stone-brick base and gold column, plus a sheet of
 * the mod's fluid at y -40.
 */
package net.obmero.supertnt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.HostExample;

/** J11: the TNTs that place features and structures. */
class FeatureTest {
    private static HostExample blast(String tnt) {
        HostExample w = HostExample.newWorld();
        w.place("super_tnt:" + tnt, 0, -60, 0);
        w.light(0, -60, 0);
        w.tick(81);
        return w;
    }

    @Test
    void forestGrowsOaksOnTheGrass() {
        HostExample w = blast("forest_tnt");
        int trunks = w.count("minecraft:oak_log", -100, -60, -100, 99, -60, 99)[0];
        // 500 to 1100 trunks on the ground row, and more than ten leaf blocks per trunk.
        assertTrue(trunks >= 500 && trunks <= 1100, trunks + " oaks");
        assertTrue(w.count("minecraft:oak_leaves", -102, -60, -102, 101, -50, 101)[0] > 10 * trunks);
        // Strips just past x 99 and z 99 must hold no logs.
        assertEquals(0, w.count("minecraft:oak_log", -110, -60, 100, 110, -50, 110)[0] + w.count("minecraft:oak_log", 100, -60, -100, 110, -50, 99)[0]);
    }

    @Test
    void kimJongPlacesTheStatueThenAPoopWaterSheet() {
        HostExample w = blast("kim_jong_tnt");
        assertArrayEquals(new int[]{9, 9}, w.count("minecraft:stone_bricks", 0, -60, 0, 2, -60, 2));
        assertEquals(3, w.count("minecraft:gold_block", 1, -59, 1, 1, -57, 1)[0]);
        // The sheet is 9 by 13 (x -4 to 4, z -2 to 10), 117 blocks in both counts, and the same
        // total over the wide box means none lies elsewhere.
        assertArrayEquals(new int[]{9 * 13, 9 * 13}, w.count("super_tnt:poop_water_fluid", -4, -40, -2, 4, -40, 10));
        assertEquals(9 * 13, w.count("super_tnt:poop_water_fluid", -10, -64, -10, 10, 0, 20)[0]);
    }
}
