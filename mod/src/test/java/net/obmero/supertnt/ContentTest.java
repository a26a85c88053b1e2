package net.obmero.supertnt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import host.HostExample;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/** Items, discs, bucket, sounds, tabs, decoration and block items, primed TNT drawing and the helper entity. */
class ContentTest {
    private static Item item(String id) {
        return BuiltInRegistries.ITEM.m_7745_(new ResourceLocation("super_tnt", id));
    }

    private static String idAt(HostExample w, int x, int y, int z) {
        return BuiltInRegistries.f_256975_.getKey(w.level.m_8055_(new BlockPos(x, y, z)).m_60734_()).toString();
    }

    /** J25: ten plain items: stacks of 64, common, in no tab; used on the ground they do nothing. */
    @Test
    void plainItems() {
        HostExample w = HostExample.newWorld();
        for (String id : List.of("mb_ram", "sega_saturn", "piece_of_cheese", "floppy_disk", "nokia_6600", "ps_2_compatible_keyboard", "red_solo_cup", "snes_controller", "sonic_the_hedgehog_2", "piece_of_poop")) {
            // An empty tab set means the item is listed in no creative tab.
            assertEquals(List.of(64, Rarity.COMMON, Set.of()), List.of(item(id).maxStackSize, item(id).rarity, HostExample.items().get(new ResourceLocation("super_tnt", id))), id);
            w.use("super_tnt:" + id, 0, -61, 0);
            // Grass remains at -61, air at -60, and the held stack stays at 1, so using the item
            // places nothing and consumes nothing.
            assertEquals(List.of("minecraft:grass_block", "minecraft:air", "1 super_tnt:" + id), List.of(idAt(w, 0, -61, 0), idAt(w, 0, -60, 0), w.player.m_21120_(InteractionHand.MAIN_HAND).toString()));
        }
    }

    /** J26: Cheesy TNT leaves a jukebox playing I Love Cheese; the three discs: stack 1, rare, comparator 6, 100 long, their sound. */
    @Test
    void musicDiscs() {
        HostExample w = HostExample.newWorld();
        w.place("minecraft:stone", 0, -41, 0);
        w.place("super_tnt:cheesy_tnt", 0, -40, 0);
        w.light(0, -40, 0);
        // The fuse starts at 80, so 81 ticks is the first point at which the blast has happened.
        w.tick(81);
        JukeboxBlockEntity jukebox = (JukeboxBlockEntity) w.level.m_7702_(new BlockPos(0, -40, 0));
        assertEquals(List.of(item("i_love_cheese"), true), List.of(jukebox.getFirstItem().m_41720_(), jukebox.isPlaying()));
        for (String[] disc : new String[][] {{"i_love_cheese", "ilovecheese"}, {"across_the_stars", "acrossthestars"}, {"never_forget", "neverforget"}}) {
            RecordItem r = (RecordItem) item(disc[0]);
            assertEquals(List.of(1, Rarity.RARE, 6, 100, "super_tnt:" + disc[1]), List.of(r.maxStackSize, r.rarity, r.comparatorValue, r.length, r.getSound().m_11660_().toString()));
        }
    }

    /** J27, J29: Nostalgia TNTs (one of 5 at random) put the swords in chests and play win95, win98 and dialup, which are registered sounds. */
    @Test
    void nostalgiaLootAndSounds() {
        HostExample w = HostExample.newWorld();
        // Sixty TNTs, 4 apart, each pick one of 5 outcomes at random. That makes it very likely
        // both swords turn up, and the spacing keeps the blasts apart.
        for (int x = 0; x < 240; x += 4) {
            w.place("super_tnt:nostalgia_tnt", x, -60, 0);
            w.light(x, -60, 0);
        }
        w.tick(81);
        Set<Item> loot = new HashSet<>();
        // Each chest is expected one block east of its TNT. Only slot 0 is read.
        for (int x = 1; x < 240; x += 4) {
            if (w.level.m_7702_(new BlockPos(x, -60, 0)) instanceof ChestBlockEntity chest) {
                loot.add(chest.getItem(0).m_41720_());
            }
        }
        assertEquals(Set.of(item("energy_sword"), item("lightsaber")), loot);
        assertTrue(loot.stream().allMatch(i -> i.maxStackSize == 1));
        List<String> sounds = List.of("win95", "win98", "dialup", "ilovecheese", "neverforget", "acrossthestars");
        assertTrue(sounds.stream().allMatch(s -> BuiltInRegistries.f_256894_.containsKey(new ResourceLocation("super_tnt", s))));
        // Only win95, win98 and dialup must have played. The three disc sounds are only checked as
        // registered.
        assertTrue(w.level.playedSounds().containsAll(sounds.subList(0, 3).stream().map(s -> "super_tnt:" + s).toList()), w.level.playedSounds().toString());
    }

    /** J28: the bucket used on the ground pours poop water there and leaves an empty bucket. */
    @Test
    void bucketPoursFluid() {
        HostExample w = HostExample.newWorld();
        w.use("super_tnt:poop_water_fluid_bucket", 0, -61, 0);
        w.tick(1);
        // count returns {server, client}, so {1, 1} means exactly one fluid block is seen on both
        // sides.
        assertArrayEquals(new int[] {1, 1}, w.count("super_tnt:poop_water_fluid", 0, -60, 0, 0, -60, 0));
        assertEquals(Items.f_42446_, w.player.m_21120_(InteractionHand.MAIN_HAND).m_41720_());
    }

