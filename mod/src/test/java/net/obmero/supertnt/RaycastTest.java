// The raycast crater (jobs J3, J14, J23): VeryFastRaycast through the helper entity, mirrored on the client; VeryFastRaycast and UltraFastRaycast built directly.
package net.obmero.supertnt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.HostExample;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.obmero.supertnt.explosion.Explosion;
import net.obmero.supertnt.explosion.UltraFastRaycast;
import net.obmero.supertnt.init.SuperTntModEntities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class RaycastTest {
    /**
     * Columns: TNT id, radius r, range of blocks cleared along the dirt bar, and the expected
     * crater radius in grass, checked to within 3.
     */
    @ParameterizedTest
    @CsvSource({"large_tnt, 30, 12, 20, 22", "massive_tnt, 50, 36, 46, 46"})
    void craterOnServerAndClient(String id, int r, int dirtMin, int dirtMax, double grassRadius) {
        HostExample w = HostExample.newWorld();
        // A dirt bar over x 1..r, three wide and three high, gives a line at y -60, z 0 along
        // which the reach through dirt is measured.
        w.fill("minecraft:dirt", 1, -61, -1, r, -59, 1);
        // The offsets form a 3-4-5 triangle, so this block is r−10 from the TNT: for r 30 it sits
        // at (0,-44,12), 20 away, and must be blasted.
        w.place("minecraft:dirt", 0, -60 + (r - 10) * 4 / 5, (r - 10) * 3 / 5);
        // Straight up at r+1 is past the reach, so this block must stay.
        w.place("minecraft:dirt", 0, -60 + r + 1, 0);
        w.player.m_6034_(0.5, -60, r / 2 + 0.5);
        w.place("super_tnt:" + id, 0, -60, 0);
        w.light(0, -60, 0);
        // Cleared before the blast so that the check on section (0,-4,0) sees only what this blast
        // marked; y -60 lies in section -4.
        Minecraft.getInstance().f_91060_.dirtySections.clear();
        w.tick(85);
        int dirt = r - w.count("minecraft:dirt", 1, -60, 0, r, -60, 0)[0];
        // Radius from area: the grass missing from the (2r+1)² layer is taken as a disc. For r 30,
        // 61² = 3721, and a crater radius of 22 means about 1521 blocks gone.
        double crater = Math.sqrt(((2 * r + 1) * (2 * r + 1) - w.count("minecraft:grass_block", -r, -61, -r, r, -61, r)[0]) / Math.PI);
        assertEquals(grassRadius, crater, 3);
        assertTrue(dirt >= dirtMin && dirt <= dirtMax, "reach in dirt " + dirt);
        assertTrue(w.level.m_8055_(new BlockPos(0, -60 + (r - 10) * 4 / 5, (r - 10) * 3 / 5)).isAir(), "dirt in the air at r - 10");
        assertTrue(!w.level.m_8055_(new BlockPos(0, -60 + r + 1, 0)).isAir(), "dirt in the air at r + 1");
        assertEquals((2 * r + 1) * (2 * r + 1), w.count("minecraft:bedrock", -r, -64, -r, r, -64, r)[0]);
        int[] air = w.count("minecraft:air", -r, -63, -r, r, -59, r);
        // Both entries agree, so the client sees the same air as the server.
        assertEquals(air[0], air[1]);
        assertTrue(Minecraft.getInstance().f_91060_.dirtySections.contains(List.of(0, -4, 0)));
        // Expected health drops as r grows: 12.5 for r 30 and 7.5 for r 50, give or take 2.
        assertEquals(20 - r / 4f, w.player.m_21223_(), 2);
        assertTrue(w.entities().stream().noneMatch(e -> BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).m_135815_().equals("raycast_entity")));
    }

    // The first part's VeryFastRaycast, called as its RaycastEntityEntity did: what its rays reach is removed, on both sides, and counted.
    @Test
    void firstPartRaysRemoveWhatTheyReach() {
        HostExample w = HostExample.newWorld();
        int air = w.count("minecraft:air", -12, -63, -12, 12, -50, 12)[0];
        RaycastEntityEntity entity = new RaycastEntityEntity(SuperTntModEntities.RAYCAST_ENTITY.get(), w.level);
        VeryFastRaycast rays = new VeryFastRaycast();
        rays.initialize(w.level, entity, 0.5, -60, 0.5, 0, 5, 10, 5, 10, 10, 10, (byte) 1, (byte) 0, 1, 0);
        rays.explode();
        w.tick(1);
        int[] after = w.count("minecraft:air", -12, -63, -12, 12, -50, 12);
        assertTrue(entity.mbd > 20, entity.mbd + " destroyed");
        // Each block counted in mbd shows up as new air in both entries after one tick.
        assertArrayEquals(new int[] {air + (int) entity.mbd, air + (int) entity.mbd}, after);
    }

    // A cylinder taller than wide hurts by horizontal distance: 4 blocks out and 25 up is hurt less than 2 blocks out level with it.
    @Test
    void tallCylinderHurtsLessFurtherOut() {
        float[] health = new float[2];
        for (int i = 0; i < 2; i++) {
            HostExample w = HostExample.newWorld();
            w.player.m_6034_(2.5 + 2 * i, -40 + 25 * i, 0.5);
            new net.obmero.supertnt.explosion.VeryFastRaycast(w.level, 0.5, -40, 0.5, 1, 8, 30, 8, Explosion.Shape.CYLINDER, 1, 1, 1, Explosion.Effect.NONE, null).explode();
            health[i] = w.player.m_21223_();
        }
        assertTrue(health[1] > health[0], "near " + health[0] + ", far " + health[1]);
    }

    // UltraFastRaycast in stone: a radius below 16 blasts too, and an air section on the -x side leaves the +x side its crater.
    @ParameterizedTest
    @CsvSource({"10, 5, false", "40, 1, true"})
    void ultraFastCraterInStone(int r, int power, boolean airSection) {
        HostExample w = HostExample.newWorld();
        w.fill("minecraft:stone", -24, -36, -24, 24, 16, 24);
        // This air box is one whole 16³ section on the -x side, x -16..-1, y -16..-1, z 0..15.
        if (airSection) w.fill("minecraft:air", -16, -16, 0, -1, -1, 15);
        // No explode call follows: the count right after construction expects the crater to be
        // there already.
        new UltraFastRaycast(w.level, 0.5, -10.5, 0.5, 5, r, (byte) 0, 1, power, 0, null);
        int air = w.count("minecraft:air", 8, -36, -24, 24, 16, 24)[0];
        assertTrue(air > 300, air + " blocks blasted towards +x");
    }
}
