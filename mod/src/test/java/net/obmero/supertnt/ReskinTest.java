/*
 * Lights each re-skinning TNT on a flat world and counts which blocks its box turned into. blast
 * raises the TNT on a stone pillar from -60 to y-1, optionally with leaves, grass and water beside
 * it, and burns the fuse out. Box counts either use HostExample.count, checking both entries where
 * they must match, or the local count, which matches block ids by a predicate. at and id read
 * single block and item ids for exact comparisons.
 */
package net.obmero.supertnt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.time.MonthDay;
import java.util.List;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import host.HostExample;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.chunk.ChunkAccess;

/** J9: the TNTs that re-skin the blocks of a box around them. */
class ReskinTest {
    /** A TNT on a stone pillar at (0, y, 0), lit and burnt out; with plants, leaves, grass and water at (5, -60, 5..7). */
    private static HostExample blast(String tnt, int y, boolean plants) {
        HostExample w = HostExample.newWorld();
        w.fill("minecraft:stone", 0, -60, 0, 0, y - 1, 0);
        if (plants) {
            w.place("minecraft:oak_leaves", 5, -60, 5);
            w.place("minecraft:grass", 5, -60, 6);
            w.place("minecraft:water", 5, -60, 7);
        }
        w.place("super_tnt:" + tnt, 0, y, 0);
        w.light(0, y, 0);
        w.tick(81);
        return w;
    }

    /** Server blocks in the box whose id passes the test. */
    private static int count(HostExample w, Predicate<String> id, int r, int y1, int y2) {
        int n = 0;
        // x and z run from -r to r-1, so the box is 2r wide, the same half-open shape as the
        // -30..29 boxes.
        for (int x = -r; x < r; x++) for (int y = y1; y <= y2; y++) for (int z = -r; z < r; z++)
            n += id.test(BuiltInRegistries.f_256975_.getKey(w.level.m_8055_(new BlockPos(x, y, z)).m_60734_()).toString()) ? 1 : 0;
        return n;
    }

    private static String at(HostExample w, int x, int y, int z) {
        return BuiltInRegistries.f_256975_.getKey(w.level.m_8055_(new BlockPos(x, y, z)).m_60734_()).toString();
    }

    private static String id(ItemStack s) {
        return BuiltInRegistries.ITEM.getKey(s.m_41720_()).toString();
    }

    @Test
    void cacaTurnsGroundToCacaWithPlants() {
        HostExample w = blast("caca_tnt", -47, true);
        // 13 is the stone pillar from -60 to -48; the rest is 3600 = 60·60.
        assertArrayEquals(new int[]{3600 + 13, 3600 + 13}, w.count("super_tnt:caca", -30, -64, -30, 29, -32, 29));
        assertEquals(List.of("super_tnt:poop_leaves", "super_tnt:poop_grass", "super_tnt:poop_water_fluid"), List.of(at(w, 5, -60, 5), at(w, 5, -60, 6), at(w, 5, -60, 7)));
        int plants = w.count("super_tnt:poop_plant", -30, -60, -30, 29, -60, 29)[0];
        assertTrue(plants >= 5 && plants <= 45, plants + " plants");
        // The column at x 30 lies just outside the half-open box, so its 60 grass blocks stay.
        assertEquals(60, w.count("minecraft:grass_block", 30, -61, -30, 30, -61, 29)[0]);
    }

    @Test
    void reallyCacaCoversAWiderBox() {
        HostExample w = blast("really_caca_tnt", -35, false);
        // Three ground layers of 180·180 plus the 25-block pillar from -60 to -36.
        assertEquals(3 * 180 * 180 + 25, w.count("super_tnt:caca", -90, -64, -90, 89, -5, 89)[0]);
        int plants = w.count("super_tnt:poop_plant", -90, -60, -90, 89, -60, 89)[0];
        assertTrue(plants >= 5 && plants <= 45, plants + " plants");
    }

    @Test
    void cheesyMakesCheeseAndPlaysTheDisc() {
        HostExample w = blast("cheesy_tnt", -45, true);
        // Three layers of 160·160 plus the 15-block pillar from -60 to -46.
        assertArrayEquals(new int[]{3 * 160 * 160 + 15, 3 * 160 * 160 + 15}, w.count("super_tnt:cheese_block", -80, -64, -80, 79, -25, 79));
        // Unlike caca, this one leaves the water as plain water.
        assertEquals(List.of("super_tnt:cheese_leaves", "super_tnt:cheese_grass", "minecraft:water"), List.of(at(w, 5, -60, 5), at(w, 5, -60, 6), at(w, 5, -60, 7)));
        int bushes = w.count("super_tnt:cheese_bush", -80, -60, -80, 79, -60, 79)[0];
        assertTrue(bushes >= 5 && bushes <= 45, bushes + " bushes");
        JukeboxBlockEntity jukebox = (JukeboxBlockEntity) w.level.m_7702_(new BlockPos(0, -45, 0));
        assertEquals("super_tnt:i_love_cheese", id(jukebox.getFirstItem()));
        assertTrue(jukebox.isPlaying());
    }