    /** J30: the super_tnt tab: icon The Super TNT, 60 TNTs in registry order without uber_tnt and so_big; 10 building, 8 natural, 1 tools extras. */
    @Test
    void creativeTabs() {
        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(new ResourceLocation("super_tnt:super_tnt"));
        // takeWhile relies on the block registry keeping the mod's registration order, so the TNT
        // blocks are the ones before the first decoration block, caca. uber_tnt and so_big are
        // then dropped because the tab omits them.
        List<ResourceLocation> tnts = BuiltInRegistries.f_256975_.keySet().stream().filter(k -> k.getNamespace().equals("super_tnt"))
                .takeWhile(k -> !k.m_135815_().equals("caca")).filter(k -> !k.m_135815_().matches("uber_tnt|so_big")).toList();
        assertEquals(60, tnts.size());
        assertEquals(tnts, tab.displayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.m_41720_())).toList());
        assertEquals(item("the_super_tnt"), tab.getIcon().m_41720_());
        // Counts how many mod items sit in each vanilla tab. Mod tabs are filtered out by
        // namespace.
        assertEquals(Map.of("minecraft:building_blocks", 10L, "minecraft:natural_blocks", 8L, "minecraft:tools_and_utilities", 1L), HostExample.items().values().stream()
                .flatMap(Set::stream).filter(t -> t.getNamespace().equals("minecraft")).collect(Collectors.groupingBy(ResourceLocation::toString, Collectors.counting())));
    }

    /** J31: decoration blocks stay where placed (leaves never decay), with their strength and blast resistance. */
    @Test
    void decorationBlocks() {
        HostExample w = HostExample.newWorld();
        // Each pair is {destroy time, explosion resistance}. The same array is shared by several
        // blocks.
        float[] leaves = {1, 3}, inline = {0.8f, 0.8f};
        Map<String, float[]> strength = Map.of("caca", new float[] {0, 0.5f}, "cheese_block", leaves, "cheese_leaves", leaves, "poop_leaves", leaves, "rainbow_leaves", leaves,
                "noanswer", inline, "yesanswer", inline, "eyeblocklol", inline, "eyeblockhighlol", inline, "mouthblocklol", inline);
        List<String> ids = new ArrayList<>(strength.keySet());
        for (int i = 0; i < ids.size(); i++) {
            // Blocks are two apart so no two are adjacent.
            BlockState s = w.place("super_tnt:" + ids.get(i), 2 * i, -60, 0);
            assertArrayEquals(strength.get(ids.get(i)), new float[] {s.m_60734_().properties.destroyTime, s.getExplosionResistance()}, ids.get(i));
        }
        // 200 ticks gives leaves time to decay if they could. The next loop requires every block
        // still in place.
        w.tick(200);
        for (int i = 0; i < ids.size(); i++) {
            assertArrayEquals(new int[] {1, 1}, w.count("super_tnt:" + ids.get(i), 2 * i, -60, 0, 2 * i, -60, 0), ids.get(i));
        }
    }

    /** J32: every block but the fluid has a block item of its id (80); used on the ground each places its block. */
    @Test
    void blockItems() {
        HostExample w = HostExample.newWorld();
        // The fluid has no BlockItem, so the filter leaves out exactly that one block.
        List<ResourceLocation> ids = BuiltInRegistries.ITEM.keySet().stream().filter(k -> k.getNamespace().equals("super_tnt") && BuiltInRegistries.ITEM.m_7745_(k) instanceof BlockItem).toList();
        int placed = 0;
        for (int i = 0; i < ids.size(); i++) {
            w.use(ids.get(i).toString(), 2 * i, -61, 0);
            placed += idAt(w, 2 * i, -60, 0).equals(ids.get(i).toString()) ? 1 : 0;
        }
        assertEquals(List.of(80, 80), List.of(ids.size(), placed));
    }

    /** J33: a lit Super TNT is drawn as its block, flashing white while fuse / 5 is even (fuse 80, 75, 70). */
    @Test
    void primedTntRendering() {
        HostExample w = HostExample.newWorld();
        w.place("super_tnt:the_super_tnt", 0, -60, 0);
        w.light(0, -60, 0);
        List<String> frames = new ArrayList<>();
        // The tick(5) runs after each frame is read, so frames are taken at fuse 80, 75 and 70.
        // 80/5 = 16 and 70/5 = 14 are even, 75/5 = 15 is odd, giving true, false, true.
        for (int i = 0; i < 3; i++, w.tick(5)) {
            frames.add(w.render().stream().filter(s -> s.startsWith("super_tnt:primed_super_tnt")).findFirst().orElseThrow());
        }
        assertTrue(frames.stream().allMatch(f -> f.contains("drew [Block{super_tnt:the_super_tnt}")), frames.toString());
        assertEquals(List.of(true, false, true), frames.stream().map(f -> f.contains("flashing white")).toList());
    }

    /** J34: /summon super_tnt:raycast_entity: drawn as nothing, gone after 4 ticks, no blast. */
    @Test
    void raycastEntitySummoned() {
        HostExample w = HostExample.newWorld();
        w.server.m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(0.5, -60, 0.5), Vec2.f_82462_, w.level, 4, "", Component.m_237113_(""), w.server, null), "/summon super_tnt:raycast_entity");
        assertTrue(w.render().stream().anyMatch(s -> s.startsWith("super_tnt:raycast_entity") && s.contains("drew nothing")));
        w.tick(3);
        // After three ticks the summoned entity still counts. One tick later it is gone.
        assertEquals(2, w.entities().size());
        w.tick(1);
        // 121 is the full 11×11 grass square from -5 to 5, so nothing was blown away.
        assertEquals(List.of(1, 121), List.of(w.entities().size(), w.count("minecraft:grass_block", -5, -61, -5, 5, -61, 5)[0]));
    }
}
