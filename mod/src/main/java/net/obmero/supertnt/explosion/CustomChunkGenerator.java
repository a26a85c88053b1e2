/*
 * Fills a chunk from noise by sampling a NoiseChunk cell by cell and writing the states into
 * sections and two worldgen heightmaps. The public override finds the vertical cell span and calls
 * m_62981_ on each section in it. It then runs the fill on the Util.m_183991_() executor and calls
 * m_63006_ on every section afterwards, on the given executor.
 */
package net.obmero.supertnt.explosion;

import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.SharedConstants;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.Mth;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.levelgen.Aquifer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseChunk;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.NoiseSettings;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;

import org.jetbrains.annotations.NotNull;

public class CustomChunkGenerator extends NoiseBasedChunkGenerator {
	public CustomChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settingsHolder) {
		super(biomeSource, settingsHolder);
	}
	
	@NotNull
	@Override
	public CompletableFuture<ChunkAccess> m_213974_(@NotNull Executor executor, @NotNull Blender blender, @NotNull RandomState randomState, @NotNull StructureManager structureManager, ChunkAccess chunkAccess) {
		NoiseSettings noiseSettings = f_64318_.m_203334_().f_64439_().m_224530_(chunkAccess.m_183618_());
		int minY = noiseSettings.f_158688_();
		int minCellY = Mth.m_14042_(minY, noiseSettings.m_189212_());
		int cellCountY = Mth.m_14042_(noiseSettings.f_64508_(), noiseSettings.m_189212_());
		// A non-positive cell count leaves nothing to fill, so the chunk is returned at once and
		// no section is touched.
		if (cellCountY <= 0) {
			return CompletableFuture.completedFuture(chunkAccess);
		} else {
			// For example, cellCountY 48, an m_189212_ value of 8 and minY -64 give a top y of 48
			// * 8 - 1 - 64 = 319.
			int topSection = chunkAccess.m_151564_(cellCountY * noiseSettings.m_189212_() - 1 + minY);
			int bottomSection = chunkAccess.m_151564_(minY);
			Set<LevelChunkSection> sections = Sets.newHashSet();
			
			for (int sectionIndex = topSection; sectionIndex >= bottomSection; --sectionIndex) {
				LevelChunkSection levelchunksection = chunkAccess.m_183278_(sectionIndex);
				levelchunksection.m_62981_();
				sections.add(levelchunksection);
			}
			
			// whenCompleteAsync runs on success and on failure alike, so every collected section
			// gets m_63006_ either way, and the returned future still carries the fill's result or
			// exception.
			return CompletableFuture.supplyAsync(Util.m_183946_("wgen_fill_noise", () -> this.m_224284_(blender, structureManager, randomState, chunkAccess, minCellY, cellCountY)), Util.m_183991_()).whenCompleteAsync((filledChunk, throwable) -> {
				Iterator<LevelChunkSection> iterator = sections.iterator();
				
				while(iterator.hasNext()) {
					LevelChunkSection section = iterator.next();
					
					section.m_63006_();
				}
				
			}, executor);
		}
	}
	
	private ChunkAccess m_224284_(Blender blender, StructureManager structureManager, RandomState randomState, ChunkAccess chunk, int minCellY, int cellCountY) {
		NoiseChunk noisechunk = chunk.m_223012_((access) -> {
			return this.m_224256_(access, structureManager, blender, randomState);
		});
		Heightmap oceanFloor = chunk.m_6005_(Heightmap.Types.OCEAN_FLOOR_WG);
		Heightmap worldSurface = chunk.m_6005_(Heightmap.Types.WORLD_SURFACE_WG);
		ChunkPos chunkpos = chunk.m_7697_();
		int baseX = chunkpos.m_45604_();
		int baseZ = chunkpos.m_45605_();
		Aquifer aquifer = noisechunk.m_188817_();
		noisechunk.m_188791_();
		BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
		int cellWidth = noisechunk.m_224362_();
		int cellHeight = noisechunk.m_224363_();
		int cellsPerChunk = 16 / cellWidth;
		
		for(int cellX = 0; cellX < cellsPerChunk; ++cellX) {
			noisechunk.m_188749_(cellX);
			
			for(int cellZ = 0; cellZ < cellsPerChunk; ++cellZ) {
				for(int cellY = cellCountY - 1; cellY >= 0; --cellY) {
					noisechunk.m_188810_(cellY, cellZ);
					
					for(int yInCell = cellHeight - 1; yInCell >= 0; --yInCell) {
						// For example, minCellY -8, cellY 0, cell height 8 and yInCell 7 give y =
						// -57, and -57 & 15 = 7 is the correct row even for negative y.
						int y = (minCellY + cellY) * cellHeight + yInCell;
						int yInSection = y & 15;
						int sectionIndex = chunk.m_151564_(y);
						LevelChunkSection levelchunksection = chunk.m_183278_(sectionIndex);
						// Each setter gets its coordinate and a fraction from 0 up to but not
						// including 1 before m_209247_ samples, so the y, x, z nesting must stay.
						double yFraction = (double)yInCell / cellHeight;
						noisechunk.m_209191_(y, yFraction);
						
						for(int xInCell = 0; xInCell < cellWidth; ++xInCell) {
							int x = baseX + cellX * cellWidth + xInCell;
							int xInSection = x & 15;
							double xFraction = (double)xInCell / cellWidth;
							noisechunk.m_209230_(x, xFraction);
							
							for(int zInCell = 0; zInCell < cellWidth; ++zInCell) {
								int z = baseZ + cellZ * cellWidth + zInCell;
								int zInSection = z & 15;
								double zFraction = (double)zInCell / cellWidth;
								noisechunk.m_209241_(z, zFraction);
								BlockState blockstate = noisechunk.m_209247_();
								// A null sample falls back to the f_64440_ state of the settings.
								if (blockstate == null) {
									blockstate = f_64318_.m_203334_().f_64440_();
								}
								
								// Air is never written, so blocks already in the section stay
								if (blockstate == Explosion.AirState || SharedConstants.m_183707_(chunk.m_7697_())) {
									continue;
								}
								
								levelchunksection.m_62991_(xInSection, yInSection, zInSection, blockstate, false);
								oceanFloor.m_64249_(xInSection, y, zInSection, blockstate);
								worldSurface.m_64249_(xInSection, y, zInSection, blockstate);
								// Positions whose fluid state fails m_76178_ go to chunk.m_8113_
								// only while the aquifer's m_142203_ holds.
								if (aquifer.m_142203_() && !blockstate.m_60819_().m_76178_()) {
									mutablePos.m_122178_(x, y, z);
									chunk.m_8113_(mutablePos);
								}
							}
						}
					}
				}
			}
			
			// Closes the x slice opened by m_188749_; m_209248_ runs once after all slices.
			noisechunk.m_188804_();
		}
		
		noisechunk.m_209248_();
		return chunk;
	}
}
