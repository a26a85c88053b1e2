/*
 * Lights TNTs of one kind on a fresh flat world, 4 blocks apart along x, and ticks their fuses out
 * before reading what they left. Lightning is checked by the positions of its bolts. Warp is
 * checked by where players end up, both on the main level and on a second stone level built here.
 * Fact is checked by the chat, and nostalgia by the sign each TNT puts up and what stands beside
 * it.
 */
package net.obmero.supertnt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import org.junit.jupiter.api.Test;

import host.HostExample;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;

/** J12: lightning, teleport and messages. */
class SkyTest {
    /** Lights n TNTs of the kind at (4i, -60, 0) and burns their fuses out. */
    private static HostExample blast(String tnt, int n, int ticks) {
        HostExample w = HostExample.newWorld();
        for (int i = 0; i < n; i++) {
            w.place("super_tnt:" + tnt, 4 * i, -60, 0);
            w.light(4 * i, -60, 0);
        }
        w.tick(ticks);
        return w;
    }

    private static String id(ItemStack s) {
        return BuiltInRegistries.ITEM.getKey(s.m_41720_()).toString();
    }

    @Test
    void lightningStrikesADiscOfRadius15() {
        List<LightningBolt> bolts = blast("lightning_tnt", 1, 80).entities().stream().filter(LightningBolt.class::isInstance).map(LightningBolt.class::cast).toList();
        // 697 is the number of whole offsets with dx²+dz² < 225: the 709 within radius 15, less
        // the 12 lying on the circle. When dx and dz are whole, the +0.25 below leaves those 12
        // out.
        assertEquals(697, bolts.size());
        for (LightningBolt b : bolts) {
            double dx = b.m_20185_() - 0.5, dz = b.m_20189_() - 0.5;
            // Every bolt stands at y -61 and inside the disc.
            assertTrue(dx * dx + dz * dz + 0.25 <= 225 && b.m_20186_() == -61, dx + " " + dz);
        }
    }

    /** Hills is stone up to y 143; each player lands on the ground of their own level, the flat one's at y -60. */
    @Test
    void warpTeleportsPlayersOntoDistantGround() {
        HostExample w = HostExample.newWorld();
        ServerLevel hills = w.server.createLevel(ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("hills")), new ChunkGenerator(null) {
            public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState random, StructureManager structures, ChunkAccess chunk) {
                // Fills 13 sections of 4096 = 16·16·16 entries, splitting each index into three
                // 4-bit coordinates; from the bottom at -64 that reaches -64 + 13·16 = 144, so the
                // stone tops out at 143.
                for (int i = 0; i < 13 * 4096; i++) chunk.m_183278_(i >> 12).m_62991_(i & 15, i >> 8 & 15, i >> 4 & 15, Blocks.f_50069_.m_49966_(), false);
                return CompletableFuture.completedFuture(chunk);
            }
        });
        // Posts the Forge level-load event for the new level, so listeners see it as a loaded
        // level.
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(hills));
        ServerPlayer climber = new ServerPlayer(hills, "Climber");
        climber.m_6034_(0.5, 144, 2.5);
        hills.m_7731_(new BlockPos(0, 144, 0), BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("super_tnt:warp_tnt")).m_49966_(), 3);
        hills.m_7731_(new BlockPos(1, 144, 0), Blocks.f_50330_.m_49966_(), 3);
        w.tick(81);
        for (ServerPlayer p : List.of(w.player, climber)) {
            double x = p.m_20185_(), z = p.m_20189_();
            // The climber stays on the stone top at 144 and the main player on the flat ground at
            // -60, each to within 0.5.
            assertEquals(p == climber ? 144 : -60, p.m_20186_(), 0.5);
            // x must have moved off 0.5, and both coordinates must stay within 32000.
            assertTrue(x != 0.5 && Math.abs(x) <= 32000 && Math.abs(z) <= 32000, x + " " + z);
        }
    }

    @Test
    void factTellsARandomFactInChat() {
        List<String> chat = blast("fact_tnt", 20, 81).server.m_6846_().messages();
        assertEquals(20, chat.size());
        // Needs more than one distinct fact, each longer than 10 characters.
        assertTrue(new HashSet<>(chat).size() > 1 && chat.stream().allMatch(s -> s.length() > 10), chat.toString());
    }

    @Test
    void nostalgiaPutsUpASignWithItsSoundOrChestAndJukebox() {
        // Sixty TNTs are lit so that all five variants can come up, as the last assertion
        // requires.
        HostExample w = blast("nostalgia_tnt", 60, 81);
        Map<String, String> variants = Map.of("Windows 95?", "super_tnt:win95", "Windows 98?", "super_tnt:win98", "Dial up?", "super_tnt:dialup",
                "Halo 3", "super_tnt:energy_sword super_tnt:never_forget", "was the greatest", "super_tnt:lightsaber super_tnt:across_the_stars");
        Set<String> seen = new HashSet<>();
        for (int x = 0; x < 240; x += 4) {
            // The text at index 1 of the sign's front names the variant; want is its sound id, its
            // chest item and disc ids, or null.
            String line = ((SignBlockEntity) w.level.m_7702_(new BlockPos(x, -60, 0))).getText(true).messages[1].getString(), want = variants.get(line);
            // A chest on the +x side and a playing jukebox on the -x side give the chest's first
            // item and the disc; otherwise want counts only if that sound was played.
            String got = w.level.m_7702_(new BlockPos(x + 1, -60, 0)) instanceof ChestBlockEntity c && w.level.m_7702_(new BlockPos(x - 1, -60, 0)) instanceof JukeboxBlockEntity j && j.isPlaying()
                    ? id(c.getItem(0)) + " " + id(j.getFirstItem()) : want != null && w.level.playedSounds().contains(want) ? want : "nothing";
            assertEquals(want, got, line);
            seen.add(line);
        }
        // Every one of the five sign texts must turn up across the 60 TNTs.
        assertEquals(variants.keySet(), seen);
    }
}
