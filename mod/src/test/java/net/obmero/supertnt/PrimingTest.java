// Lighting the mod's TNT blocks (jobs J1, J2): every way of priming, every block's own primed entity, Airborne's launch.
package net.obmero.supertnt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import host.HostExample;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.obmero.supertnt.primedtnt.PrimedLargeTntEntity;
import org.junit.jupiter.api.Test;

class PrimingTest {
    private static final String LARGE = "super_tnt:large_tnt";

    /**
     * Primed TNT entities in the order the world lists them. last casts the newest to
     * PrimedLargeTntEntity, so it is only called after a large TNT was primed.
     */
    private static List<PrimedTnt> primed(HostExample w) {
        return w.entities().stream().filter(e -> e instanceof PrimedTnt).map(e -> (PrimedTnt) e).toList();
    }

    private static PrimedLargeTntEntity last(HostExample w) {
        List<PrimedTnt> p = primed(w);
        return (PrimedLargeTntEntity) p.get(p.size() - 1);
    }

    private static ItemStack held(HostExample w) {
        return w.player.m_21120_(InteractionHand.MAIN_HAND);
    }

    @Test
    void flintAndSteelOrFireChargeLightsIt() {
        HostExample w = HostExample.newWorld();
        w.place(LARGE, 0, -60, 0);
        int sounds = w.level.playedSounds().size();
        // light returns the state left at the position, and air means the block became its primed
        // entity.
        assertTrue(w.light(0, -60, 0).isAir());
        PrimedLargeTntEntity tnt = last(w);
        // The entity starts at the block's centre with a fuse of 80.
        assertEquals(List.of(0.5, -60.0, 0.5, 80.0), List.of(tnt.m_20185_(), tnt.m_20186_(), tnt.m_20189_(), (double) tnt.m_32100_()));
        assertSame(w.player, tnt.owner);
        assertEquals(sounds + 1, w.level.playedSounds().size());
        // A survival player's flint and steel takes one point of damage, and the fire charge is
        // used up. In creative, after setCreative, neither changes.
        assertEquals(1, held(w).getDamageValue());
        w.place(LARGE, 2, -60, 0);
        assertTrue(w.charge(2, -60, 0).isAir());
        assertEquals(0, held(w).getCount());
        w.player.setCreative(true);
        w.place(LARGE, 4, -60, 0);
        w.light(4, -60, 0);
        assertEquals(0, held(w).getDamageValue());
        w.place(LARGE, 6, -60, 0);
        w.charge(6, -60, 0);
        assertEquals(1, held(w).getCount());
        assertEquals(4, primed(w).size());
    }

    @Test
    void redstoneFireArrowAndBlastLightIt() {
        HostExample w = HostExample.newWorld();
        for (int x = 0; x <= 24; x += 8) {
            w.place(LARGE, x, -60, 0);
        }
        // Fire at x 8 primes that TNT within 40 ticks, with no owner.
        w.fire(8, -60, 0);
        w.tick(40);
        assertNull(last(w).owner);
        w.power(0, -60, 0);
        w.shoot(16, -60, 0);
        // The arrow primes the TNT at x 16 with the player as owner.
        assertSame(w.player, last(w).owner);
        // A large TNT placed next to a redstone block primes at once.
        w.place("minecraft:redstone_block", 32, -60, 0);
        w.place(LARGE, 33, -60, 0);
        int sounds = w.level.playedSounds().size();
        // A vanilla blast at x 26.5, two blocks from the TNT at 24, primes it. Vanilla gives TNT
        // caught in a blast a random fuse below 80 / 4 plus 80 / 8, hence 10 to 29.
        w.level.m_254849_(null, 26.5, -60, 0.5, 4, Level.ExplosionInteraction.TNT);
        assertEquals(sounds + 1, w.level.playedSounds().size(), "only the blast's own sound");
        assertTrue(last(w).m_32100_() >= 10 && last(w).m_32100_() <= 29, "chained fuse " + last(w).m_32100_());
        // Priming order: 8.5 by fire, 0.5 by power, 16.5 by arrow, 33.5 by the redstone block,
        // 24.5 by the blast.
        assertEquals(List.of(8.5, 0.5, 16.5, 33.5, 24.5), primed(w).stream().map(Entity::m_20185_).toList());
        assertEquals(0, w.count(LARGE, 0, -60, 0, 33, -60, 0)[0]);
    }

    @Test
    void everyTntBlockPrimesIntoItsOwnEntity() {
        // Block names whose cleaned form differs from their entity's, e.g. superflat's entity
        // cleans to veryflat.
        Map<String, String> renamed = Map.of("antidimensionalsingularity", "anti", "isitchristmas", "christmas", "superflat", "veryflat", "atomicmobswarm", "atomicmob");
        HostExample w = HostExample.newWorld();
        List<String> ids = BuiltInRegistries.f_256975_.keySet().stream().filter(k -> BuiltInRegistries.f_256975_.m_7745_(k) instanceof ExplosiveBlock).map(Object::toString).toList();
        assertEquals(62, ids.size());
        for (int i = 0; i < ids.size(); i++) {
            // Grid 8 wide with spacing 4, so i = 9 lands at x 4, z 4.
            int x = i % 8 * 4, z = i / 8 * 4, before = w.entities().size();
            w.place(ids.get(i), x, -60, z);
            assertTrue(w.light(x, -60, z).isAir(), ids.get(i));
            List<Entity> made = w.entities().subList(before, w.entities().size());
            // Strips the namespace, the_, _tnt and underscores, so super_tnt:large_tnt becomes
            // large, matched against the entity path cleaned of primed_, _tnt and underscores.
            String name = ids.get(i).replaceAll("super_tnt:|the_|_tnt|_", "");
            for (Entity e : made) {
                assertEquals(renamed.getOrDefault(name, name), BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).m_135815_().replaceAll("primed_|_tnt|_", ""), ids.get(i));
                assertEquals(List.of(x + 0.5, z + 0.5), List.of(e.m_20185_(), e.m_20189_()));
            }
            // Airborne makes 20 entities and every other block makes one.
            assertEquals(ids.get(i).endsWith("airborne_tnt") ? 20 : 1, made.size(), ids.get(i));
        }
    }

    @Test
    void airborneLaunchesTwentyThatCraterWhereTheyFall() {
        HostExample w = HostExample.newWorld();
        w.place("super_tnt:airborne_tnt", 0, -60, 0);
        w.light(0, -60, 0);
        w.tick(20);
        List<PrimedTnt> flying = primed(w);
        assertEquals(20, flying.size());
        // After 20 ticks all twenty are more than 10 blocks above the TNT's y -60.
        assertTrue(flying.stream().allMatch(t -> t.m_20186_() > -50), "all in the air");
        w.tick(59);
        // At tick 79 their block positions are taken as landing spots, and by tick 85 none
        // remains.
        List<BlockPos> landed = primed(w).stream().map(Entity::blockPosition).toList();
        w.tick(6);
        assertEquals(0, primed(w).size());
        for (BlockPos p : landed) {
            // Each landing spot has air on the grass row, y -61.
            assertTrue(w.level.m_8055_(new BlockPos(p.m_123341_(), -61, p.m_123343_())).isAir(), "crater under " + p);
        }
    }
}
