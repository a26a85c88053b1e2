// Whole-shape blasts (jobs J4, J5, J16, J19, J20, J21, J24): Explosion, ShapeCalculator, OnChunkLoadEvents, ClearShapePack, the generator; ExplosionEffect.
package net.obmero.supertnt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import host.HostExample;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.NoiseSettings;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.obmero.supertnt.explosion.CustomChunkGenerator;
import net.obmero.supertnt.explosion.Explosion;
import net.obmero.supertnt.explosion.ExplosionEffect;
import net.obmero.supertnt.explosion.OnChunkLoadEvents;
import net.obmero.supertnt.explosion.OnLoadEffect;
import net.obmero.supertnt.explosion.OnLoadShape;
import net.obmero.supertnt.explosion.UltraFastRaycast;
import net.obmero.supertnt.init.SuperTntModEntities;

class ExplosionTest {
    /**
     * Expected count pair for a single position that holds the block once in each of the two
     * counts HostExample.count returns. The Uber test prints these as server and client.
     */
    private static final int[] BOTH = {1, 1};

    /**
     * Makes a fresh world, places the mod's TNT of that id at (x, y, 0) and lights it, so callers
     * only need to tick past the fuse. No support block is placed at y -60 or lower, because the
     * row below, y -61, already holds the world's grass, as the checks on that row show.
     */
    private static HostExample lit(String id, int x, int y) {
        HostExample w = HostExample.newWorld();
        if (y > -60) w.place("minecraft:stone", x, y - 1, 0);
        w.place("super_tnt:" + id, x, y, 0);
        w.light(x, y, 0);
        return w;
    }

    /**
     * Passing the same corner twice shrinks the count box to one position. The result is {1, 1}
     * when both counts see the block there and {0, 0} when neither does.
     */
    private static int[] at(HostExample w, String id, int x, int y, int z) {
        return w.count(id, x, y, z, x, y, z);
    }

    // J4, J20, J24: the border runs between (fx,-61,fz) and (ox,-61,oz), in a chunk loaded only after the blast.
    @ParameterizedTest
    @CsvSource({"the_end_tnt, 0, 310, 0, 311, 0, true", "the_true_ruler_tnt, 0, 300, 300, 301, 301, false", "black_hole_tnt, 5, 804, 0, 805, 0, false"})
    void worldShapeClearsNearNowAndFarOnLoad(String id, int x, int fx, int fz, int ox, int oz, boolean topStays) {
        // The TNT stands on the ground layer, and the stones at heights 200 and 220 straight above
        // it probe how far up the shape reaches.
        HostExample w = lit(id, x, -60);
        w.place("minecraft:stone", x, 200, 0);
        w.place("minecraft:stone", x, 220, 0);
        w.tick(85);
        // loaded is the level's chunk count at the blast. deferred is the size of the chunk list
        // of the first pending overworld shape, meaning the chunks it covers that were not loaded
        // yet.
        int loaded = w.level.m_7726_().loadedChunks().size(), deferred = OnChunkLoadEvents.unloadedExplosionList.get("overworld").get(0).chunkPosList.size();
        System.out.printf("%s: %d chunks loaded at the blast, %d deferred%n", id, loaded, deferred);
        // Fewer than 20 loaded chunks against more than 1000 deferred shows the blast does not
        // load its whole area. Most of the shape waits in OnChunkLoadEvents until its chunks load.
        assertTrue(loaded < 20 && deferred > 1000, loaded + " loaded, " + deferred + " deferred");
        // A chunk near the TNT is cleared at once down to the grass row at y -61, while the
        // bedrock at -64 stays.
        assertArrayEquals(BOTH, at(w, "minecraft:air", 3, -61, 3));
        assertArrayEquals(BOTH, at(w, "minecraft:bedrock", 3, -64, 3));
        assertArrayEquals(BOTH, at(w, "minecraft:air", x, 200, 0));
        // The End TNT clears 200 but leaves 220, so its top lies between them. The ruler and black
        // hole shapes reach past 220 and clear both.
        assertArrayEquals(topStays ? BOTH : new int[2], at(w, "minecraft:stone", x, 220, 0));
        // The ruler clears (300, 300), about 424 from the origin, yet keeps (301, 301), so its
        // outline is a square of half-width 300 rather than a circle. The black hole, lit at x 5,
        // clears x 804, which is 799 blocks away, and keeps 805.
        assertArrayEquals(BOTH, at(w, "minecraft:air", fx, -61, fz));
        assertArrayEquals(BOTH, at(w, "minecraft:grass_block", ox, -61, oz));
    }

