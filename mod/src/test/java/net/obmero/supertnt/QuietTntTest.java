/*
 * Lights TNTs on a fresh flat world and checks what their fuses leave. arrow_tnt fires its arrows
 * a tick before it craters, and tiny_island_tnt builds a half ball. Each name in QUIET is lit 4
 * blocks apart along x and must leave blocks, sounds, chat and entities as they were. blocks takes
 * snapshots in a fixed order, so two of them compare position by position.
 */
package net.obmero.supertnt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.HostExample;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** J13: Arrow, Tiny Island, and the TNTs whose fuse ends in nothing. */
class QuietTntTest {
    /**
     * Each name gets the super_tnt: prefix and _tnt suffix; the i-th is placed at x = 4i, so the
     * twelve span x 0..44.
     */
    private static final List<String> QUIET = List.of("bunker", "house", "island", "jail", "save", "teleportation", "time", "tree", "trump", "wave", "weather", "weed");

    @Test
    void arrowShootsAHundredArrowsThenBlowsACrater() {
        HostExample w = HostExample.newWorld();
        w.place("super_tnt:arrow_tnt", 0, -60, 0);
        w.light(0, -60, 0);
        w.tick(79);
        List<Vec3> shots = w.entities().stream().filter(Arrow.class::isInstance).map(e -> e.getDeltaMovement()).toList();
        assertEquals(100, shots.size());
        assertTrue(shots.stream().allMatch(v -> Math.abs(v.x) <= 2 && v.y >= 0 && v.y <= 1 && Math.abs(v.z) <= 2), shots.toString());
        // More than half of the 100 arrows move sideways, so they are not all shot straight up.
        assertTrue(shots.stream().filter(v -> Math.abs(v.x) + Math.abs(v.z) > 0.5).count() > 50);
        assertEquals(1, w.count("minecraft:grass_block", 0, -61, 0, 0, -61, 0)[0]);
        w.tick(1);
        assertArrayEquals(new int[]{0, 0}, w.count("minecraft:grass_block", -2, -61, -2, 2, -61, 2));
        // The 11·11 = 121 bedrock blocks under the crater stay.
        assertEquals(121, w.count("minecraft:bedrock", -5, -64, -5, 5, -64, 5)[0]);
    }

    @Test
    void tinyIslandBuildsAHalfBallOfDirtUnderGrass() {
        HostExample w = HostExample.newWorld();
        w.place("minecraft:stone", 0, -41, 0);
        w.place("super_tnt:tiny_island_tnt", 0, -40, 0);
        w.light(0, -40, 0);
        w.tick(81);
        // 113 is the count of whole (x,z) with x²+z² ≤ 36, a disc of radius 6 on the TNT's own
        // layer.
        assertArrayEquals(new int[]{113, 113}, w.count("minecraft:grass_block", -6, -40, -6, 6, -40, 6));
        // Six layers below, with x²+z² ≤ 36−dy² for dy 1..6: 109+101+89+69+37+1 = 406; the stone
        // at (0,-41,0) is one of them.
        assertEquals(406, w.count("minecraft:dirt", -6, -46, -6, 6, -41, 6)[0]);
    }

    @Test
    void quietTntsPrimeAndVanishLeavingTheWorldAsItWas() {
        HostExample w = HostExample.newWorld();
        for (int i = 0; i < QUIET.size(); i++) {
            w.place("super_tnt:" + QUIET.get(i) + "_tnt", 4 * i, -60, 0);
            w.light(4 * i, -60, 0);
        }
        assertEquals(QUIET.size(), w.entities().stream().filter(PrimedTnt.class::isInstance).count());
        List<BlockState> before = blocks(w);
        int sounds = w.level.playedSounds().size();
        w.tick(81);
        // Only the player remains: the primed TNTs are gone and nothing new was spawned.
        assertEquals(List.of(w.player), w.entities());
        assertEquals(before, blocks(w));
        assertEquals(sounds, w.level.playedSounds().size());
        assertTrue(w.server.m_6846_().messages().isEmpty());
    }

    private static List<BlockState> blocks(HostExample w) {
        List<BlockState> out = new ArrayList<>();
        // x runs from -8 to 4·12+8 = 56 exclusive, covering the row at x 0..44 with a margin of 8.
        for (int x = -8; x < 4 * QUIET.size() + 8; x++) for (int y = -64; y < -50; y++) for (int z = -8; z < 8; z++) out.add(w.level.m_8055_(new BlockPos(x, y, z)));
        return out;
    }
}
