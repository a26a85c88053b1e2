/*
 * Applies stored explosion shapes to chunks as they load on the server. It clears block sections
 * and writes light data straight into the light engines' per-section maps. Pending work is kept
 * per dimension, keyed by a string taken from the level: a list of awaiting chunk positions and
 * two stages of shapes, each shape carrying its own chunk list. A chunk not on the awaiting list
 * takes shapes from the unloaded stage, and a chunk that was on it takes shapes from the loaded
 * stage. onDataLoad reads these lists from files under the world folder and onDataSave writes them
 * back when they are flagged as changed. loadLevel must refresh the static level, height bounds
 * and light maps before checkChunkShape runs.
 */
package net.obmero.supertnt.explosion;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ThreadedLevelLightEngine;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.DataLayer;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.lighting.LightEngine;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public final class OnChunkLoadEvents {
    //used to immediately overwrite chunks in update stage on-chunk-load and -generation

    private static Long2ObjectOpenHashMap<DataLayer> skyMap;
    /**
     * Per-section DataLayer maps taken from the SKY and BLOCK light engines in loadLevel. Each is
     * null when that layer's engine is not a LightEngine, and checkChunkShape then skips that
     * layer's light writes.
     */
    private static Long2ObjectOpenHashMap<DataLayer> blockMap;

    /**
     * Cached from the last level passed to loadLevel, so it belongs to whichever dimension loaded
     * a chunk most recently; checkChunkShape reads its heights and section offset.
     */
    private static ServerLevel level;
    private static ThreadedLevelLightEngine lightEngine;
    
    private static int minBuildHeight;
    private static int maxBuildHeight;

    public static final Map<String, ChunkPosList> unprocessedChunks = new HashMap<>(); //list of chunks that need to be processed in a unloaded/loaded/unloaded cycle
	public static final Long2ObjectOpenHashMap<ChunkPosList> processedChunks = new Long2ObjectOpenHashMap<>();
    public static final Map<String, List<OnLoadShape>> unloadedExplosionList = new HashMap<>(); //shapes of the unloaded explosion stage
    public static final Map<String, List<OnLoadShape>> loadedExplosionList = new HashMap<>(); //shapes of the loaded explosion stage
    /**
     * Effects per dimension; here they are only read from and written to files.
     */
    public static final Map<String, List<OnLoadEffect>> unloadedEffectList = new HashMap<>();
    public static long nextShapeID = 1;
    /**
     * One flag for all dimensions. Any shape clearing a chunk sets it, and onDataLoad clears it.
     * In onDataSave it gates the writes of all three shape and effect files for whichever
     * dimension is saving.
     */
    public static boolean hasChanges = false;

    public static Path path;
    /**
     * Shared buffer for building file paths, so each use must start empty. onDataSave clears it
     * after every path, while onDataLoad trims and extends it across three paths before clearing.
     */
    private static final StringBuilder stringBuilder = new StringBuilder();

    private static final Random rng = new Random();

    /**
     * Subfolder of the world folder holding every file named here, e.g.
     * <world>/superTNTunprocessedChunks/<dim>.dat.
     */
    private static final String folderName = "superTNTunprocessedChunks";

    /**
     * The level, height bounds and light engine are only replaced when a different level is
     * passed, but both light maps are looked up again on every call.
     */
    public static void loadLevel(ServerLevel slevel) {
        if (slevel != level) {
            level = slevel;
            minBuildHeight = level.m_141937_();
            maxBuildHeight = level.m_151558_();
            lightEngine = slevel.m_7726_().m_7827_();
        }
        // The map is reached through the engine's fields, so light edits in checkChunkShape are
        // direct map writes rather than calls on the engine.
        if (lightEngine.m_75814_(LightLayer.BLOCK) instanceof LightEngine<?, ?> blockEngine) {
            blockMap = blockEngine.f_283849_.f_75731_.f_75518_;
        } else {
            blockMap = null;
        }
        if (lightEngine.m_75814_(LightLayer.SKY) instanceof LightEngine<?, ?> skyEngine) {
            skyMap = skyEngine.f_283849_.f_75731_.f_75518_;
        } else {
            skyMap = null;
        }
    }

    //update the unprocessed chunk list
	@SubscribeEvent
	public static void onDataSave(LevelEvent.Unload event) {
		// Runs when a server level unloads; the path is resolved once and then reused. The chunk
		// list file is written only when that list's own hasChanges is set, which is then cleared;
		// the three shape and effect files depend on the global hasChanges instead.
		if (event.getLevel() instanceof ServerLevel sLevel) {
            if (path == null) {
                path = sLevel.m_7654_().m_129843_(LevelResource.f_78182_).toAbsolutePath();
            }
            String dimension = sLevel.m_46472_().m_135782_().m_135815_();
            if (!unprocessedChunks.containsKey(dimension)) {
                unprocessedChunks.put(dimension, new ChunkPosList());
            }
            System.out.println("Writing unprocessed chunk list of dimension " + dimension + " to file.");
            ChunkPosList chunkPosList = unprocessedChunks.get(dimension);
            if (chunkPosList.hasChanges) {
                String filename = stringBuilder.append(path.normalize()).append(File.separator).append(folderName).append(File.separator).append(dimension).append(".dat").toString();
                // Cleared right after toString so the next path starts from an empty builder;
                // otherwise the next suffix would be appended to this path.
                stringBuilder.setLength(0);
                OnLoadFile.writeUnprocessedChunks(chunkPosList.awaitingChunks, filename);
                chunkPosList.hasChanges = false;
            }
            //update the to-be-processed files
            List<OnLoadShape> unProcShapeList = unloadedExplosionList.get(dimension);
            if (unProcShapeList != null && hasChanges) {
                String filename = stringBuilder.append(path.normalize()).append(File.separator).append(folderName).append(File.separator).append(dimension).append("_unprocshapes.dat").toString();
                stringBuilder.setLength(0);
                OnLoadFile.writeOnLoadShapeList(unProcShapeList, filename);
            }
            List<OnLoadShape> procShapeList = loadedExplosionList.get(dimension);
            if (procShapeList != null && hasChanges) {
                String filename = stringBuilder.append(path.normalize()).append(File.separator).append(folderName).append(File.separator).append(dimension).append("_procshapes.dat").toString();
                stringBuilder.setLength(0);
                OnLoadFile.writeOnLoadShapeList(procShapeList, filename);
            }
            List<OnLoadEffect> effectList = unloadedEffectList.get(dimension);
            if (effectList != null && hasChanges) {
                String filename = stringBuilder.append(path.normalize()).append(File.separator).append(folderName).append(File.separator).append(dimension).append("_effects.dat").toString();
                stringBuilder.setLength(0);
                OnLoadFile.writeOnLoadEffectList(effectList, filename);
            }
		}
	}

    @SubscribeEvent
	public static void onDataLoad(LevelEvent.Load event) {
		// Runs when a server level loads and replaces the dimension's in-memory lists with what
		// the files hold, so anything queued for that dimension before the load is replaced.
		if (event.getLevel() instanceof ServerLevel sLevel) {
            String dimension = sLevel.m_46472_().m_135782_().m_135815_();
            //get path
            if (path != sLevel.m_7654_().m_129843_(LevelResource.f_78182_).toAbsolutePath()) {
                path = sLevel.m_7654_().m_129843_(LevelResource.f_78182_).toAbsolutePath();
            }
            //load data
            if (!unprocessedChunks.containsKey(dimension)) {
                unprocessedChunks.put(dimension, new ChunkPosList());
            }
            System.out.println("Reading unprocessed chunk list of dimension " + dimension + " from file.");
            ChunkPosList chunkPosList = unprocessedChunks.get(dimension);
            // The builder is not cleared here because the two suffixed paths below are made by
            // trimming this one; for dimension d it now holds
            // <path>/superTNTunprocessedChunks/d.dat.
            String fileName = stringBuilder.append(path.normalize()).append(File.separator).append(folderName).append(File.separator).append(dimension).append(".dat").toString();
            chunkPosList.awaitingChunks = OnLoadFile.readUnprocessedChunks(fileName);
            chunkPosList.hasChanges = false;
            //check to-be-processed stuff
            if (!unloadedExplosionList.containsKey(dimension)) {
                unloadedExplosionList.put(dimension, new ArrayList<OnLoadShape>());
            }
            List<OnLoadShape> shapeList = unloadedExplosionList.get(dimension);
            if (shapeList != null) {
                // Reuses the ".dat" path still in the builder, so it must not be cleared after
                // it is built; dropping 4 characters leaves "<folder>/<dimension>" before the new
                // suffix.
                stringBuilder.setLength(stringBuilder.length() - 4); //strip ".dat"
                fileName = stringBuilder.append("_unprocshapes.dat").toString();
                unloadedExplosionList.remove(dimension);
                unloadedExplosionList.put(dimension, OnLoadFile.readOnLoadShapeList(fileName));
                // The loaded-stage file name comes from swapping the suffix in the string, not in
                // the builder, so the builder still ends in _unprocshapes.dat for the trim below.
                loadedExplosionList.put(dimension, OnLoadFile.readOnLoadShapeList(fileName.replace("_unprocshapes.dat", "_procshapes.dat")));
                // Reset because the in-memory shape lists now match the files.
                hasChanges = false;
            }
            if (!unloadedEffectList.containsKey(dimension)) {
                unloadedEffectList.put(dimension, new ArrayList<OnLoadEffect>());
            }
            List<OnLoadEffect> effectList = unloadedEffectList.get(dimension);
            if (effectList != null) {
                // 17 is the length of _unprocshapes.dat, so for dimension d the builder goes from
                // .../d_unprocshapes.dat to .../d and then to .../d_effects.dat. This only works
                // while the builder still holds the unloaded-shapes path.
                stringBuilder.setLength(stringBuilder.length() - 17); //strip "_unprocshapes.dat"
                fileName = stringBuilder.append("_effects.dat").toString();
                // First clear since the .dat path was built, which leaves the builder empty for
                // the next use.
                stringBuilder.setLength(0);
                unloadedEffectList.remove(dimension);
                unloadedEffectList.put(dimension, OnLoadFile.readOnLoadEffectList(fileName));
                hasChanges = false;
            }
		}
    }
    
    /**
     * Clears the part of one chunk that a stored shape covers, section by section, and rewrites
     * light for the sections it touched. loadLevel must already have run for this chunk's level,
     * since the static level and light maps are read here.
     */
    @SuppressWarnings("null")
    public static void checkChunkShape(OnLoadShape loadShape, LevelChunk chunk) {
        int x = loadShape.getX();
        int y = loadShape.getY();
        int z = loadShape.getZ();
        // Arithmetic shift floors for negatives: x = -1 gives cx = -1, and x = 17 gives 1. cy is
        // counted from the level's bottom so it lines up with the section indices.
        int cx = x >> 4;
        int cy = (y - level.m_141937_()) >> 4;
        int cz = z >> 4;
        int radx = loadShape.getRadX();
        int rady = loadShape.getRadY();
        Explosion.Shape shape = loadShape.getExplosionShape();
        int maxres = loadShape.getMaxRes();
        
        int chunkX = chunk.m_7697_().f_45578_;
        int chunkZ = chunk.m_7697_().f_45579_;
        
        int minSec = level.m_151560_();
        int minY = y - rady;
        int maxY = y + rady;
        // These two shapes treat rady as a full height split around y: rady 5 at y 64 gives
        // 62..66, and rady 4 gives 62..65. Other shapes reach rady both ways, so rady 5 gives
        // 59..69.
        if (shape == Explosion.Shape.CYLINDER || shape == Explosion.Shape.CUBOID) {
            minY = y - (rady / 2);
            maxY = y + ((rady - 1) / 2);
        }
        // Masking keeps negative coordinates in 0..15: x = -3 gives 13, the offset within its
        // floored chunk -1.
        int xinsec = x & 15; //16x16x16 cubic area
        int yinsec = y & 15;
        int zinsec = z & 15;
        
        int minHeight = level.m_141937_();
        int maxHeight = level.m_151558_();
        // Section indices to visit, with maxIndex exclusive and both ends clamped to the chunk's
        // sections. With minSec -4 and minY -70, (-70 >> 4) is -5, so the raw index -1 is raised
        // to 0.
        int minIndex =  Math.max(0, (minY >> 4) - minSec);
        int maxIndex = Math.min((maxHeight - minHeight) >> 4, (maxY >> 4) - minSec + 1);
        
        int dcx = chunkX - cx;
        int dcz = chunkZ - cz;

        int edge = loadShape.getEdge();
        boolean isIrregular = edge > 0;

        Explosion.Optimization optimization;
        // Exact maxres values pick a check mode: -1 and 3600001 each map to their own mode, and
        // any other value checks all blocks.
        switch (maxres) {
            case -1:
                optimization = Explosion.Optimization.CHECK_NONE;
                break;
            case 3600001:
                optimization = Explosion.Optimization.CHECK_BEDROCK;
                break;
            default:
                optimization = Explosion.Optimization.CHECK_ALL;
                break;
        }

        int baseX = chunkX << 4;
        int baseZ = chunkZ << 4;

        LevelChunkSection[] sections = chunk.m_7103_();
        
        // Section key built once with minSec as its Y part; asLongY swaps in each visited
        // section's Y, and the result is the key for both light maps.
        long longID = Explosion.asLong(chunkX, minSec, chunkZ);

        if (isIrregular) {
            rng.setSeed(longID);
        }
        
        if (ShapeCalculator.chunkFullyInRange(chunkX - cx, chunkZ - cz, xinsec, y, zinsec, minHeight, maxHeight, radx, rady, edge, shape)) {
            chunk.m_187957_();
        }
        // secInRange classes each section: 2 clears the whole section, 1 clears only the cells
        // along the edge, and any other value leaves it alone.
        for (int secIndex = minIndex; secIndex < maxIndex; secIndex++) {
            int dcy = secIndex - cy;
            LevelChunkSection section = sections[secIndex];
            if (!section.m_188008_()) { //hasOnlyAir
                int secY = secIndex + minSec;
                int inside = ShapeCalculator.secInRange(dcx, dcy, dcz, xinsec, yinsec, zinsec, radx, rady, edge, shape);
                longID = Explosion.asLongY(longID, secY);
                // A wholly cleared section gets sky light 15 and block light 0 in every cell; a
                // missing layer is created with that value instead.
                if (inside == 2) {
                    Explosion.clearSectionWhole(section, optimization, maxres);
                    section.m_63018_();
                    if (skyMap != null) {
                        DataLayer skyLayer = skyMap.get(longID);
                        if (skyLayer == null) { //add new layer
                            skyLayer = new DataLayer(15);
                            skyMap.put(longID, skyLayer);
                        } else { //set layer to 15
                            skyLayer.m_284173_(15);
                        }
                    }
                    if (blockMap != null) {
                        DataLayer blockLayer = blockMap.get(longID);
                        if (blockLayer == null) { //add new layer
                            blockLayer = new DataLayer(0);
                            blockMap.put(longID, blockLayer);
                        } else { //set layer to 0
                            blockLayer.m_284173_(0);
                        }
                    }
                } else if (inside == 1) {
                    int baseY = secY << 4;
                    Explosion.clearSectionEdge(section, x, y, z, baseX, baseY, baseZ, radx, rady, maxres, edge, shape, optimization, skyMap, blockMap, longID);
                    if (blockMap != null) {
                        DataLayer blockLayer = blockMap.get(longID);
                        if (blockLayer == null) { //add new layer
                            blockLayer = new DataLayer(0);
                            blockMap.put(longID, blockLayer);
                        } else { //set layer to 0
                            blockLayer.m_284173_(0);
                        }
                    }
                }
            }
        }
        // Reached on every call, even when no section was in range.
        chunk.m_8092_(true);
    }
    
    @SuppressWarnings("null")
    public static void checkChunkRays(ServerLevel level, OnLoadRays info, LevelChunk chunk) {
        List<OnLoadRays.Ray> rays = info.rays.get(Explosion.asLongChunk(chunk.m_7697_().f_45578_, chunk.m_7697_().f_45579_));
        for (OnLoadRays.Ray ray : rays) {
        }
        chunk.m_8092_(true);
    }

    @SubscribeEvent
	public static void onChunkLoad(ChunkEvent.Load event) {
        if (event.getChunk() instanceof LevelChunk && !event.getLevel().m_5776_()) { //server-side, level chunks only
            ServerLevel slevel = (ServerLevel) event.getLevel();
            if (path == null) {
                path = slevel.m_7654_().m_129843_(LevelResource.f_78182_).toAbsolutePath();
            }
            if (event.getLevel() != null) {
                String dimension = slevel.m_46472_().m_135782_().m_135815_();
                // Refreshes the static level and light maps before any checkChunkShape call below,
                // which reads them.
                loadLevel(slevel);
                ChunkPosList chunkPosList = unprocessedChunks.get(dimension);
                LevelChunk chunk = (LevelChunk) event.getChunk();
                int chunkX = chunk.m_7697_().f_45578_;
                int chunkZ = chunk.m_7697_().f_45579_;
                // Only a LevelChunk gets here, cast above, so a non-FULL status is only logged,
                // not skipped.
                if (chunk.m_6415_() != ChunkStatus.f_62326_) { //FULL
                    System.out.println("Not FULL chunk at " + chunkX + " " + chunkZ + ": " + chunk.m_6415_());
                }
                long longId = Explosion.asLongChunk(chunkX, chunkZ);
                if (!chunkPosList.removeCoord(longId)) { //positions are not awaiting processing -> older, needs processing now
                    List<OnLoadShape> explosionList = unloadedExplosionList.get(dimension);
                    if (explosionList != null && !explosionList.isEmpty()) {
                        // Index loop because finished shapes are removed mid-loop, and i-- makes
                        // the element shifted into slot i the next one checked. With [A, B],
                        // removing A at i 0 sets i to -1, the loop raises it to 0, and B is
                        // visited.
                        for (int i = 0; i < explosionList.size(); i++) {
                            OnLoadShape explosion = explosionList.get(i);
                            if (explosion.chunkPosList.removeCoord(longId)) { //positions are awaiting processing for explosion
                                hasChanges = true;
                                checkChunkShape(explosion, chunk); //clear, light-update, mark chunk unsaved
                                // A shape leaves the list once no chunk waits for it and it is not
                                // flagged as being updated; a flagged shape stays even with an
                                // empty list.
                                if (explosion.chunkPosList.size() == 0 && !explosion.isBeingUpdated()) { //explosion shouldnt be affected anymore
                                    explosionList.remove(explosion);
                                    i--;
                                }
                            }
                        }
                    }
                } else { //chunk was awaiting processing -> apply the loaded explosion stage
                    // Same loop on the loaded stage. On this load, a chunk that was awaiting gets
                    // only these shapes, never the unloaded-stage ones.
                    List<OnLoadShape> explosionList = loadedExplosionList.get(dimension);
                    if (explosionList != null && !explosionList.isEmpty()) {
                        for (int i = 0; i < explosionList.size(); i++) {
                            OnLoadShape explosion = explosionList.get(i);
                            if (explosion.chunkPosList.removeCoord(longId)) {
                                hasChanges = true;
                                checkChunkShape(explosion, chunk);
                                if (explosion.chunkPosList.size() == 0 && !explosion.isBeingUpdated()) {
                                    explosionList.remove(explosion);
                                    i--;
                                }
                            }
                        }
                    }
                }
            }
		}
    }
}
