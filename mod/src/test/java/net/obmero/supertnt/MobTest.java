/*
 * Lights each mob TNT alone at (0, -60, 0) after 81 ticks, then tallies live Mob entities by type
 * to check what it summoned. For the anti-mob TNT, the tally instead shows which pre-summoned cows
 * were removed. blast and mobs are shared by all the tests, and total sums the tallies.
 */
package net.obmero.supertnt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import host.HostExample;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** J8: mob TNTs summon (or clear) mobs by command around the TNT at (0,-60,0). */
class MobTest {
    static HostExample blast(HostExample w, String tnt) {
        w.place("super_tnt:" + tnt, 0, -60, 0);
        w.light(0, -60, 0);
        w.tick(81);
        return w;
    }

    /** The live mobs by type path, e.g. {cow=50, ...}. */
    static Map<String, Long> mobs(HostExample w) {
        // substring(10) drops a ten-character namespace, so minecraft:cow becomes cow.
        return w.entities().stream().filter(e -> e instanceof Mob).collect(Collectors.groupingBy(e -> BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).toString().substring(10), Collectors.counting()));
    }

    static long total(Map<String, Long> mobs) {
        return mobs.values().stream().mapToLong(Long::longValue).sum();
    }

    @Test
    void mobSummonsOneOfNineteenKinds() {
        Map<String, Long> mobs = mobs(blast(HostExample.newWorld(), "mob_tnt"));
        assertEquals(1, total(mobs));
        // Exactly one mob, whose kind is among the nineteen listed.
        assertTrue(List.of("cow sheep chicken cat wolf fox zombie ocelot rabbit polar_bear skeleton creeper enderman ghast slime zombified_piglin magma_cube piglin pig".split(" ")).containsAll(mobs.keySet()), mobs.toString());
    }

    @Test
    void mobSwarmSummons700IncludingMooshrooms() {
        HostExample w = blast(HostExample.newWorld(), "mob_swarm_tnt");
        Map<String, Long> mobs = mobs(w);
        // The server records a single message giving the count.
        assertEquals(List.of("700 mobs were spawned"), w.server.m_6846_().messages());
        assertEquals(700, total(mobs));
        // 70 of the 700 are mooshrooms, one in ten.
        assertEquals(70, mobs.get("mooshroom"));
    }

    @Test
    void atomicMobSwarmSummons1024() {
        HostExample w = blast(HostExample.newWorld(), "atomic_mob_swarm_tnt");
        Map<String, Long> mobs = mobs(w);
        assertEquals(List.of("1024 mobs were spawned"), w.server.m_6846_().messages());
        assertEquals(1024, total(mobs));
        assertEquals(24, mobs.get("warden"));
        assertEquals(25, mobs.get("ender_dragon"));
    }

    @Test
    void antiMobRemovesTheMobsWithin20() {
        HostExample w = HostExample.newWorld();
        // Five cows are summoned by command. (-19, -60, 19) is about 27 blocks from the TNT in a
        // straight line but within 20 on each axis, while (30, -60, 0) and (0, -60, -25) lie past
        // 20 on one axis.
        for (String at : List.of("5 -60 5", "-19 -60 19", "19 -45 0", "30 -60 0", "0 -60 -25"))
            w.server.m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(0, -60, 0), Vec2.f_82462_, w.level, 4, "", Component.m_237113_(""), w.server, null), "/summon cow " + at);
        blast(w, "anti_mob_tnt");
        // Only two cows remain, the two past 20 on one axis, so even the cow 27 blocks away was
        // removed.
        assertEquals(Map.of("cow", 2L), mobs(w));
        // The player is not among the removed entities.
        assertTrue(!w.player.m_213877_());
    }
}
