// FastRaycastMain's jobs (J6, J15): the atomic TNTs' starburst of set blocks and Cave's chain of pits.
package net.obmero.supertnt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.HostExample;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.obmero.supertnt.init.SuperTntModEntities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Each test builds a fresh HostExample world, lights or directly runs a raycast TNT, and checks
 * the blocks left behind.
 */
class FastRaycastMainTest {
    @ParameterizedTest
    @CsvSource({"atomic_diamond_tnt, diamond_block", "atomic_lava_nuke_tnt, lava"})
    void atomicTntSetsRaysOfItsBlock(String id, String block) {
        HostExample w = HostExample.newWorld();
        w.place("minecraft:dirt", 0, -1, 0);
        w.place("super_tnt:" + id, 0, 0, 0);
        w.light(0, 0, 0);
        w.tick(81);
        // The six points 19 blocks from the TNT along each axis direction must all hold its block,
        // so every axis ray reaches at least that far.
        for (BlockPos p : new BlockPos[] {new BlockPos(19, 0, 0), new BlockPos(-19, 0, 0), new BlockPos(0, 19, 0), new BlockPos(0, -19, 0), new BlockPos(0, 0, 19), new BlockPos(0, 0, -19)}) {
            assertEquals("Block{minecraft:" + block + "}", w.level.m_8055_(p).toString(), "ray along an axis at 19, " + p);
        }
        // Within the 81-block cube around the TNT, 15000 to 30000 positions take the block, and
        // the client's count must equal the server's.
        int[] set = w.count("minecraft:" + block, -40, -40, -40, 40, 40, 40);
        assertTrue(set[0] > 15000 && set[0] < 30000, set[0] + " blocks set");
        assertEquals(set[0], set[1]);
    }

    @Test
    void caveDigsChainedPitsDownwards() {
        HostExample w = HostExample.newWorld();
        // Fills x and z from -10 to 72 and y from -60 to 0 solid, writing straight into the chunk
        // at (x >> 4, z >> 4) so the pits have ground to dig.
        for (int x = -10; x <= 72; x++) {
            for (int z = -10; z <= 72; z++) {
                for (int y = -60; y <= 0; y++) {
                    w.level.m_6325_(x >> 4, z >> 4).setBlockState(new BlockPos(x, y, z), Blocks.f_50493_.m_49966_(), false);
                }
            }
        }
        w.place("super_tnt:cave_tnt", 0, 0, 0);
        w.light(0, 0, 0);
        w.tick(81);
        // deepest starts at 1 so that the first air layer, at y 0, satisfies y + 1 == deepest.
        int deepest = 1, air = 0;
        for (int y = 0; y >= -60; y--) {
            int layer = w.count("minecraft:air", -10, y, -10, 72, y, 72)[0];
            if (layer > 0) {
                // Each layer with air must lie directly below the last one found. Once a layer has
                // none, any deeper air fails, so the pits form one unbroken chain down from y 0.
                assertEquals(y + 1, deepest, "no solid layer between the pits above y " + y);
                deepest = y;
            }
            air += layer;
        }
        assertTrue(deepest <= -12, "deepest " + deepest);
        // All air on the deepest layer lies at x and z of 1 or more.
        assertEquals(w.count("minecraft:air", -10, deepest, -10, 72, deepest, 72)[0], w.count("minecraft:air", 1, deepest, 1, 72, deepest, 72)[0], "the last pit lies towards +x, +z");
        assertTrue(air > 2000 && air < 15000, air + " blocks dug");
    }

    // The first part's FastRaycastMain, called as its RaycastEntityEntity did: a chest it breaks takes its data along, and
    // the section it empties counts as empty.
    @Test
    void firstPartRayBreaksAChestWholly() {
        HostExample w = HostExample.newWorld();
        BlockPos chest = new BlockPos(2, 1, 0);
        w.place("minecraft:chest", 2, 1, 0);
        RaycastEntityEntity entity = new RaycastEntityEntity(SuperTntModEntities.RAYCAST_ENTITY.get(), w.level);
        FastRaycastMain rays = new FastRaycastMain();
        // The rays are centred at (0.5, 1, 0.5), two blocks from the chest at x 2.
        rays.initialize(w.level, entity, 0.5, 1, 0.5, 0, 5, 10, 5, 10, 10, 10, (byte) 1, (byte) 0, 1, 0);
        rays.explode();
        assertTrue(w.level.m_8055_(chest).isAir());
        // No block entity may remain at the chest's position.
        assertNull(w.level.m_7702_(chest));
        // With the world starting at y -64, section 4 of chunk (0, 0) covers y 0 to 15 ((1 + 64)
        // >> 4 = 4). That is the section the rays emptied, and it must count as empty.
        assertTrue(w.level.m_6325_(0, 0).m_183278_(4).m_188008_());
    }
}