    // J5, J24: sphere r with an edge of 1 at the TNT's height, and the children it spawns.
    @ParameterizedTest
    @CsvSource({"cluster_tnt, 21, minecraft:tnt, 170, 290", "super_cluster_tnt, 46, super_tnt:primed_cluster_tnt, 10, 10",
            "ultra_cluster_tnt, 81, super_tnt:primed_super_cluster_tnt, 10, 10"})
    void clusterSphereAndChildren(String id, int r, String child, int min, int max) {
        // The TNT sits at y 10 on its support at y 9, which puts the sphere's centre height at 10.
        HostExample w = lit(id, 0, 10);
        // Two stones on the x axis at the TNT's height, at r - 2 and r. For cluster_tnt (r 21)
        // they sit at x 19, which is cleared, and x 21, which is kept.
        w.place("minecraft:stone", r - 2, 10, 0);
        w.place("minecraft:stone", r, 10, 0);
        w.tick(82);
        // Counts entities whose type key matches the child id. For cluster_tnt that is
        // minecraft:tnt, the vanilla primed TNT, and 170 to 290 of them are accepted, while the
        // larger clusters must spawn exactly 10 children.
        long n = w.entities().stream().filter(e -> BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).toString().equals(child)).count();
        System.out.printf("%s: %d x %s%n", id, n, child);
        assertTrue(n >= min && n <= max, n + " children");
        assertArrayEquals(BOTH, at(w, "minecraft:air", r - 2, 10, 0));
        assertArrayEquals(BOTH, at(w, "minecraft:stone", r, 10, 0));
    }

    // J5, J24: the box x,z in [-w/2, w/2), y..y+h-1 from the TNT's level; a row and a column through its borders keep only their outer ends.
    @ParameterizedTest
    @CsvSource({"flat_tnt, 80, 20", "super_flat_tnt, 120, 30"})
    void flatLevelsTheBoxAbove(String id, int width, int h) {
        // The box spans y -60 to -60 + h - 1 from this ground-level TNT, which for flat_tnt is -60
        // to -41.
        HostExample w = lit(id, 0, -60);
        // A row at y -59, z 3, one block wider than the box on each side. For width 80 it runs x
        // -41 to 40 while the box covers -40 to 39, so only its two ends survive, giving {2, 2}.
        w.fill("minecraft:stone", -width / 2 - 1, -59, 3, width / 2, -59, 3);
        // A column at x 3, z -3 rising to -60 + h, one above the box's top. Only that top block, y
        // -40 for flat_tnt, is left.
        w.fill("minecraft:stone", 3, -60, -3, 3, -60 + h, -3);
        w.tick(82);
        assertArrayEquals(new int[]{2, 2}, w.count("minecraft:stone", -width / 2 - 1, -59, 3, width / 2, -59, 3));
        assertArrayEquals(BOTH, w.count("minecraft:stone", 3, -60, -3, 3, -60 + h, -3));
        assertArrayEquals(BOTH, at(w, "minecraft:stone", 3, -60 + h, -3));
        // The grass row under the box, 80 x 80 = 6400 blocks for flat_tnt, must be untouched in
        // both counts, because the box starts at the TNT's own level.
        assertArrayEquals(new int[]{width * width, width * width}, w.count("minecraft:grass_block", -width / 2, -61, -width / 2, width / 2 - 1, -61, width / 2 - 1));
    }

    // The first part's section blasts, called as its RaycastEntityEntity did, the shape blast and the raycasts, in another
    // level: the client showing the overworld keeps its chunks as they are.
    @ParameterizedTest
    @CsvSource({"end", "ruler", "cuboid", "shape", "rays", "ultra"})
    void sectionBlastStaysInItsLevel(String engine) {
        HostExample w = HostExample.newWorld();
        // A second level keyed the_end, built with a null generator argument. Posting its load
        // event lets the mod's level handlers see it like any other level.
        ServerLevel end = w.server.createLevel(ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("the_end")), null);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(end));
        // The overworld's dirt at y -63 to -62 and x, z -20 to 20 is counted before the blast so
        // it can be compared afterwards.
        int[] dirt = w.count("minecraft:dirt", -20, -63, -20, 20, -62, 20);
        // Engines that take an owning entity get one created in the end level, not in the
        // overworld.
        RaycastEntityEntity entity = new RaycastEntityEntity(SuperTntModEntities.RAYCAST_ENTITY.get(), end);
        switch (engine) {
            // Each engine is centred at (0.5, y, 0.5) in the end level, at y -60 except
            // UltraFastRaycast at y -50. The cuboid case falls to default with its extra argument
            // 2.
            case "end" -> { TheEndTntExplosion e = new TheEndTntExplosion(); e.initialize(end, entity, 0.5, -60, 0.5); e.explode(); }
            case "ruler" -> { TrueRulerExplosion e = new TrueRulerExplosion(); e.initialize(end, entity, 0.5, -60, 0.5); e.explode(); }
            case "shape" -> new Explosion(end, 0.5, -60, 0.5, 0, 20, 20, Explosion.Shape.SPHERE, 100, 0, 0, null).explode();
            case "rays" -> new net.obmero.supertnt.explosion.VeryFastRaycast(end, 0.5, -60, 0.5, 1, 10, Explosion.Shape.SPHERE, 1, 1, 1, Explosion.Effect.NONE, null).explode();
            // UltraFastRaycast is only constructed, and no explode call follows it.
            case "ultra" -> new UltraFastRaycast(end, 0.5, -50, 0.5, 5, 32, (byte) 0, 1, 20, 0, null);
            default -> { CuboidExplosion e = new CuboidExplosion(); e.initialize(end, entity, 0.5, -60, 0.5, 2); e.explode(); }
        }
        // Every engine must clear (0, -62, 0) in the end level: two blocks below the y -60
        // centres, or twelve below UltraFastRaycast's y -50.
        assertTrue(end.m_8055_(new BlockPos(0, -62, 0)).isAir());
        // Both entries must equal the count taken before, so no blast alters the overworld the
        // client shows.
        assertArrayEquals(dirt, w.count("minecraft:dirt", -20, -63, -20, 20, -62, 20));
    }

    // J16: Uber's 80x100 ellipsoid from y 36 reaches the ground (dy -97, beyond r 80), so its crater floor gets the WASTE layer.
    @Test
    void uberEllipsoidLaysWasteDeeperThanItsWidth() {
        HostExample w = lit("uber_tnt", 0, 36);
        // Grass is counted before the blast over a 49 by 49 square centred on the TNT's column.
        int grass = w.count("minecraft:grass_block", -24, -61, -24, 24, -61, 24)[0];
        w.tick(85);
        // Fire and waste are counted in the five layers from y -64 to -60 under that square, each
        // as a server/client pair.
        int[] fire = w.count("minecraft:fire", -24, -64, -24, 24, -60, 24), waste = w.count("super_tnt:waste", -24, -64, -24, 24, -60, 24);
        // crater is how many grass blocks of the square the blast removed. It is printed, not
        // asserted.
        int crater = grass - w.count("minecraft:grass_block", -24, -61, -24, 24, -61, 24)[0];
        System.out.printf("uber: crater %d grass, fire %d/%d, waste %d/%d (server/client)%n", crater, fire[0], fire[1], waste[0], waste[1]);
        // More than 100 of each on the server side shows the crater floor received both blocks.
        assertTrue(fire[0] > 100 && waste[0] > 100, fire[0] + " fire, " + waste[0] + " waste");
        // The client must hold the same fire and waste counts as the server.
        assertArrayEquals(new int[]{fire[0], waste[0]}, new int[]{fire[1], waste[1]});
    }

    // J19, J20: the pending shape goes to the world folder on unload and comes back from it on load.
    @Test
    void pendingShapeSurvivesUnloadAndLoad() throws Exception {
        HostExample w = lit("the_end_tnt", 0, -60);
        w.tick(85);
        // Unloading the overworld writes the End TNT's pending shape out to the world folder.
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(w.level));
        // The file sits in the superTNTunprocessedChunks folder at the world's root and is named
        // after its dimension.
        Path shapes = w.server.m_129843_(LevelResource.f_78182_).resolve("superTNTunprocessedChunks/overworld_unprocshapes.dat");
        System.out.println("unprocshapes.dat: " + Files.size(shapes) + " bytes");
        // 8000 bytes equals a thousand 8-byte longs, the type Explosion.asLongChunk packs a chunk
        // position into. The first test sees over a thousand chunks deferred.
        assertTrue(Files.size(shapes) > 8 * 1000);
        // With the in-memory list emptied, the load event is the only way the shape can come back.
        OnChunkLoadEvents.unloadedExplosionList.clear();
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(w.level));
        // Exactly one pending shape is read back for the overworld.
        assertEquals(1, OnChunkLoadEvents.unloadedExplosionList.get("overworld").size());
        // x 200 is cleared after reloading, while x 315, past the 310/311 border found in the
        // first test, keeps its grass.
        assertArrayEquals(BOTH, at(w, "minecraft:air", 200, -61, 0));
        assertArrayEquals(BOTH, at(w, "minecraft:grass_block", 315, -61, 0));
    }

    // J19, J20: a loaded-stage shape and an effect go to the world folder on unload and come back on load; the shape clears its awaiting chunk when that loads.
    @Test
    void loadedStageShapeAndEffectSurviveUnloadAndLoad() {
        HostExample w = HostExample.newWorld();
        // Chunk (25, 0) holds block x 400 to 415 (400 >> 4 = 25), so both positions checked below
        // lie in it.
        long chunk = Explosion.asLongChunk(25, 0);
        // A shape awaiting only that chunk is put straight into the loaded-stage list, and the
        // chunk is marked unprocessed for the overworld, as a blast would leave it.
        OnLoadShape shape = new OnLoadShape(400, -61, 0, -1, 0, 3, 3, Explosion.Shape.SPHERE, 1, false);
        shape.chunkPosList.addCoord(chunk);
        OnChunkLoadEvents.loadedExplosionList.put("overworld", new ArrayList<>(List.of(shape)));
        OnChunkLoadEvents.unprocessedChunks.get("overworld").addCoord(chunk);
        // place returns the placed state, so the effect's list pairs a mod block's state with
        // Explosion.FireState. Comparing them after reload checks that both survive the file.
        List<BlockState> states = List.of(w.place("super_tnt:large_tnt", 0, -60, 0), Explosion.FireState);
        OnChunkLoadEvents.unloadedEffectList.put("overworld", new ArrayList<>(List.of(new OnLoadEffect(0, -61, 0, 0, 3, 3, ExplosionEffect.EffectShape.SPHERE, states, new int[]{1, 2}, List.of(Explosion.AirState), true))));
        // The lists were filled by hand, so the change flag is set before the unload writes them.
        OnChunkLoadEvents.hasChanges = true;
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(w.level));
        // Both lists are emptied so that only what the load reads can refill them.
        OnChunkLoadEvents.loadedExplosionList.clear();
        OnChunkLoadEvents.unloadedEffectList.clear();
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(w.level));
        // The effect comes back with states equal to those it was saved with.
        assertEquals(states, OnChunkLoadEvents.unloadedEffectList.get("overworld").get(0).getStates());
        // Loading processes the awaiting chunk: the centre at x 400 is cleared while x 404, four
        // blocks out, keeps its grass.
        assertArrayEquals(BOTH, at(w, "minecraft:air", 400, -61, 0));
        assertArrayEquals(BOTH, at(w, "minecraft:grass_block", 404, -61, 0));
    }

    // J20: a chunk that is not yet a LevelChunk (a proto chunk read from disk) passes the load handler untouched.
    @Test
    void protoChunkLoadIsLeftAlone() {
        HostExample w = HostExample.newWorld();
        // An anonymous ChunkAccess at chunk (30, 30) whose status method returns null. Posting its
        // load event must finish without an exception.
        assertDoesNotThrow(() -> MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(new ChunkAccess(new ChunkPos(30, 30), w.level) {
            public ChunkStatus m_6415_() { return null; }
        })));
    }

    // Effects: the caller's state replaces the caller's list (floating) or rests on the ground within the radius (not floating); no fire.
    @Test
    void effectPlacesTheCallersStatesInItsShape() {
        HostExample w = HostExample.newWorld();
        BlockState stone = Blocks.f_50069_.m_49966_();
        w.count("minecraft:air", -20, -60, -20, 40, -60, 20);
        // The first effect is centred on the grass row at (0, -61, 0) and replaces the listed
        // state there with stone.
        ExplosionEffect.createEffect(w.level, 0, -61, 0, 2, 2, 4, 4, 2, ExplosionEffect.EffectShape.SPHERE, stone, 1, List.of(Blocks.f_50440_.m_49966_()), true, false);
        // The second sits one row higher at (24, -60, 0) with air as its list. It leaves stone at
        // its centre and at (24, -58, 1), while (30, -60, 0), six blocks out, stays air.
        ExplosionEffect.createEffect(w.level, 24, -60, 0, 2, 2, 4, 4, 2, ExplosionEffect.EffectShape.SPHERE, stone, 1, List.of(Explosion.AirState), false, false);
        assertEquals(0, w.count("minecraft:fire", -20, -60, -20, 40, -50, 20)[0]);
        assertEquals(List.of(stone, stone, stone, Explosion.AirState), List.of(w.level.m_8055_(new BlockPos(0, -61, 0)), w.level.m_8055_(new BlockPos(24, -60, 0)),
                w.level.m_8055_(new BlockPos(24, -58, 1)), w.level.m_8055_(new BlockPos(30, -60, 0))));
        // A new section handed to placeBlockInSection with air as the list gets stone at (5, 5,
        // 5), so the section-level call also replaces listed states.
        LevelChunkSection air = new LevelChunkSection();
        ExplosionEffect.placeBlockInSection(air, stone, 1, List.of(Explosion.AirState));
        assertEquals(stone, air.m_62982_(5, 5, 5));
    }

    // J21: super_tnt:super_generator reads a noise generator into a CustomChunkGenerator that fills a new level.
    @Test
    void superGeneratorMakesTerrain() {
        HostExample w = HostExample.newWorld();
        // The registered codec reads a noise-based generator whose settings start at y -64 with
        // height 384. That generator's own fill method returns null.
        ChunkGenerator g = BuiltInRegistries.CHUNK_GENERATOR.m_7745_(new ResourceLocation("super_tnt:super_generator")).read(new NoiseBasedChunkGenerator(new BiomeSource() {},
                Holder.direct(new NoiseGeneratorSettings(new NoiseSettings(-64, 384, 1, 2), Blocks.f_50069_.m_49966_(), 0))) {
                    // Only a description for the codec: it fills no chunk.
                    public CompletableFuture<ChunkAccess> m_213974_(Executor e, Blender b, RandomState r, StructureManager s, ChunkAccess c) { return null; }
                });
        assertTrue(g instanceof CustomChunkGenerator);
        ResourceKey<Level> dim = ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("super_tnt:test"));
        // The generator drives a new level, super_tnt:test, which is then announced through its
        // load event.
        ServerLevel level = w.server.createLevel(dim, g);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        int stone = 0;
        // Counts stone, as the print names it, over the 128 heights from -64 to 63 in column (5,
        // 5).
        for (int y = -64; y < 64; y++) stone += level.m_8055_(new BlockPos(5, y, 5)).m_60734_() == Blocks.f_50069_ ? 1 : 0;
        System.out.println("super_generator: " + stone + " stone in column 5,5");
        // Between 40 and 110 out of 128 means the column is partly filled, neither empty nor
        // solid.
        assertTrue(stone > 40 && stone < 110, stone + " stone");
        // The column is solid at its bottom, y -64, and open at y 63.
        assertTrue(level.m_8055_(new BlockPos(5, -64, 5)).m_60734_() == Blocks.f_50069_ && level.m_8055_(new BlockPos(5, 63, 5)).isAir());
    }
}