    @Test
    void rainbowMakesWoolWithBushesAndFlowers() {
        HostExample w = blast("rainbow_tnt", -45, true);
        // Three layers of 120·120 plus the 15-block pillar, over the 120-wide box that count
        // builds from r 60.
        assertEquals(3 * 120 * 120 + 15, count(w, id -> id.endsWith("_wool"), 60, -64, -25));
        assertEquals(0, count(w, id -> id.matches("minecraft:(white|gray|black|brown)_wool"), 60, -64, -25));
        assertEquals(List.of("super_tnt:rainbow_leaves", "super_tnt:rainbow_grass", "minecraft:water"), List.of(at(w, 5, -60, 5), at(w, 5, -60, 6), at(w, 5, -60, 7)));
        for (String plant : List.of("super_tnt:rainbow_bush", "super_tnt:rainbow_flower")) {
            int n = w.count(plant, -60, -60, -60, 59, -60, 59)[0];
            assertTrue(n >= 5 && n <= 45, n + " " + plant);
        }
    }

    /** Lit on the flat ground, their boxes reach below the world: the ground is re-skinned down to the bedrock. */
    @Test
    void reskinsReachingBelowTheWorldStopAtTheBedrock() {
        for (String tnt : List.of("caca_tnt", "really_caca_tnt", "cheesy_tnt", "rainbow_tnt")) {
            HostExample w = HostExample.newWorld();
            w.place("super_tnt:" + tnt, 0, -60, 0);
            w.light(0, -60, 0);
            w.tick(81);
            // No grass or dirt is left in the three ground layers, and the whole 60·60 bedrock
            // layer remains.
            assertEquals(0, count(w, id -> id.matches("minecraft:(grass_block|dirt)"), 30, -63, -61), tnt);
            assertEquals(60 * 60, count(w, "minecraft:bedrock"::equals, 30, -64, -64), tnt);
        }
    }

    /** Under a bedrock cap over chunk (1, 1), saved before the blast: the direct writes mark it unsaved, skip cave air and drop the chest's block entity. */
    @Test
    void fastReskinsMarkTheChunkUnsavedSkipCaveAirAndDropBlockEntities() throws ReflectiveOperationException {
        Field unsaved = ChunkAccess.class.getDeclaredField("unsaved");
        unsaved.setAccessible(true);
        for (String tnt : List.of("caca_tnt", "really_caca_tnt", "cheesy_tnt", "rainbow_tnt")) {
            HostExample w = HostExample.newWorld();
            // The cap covers x and z 16..31, the span of chunk (1,1), above the chest and cave air
            // two layers down.
            w.fill("minecraft:bedrock", 16, -60, 16, 31, -60, 31);
            w.place("minecraft:chest", 20, -62, 20);
            w.place("minecraft:cave_air", 21, -62, 20);
            w.level.m_8643_(null, false, false);
            w.place("super_tnt:" + tnt, 0, -60, 0);
            w.light(0, -60, 0);
            w.tick(81);
            // The private unsaved flag, read through reflection, must be set again after the
            // blast.
            assertTrue(unsaved.getBoolean(w.level.m_6325_(1, 1)), tnt);
            // Cave air is left as it was, while the chest's block is replaced.
            assertEquals(List.of("minecraft:cave_air", false), List.of(at(w, 21, -62, 20), at(w, 20, -62, 20).equals("minecraft:chest")), tnt);
            assertNull(w.level.m_7702_(new BlockPos(20, -62, 20)), tnt);
        }
    }

    @Test
    void isItChristmasAnswersOnSolidBlocksAndInChat() {
        HostExample w = blast("is_it_christmas_tnt", -44, false);
        // The expected block follows the system clock, so the test holds on any day, and the
        // answer flips on the 25th of December.
        boolean christmas = MonthDay.now().equals(MonthDay.of(12, 25));
        // Four layers of 40·40 plus the 16-block pillar from -60 to -45.
        assertEquals(4 * 40 * 40 + 16, w.count(christmas ? "super_tnt:yesanswer" : "super_tnt:noanswer", -20, -64, -20, 19, -25, 19)[0]);
        assertEquals(christmas, !w.server.m_6846_().messages().get(0).contains("not Christmas"));
    }

    @Test
    void everythingFillsTheBoxFromItsTableAndChestsGetLoot() {
        HostExample w = blast("everything_tnt", -57, false);
        int placed = count(w, id -> !id.equals("minecraft:air") && !id.equals("minecraft:bedrock"), 20, -64, -55);
        // About 106 of every 500 positions are expected filled: 14400·106/500 = 3052 by integer
        // division, give or take 250.
        assertTrue(Math.abs(placed - 14400 * 106 / 500) < 250, placed + " blocks");
        List<ChestBlockEntity> chests = w.level.blockEntities().values().stream().filter(ChestBlockEntity.class::isInstance).map(ChestBlockEntity.class::cast).toList();
        assertTrue(chests.size() >= 10 && chests.size() <= 55, chests.size() + " chests");
        for (ChestBlockEntity chest : chests) {
            // Every chest holds two red_solo_cup in slot 0 and, in slots 9..11, super_tnt items of
            // at most 9 each.
            assertEquals("super_tnt:red_solo_cup", id(chest.getItem(0)));
            assertEquals(2, chest.getItem(0).getCount());
            for (int slot = 9; slot < 12; slot++) assertTrue(id(chest.getItem(slot)).matches("super_tnt:\\w+") && chest.getItem(slot).getCount() <= 9, chest.getItem(slot).toString());
        }
    }
}
