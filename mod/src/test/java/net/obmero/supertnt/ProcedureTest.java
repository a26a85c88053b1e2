/*
 * Lights one area TNT at (0,-60,0) on a fresh flat world, ticks 81 times, then counts blocks in
 * boxes around it. Each count goes through n, which keeps only the first entry of the array
 * HostExample.count returns. The fill tests bound a disc of radius 80 by its area and use noCrater
 * to require whole ground. Sponge and crack use exact counts, and heck also counts the spawned
 * mobs through count.
 */
package net.obmero.supertnt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.HostExample;
import net.minecraft.core.registries.BuiltInRegistries;
import org.junit.jupiter.api.Test;

/** J7: a vanilla blast that breaks nothing, then a fill scan around the TNT at (0,-60,0) on the flat world. */
class ProcedureTest {
    /** Places and lights the TNT at (0,-60,0) and ticks past the fuse. */
    static HostExample blast(String tnt) {
        HostExample w = HostExample.newWorld();
        w.place("super_tnt:" + tnt, 0, -60, 0);
        w.light(0, -60, 0);
        w.tick(81);
        return w;
    }

    static int n(HostExample w, String id, int x1, int y1, int z1, int x2, int y2, int z2) {
        return w.count(id, x1, y1, z1, x2, y2, z2)[0];
    }

    /** The ground (-63..-61) within r 80 stays whole: the blast breaks nothing. */
    static void noCrater(HostExample w) {
        assertEquals(0, n(w, "air", -80, -63, -80, 80, -61, 80));
    }

    @Test
    void fireCoversTheGroundInADiscOf80() {
        HostExample w = blast("fire_tnt");
        int fire = n(w, "fire", -81, -60, -81, 81, -60, 81);
        // A disc of radius 80 covers π·80² ≈ 20106 columns; the 163 by 163 box holds all of it,
        // and the bounds allow about 300 either way for the ragged rim.
        assertTrue(fire > 19800 && fire < 20400, "fire " + fire);
        // The square 60..85 lies outside the disc, since 60²+60² = 7200 > 6400; the first box
        // checks that nothing burns above the ground layer.
        assertEquals(0, n(w, "fire", -85, -59, -85, 85, -40, 85) + n(w, "fire", 60, -60, 60, 85, -60, 85));
        noCrater(w);
    }

    @Test
    void snowCoversTheGroundInADiscOf80() {
        HostExample w = blast("snow_tnt");
        int snow = n(w, "snow", -81, -60, -81, 81, -60, 81);
        assertTrue(snow > 19800 && snow < 20400, "snow " + snow);
        // Same corner check as for fire: 60²+60² = 7200 is past 80² = 6400, so no snow may land
        // there.
        assertEquals(0, n(w, "snow", 60, -60, 60, 85, -60, 85));
        noCrater(w);
    }

    @Test
    void oceanFloodsADiscOf80() {
        HostExample w = blast("ocean_tnt");
        int water = n(w, "water", -81, -60, -81, 81, -60, 81);
        assertTrue(water > 19800 && water < 20400, "water " + water);
        noCrater(w);
    }

    @Test
    void lavaOceanFloodsADiscOf80() {
        HostExample w = blast("lava_ocean_tnt");
        int lava = n(w, "lava", -81, -60, -81, 81, -60, 81);
        assertTrue(lava > 19800 && lava < 20400, "lava " + lava);
        noCrater(w);
    }

    @Test
    void spongeDrainsWaterAndLavaWithin20() {
        HostExample w = HostExample.newWorld();
        // Water within 10 on +x and lava within 10 on -x sit inside the reach of 20; the three
        // water blocks at x 30..32 lie outside it.
        w.fill("water", 3, -60, -5, 10, -59, 5);
        w.fill("lava", -10, -60, -5, -3, -59, 5);
        w.fill("water", 30, -60, 0, 32, -60, 0);
        w.place("super_tnt:sponge_tnt", 0, -60, 0);
        w.light(0, -60, 0);
        w.tick(81);
        // The box runs from below the world up to -53, so both pools are covered whole.
        assertEquals(0, n(w, "water", -20, -68, -20, 19, -53, 19) + n(w, "lava", -20, -68, -20, 19, -53, 19));
        assertEquals(3, n(w, "water", 30, -60, 0, 32, -60, 0));
    }

    @Test
    void diamondTurnsASphereOf30ToDiamond() {
        HostExample w = blast("diamond_tnt");
        int diamond = n(w, "diamond_block", -31, -64, -31, 31, -61, 31);
        // Four layers of a sphere of radius 30 centred at y -60 give π·(899+896+891+884) ≈ 11215,
        // so the bedrock layer at -64 counts toward the total as well.
        assertTrue(diamond > 10900 && diamond < 11500, "diamond " + diamond);
        // (25,-61,25) is √1251 ≈ 35.4 from the centre and stays grass; (20,-61,20) is √801 ≈ 28.3
        // away and becomes diamond.
        assertEquals(2, n(w, "grass_block", 25, -61, 25, 25, -61, 25) + n(w, "diamond_block", 20, -61, 20, 20, -61, 20));
    }

    @Test
    void crackCutsASixWideCanyon250LongDownToBedrock() {
        HostExample w = blast("crack_tnt");
        // x -3..2 is 6 wide and z -125..124 is 250 long: 6·250·3 ground layers = 4500 air, while
        // the 1500 bedrock blocks under it stay.
        assertEquals(4500, n(w, "air", -3, -63, -125, 2, -61, 124));
        assertEquals(1500, n(w, "bedrock", -3, -64, -125, 2, -64, 124));
        // The columns x -4 and x 3 and the rows z 125..126 just past the end keep their ground.
        assertEquals(0, n(w, "air", -4, -63, -126, -4, -61, 126) + n(w, "air", 3, -63, -126, 3, -61, 126) + n(w, "air", -3, -63, 125, 2, -61, 126));
    }

    @Test
    void heckTurnsTheGroundToNetherrackAndBringsTheNether() {
        HostExample w = blast("heck_tnt");
        int rack = n(w, "netherrack", -21, -64, -21, 21, -40, 21);
        int soul = n(w, "soul_fire", -16, -59, -16, 16, -59, 16);
        // The bounds fit three layers of a disc of radius 20, 3·π·400 ≈ 3770.
        assertTrue(rack > 3600 && rack < 3850, "netherrack " + rack);
        // The bedrock layer within 20 stays whole: 41·41 = 1681 blocks.
        assertEquals(41 * 41, n(w, "bedrock", -20, -64, -20, 20, -64, 20));
        assertTrue(soul > 55 && soul <= 75, "soul fire " + soul);
        // count returns a long, hence 20L; ids are matched with their minecraft namespace added.
        assertEquals(List.of(20L, 20L, 10L), List.of(count(w, "zombified_piglin"), count(w, "blaze"), count(w, "ghast")));
    }

    static long count(HostExample w, String type) {
        return w.entities().stream().filter(e -> BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).toString().equals("minecraft:" + type)).count();
    }
}
