/*
 * Fills the part of a server level around a center point with weighted block states, in sphere,
 * ellipsoid, cuboid or cylinder shapes, each with plain, distance and hollow variants.
 * createEffect expands the weights into a lookup table and works out the block bounds of the
 * shape. It then visits each chunk it can obtain and each section in the Y range, and
 * ShapeCalculator rates every section 0, 1 or 2. Sections rated 0 are skipped. In floating mode,
 * listed states in a rated section are replaced. Otherwise, air cells over a supporting block are
 * filled: the whole section at 2, and cell by cell with random thinning at 1. Random picks share
 * Explosion.rng, which is reseeded per chunk and per section, so results depend on this call
 * order.
 */
package net.obmero.supertnt.explosion;

import com.mojang.datafixers.util.Either;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.server.level.ChunkHolder;
import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.HashMapPalette;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.LinearPalette;
import net.minecraft.world.level.chunk.Palette;
import net.minecraft.world.level.chunk.PalettedContainer;
import net.minecraft.world.level.chunk.SingleValuePalette;

public class ExplosionEffect {
	
	/**
	 * Separate from Explosion.rng and never seeded, so the edge-thinning draws below are not
	 * repeatable, unlike the weighted state picks.
	 */
	private static final Random rng = new Random();

	/*
	 * shapes an explosion effect can take
	 * ordinal % 3 selects the plain, distance or hollow variant
	 */
	public static enum EffectShape{
		/**
		 * createEffect picks behaviour from ordinal % 3, so constants must stay in groups of three
		 * in this order; inserting or moving one shifts the variant of every constant after it.
		 */
		SPHERE,
		DISTANCE_SPHERE,
		HOLLOW_SPHERE,
		ELLIPSOID,
		DISTACNE_ELLIPSOID,
		HOLLOW_ELLIPSOID,
		CUBOID,
		DISTANCE_CUBOID,
		HOLLOW_CUBOID,
		CYLINDER,
		DISTANCE_CYLINDER,
		HOLLOW_CYLINDER;
	}
	//place a block in the air spaces of a section that sit on top of a solid block
	private static void placeNonFloatingBlockInSection(final LevelChunk chunk, final int secIndex, final BlockState block) {
		final LevelChunkSection section = chunk.m_183278_(secIndex);
		LevelChunkSection sectionBelow = null;
		if(secIndex > 0) {
			sectionBelow = chunk.m_183278_(secIndex - 1);
		}
		final PalettedContainer<BlockState> states = section.f_62972_;
		
		if(sectionBelow != null) {
			for(int blockX = 0; blockX < 16; ++blockX) {
	            for(int blockZ = 0; blockZ < 16; ++blockZ) {		            	
    				if(states.m_63087_(blockX, 0, blockZ) == Explosion.AirState && sectionBelow.f_62972_.m_63087_(blockX, 15, blockZ).m_280296_()) {
	            		states.m_63127_(blockX, 0, blockZ, block);
	            	}
	            }
		    }
		}
		for(int blockX = 0; blockX < 16; ++blockX) {
            for(int blockY = 1; blockY < 16; ++blockY) {
	            for(int blockZ = 0; blockZ < 16; ++blockZ) {		            	
    				if(states.m_63087_(blockX, blockY, blockZ) == Explosion.AirState && states.m_63087_(blockX, blockY - 1, blockZ).m_280296_()) {
	            		states.m_63127_(blockX, blockY, blockZ, block);
	            	}
	            }
	        }
	    }
	}
	
	/**
	 * basedx, basedy and basedz are the section origin minus the explosion center, so basedx +
	 * blockX is a cell's offset from the center as ShapeCalculator expects. Cells rated 2 are
	 * always filled, cells rated 1 are filled at random, and cells rated 0 are never filled. A
	 * cell is filled only if it is air and the state under it passes m_280296_.
	 */
	private static void placeNonFloatingBlockInSectionEdge(final LevelChunk chunk, final int basedx, final int basedy, final int basedz, final int secIndex, final BlockState block, final int minradx, final int minrady, final int radx, final int rady, final int edge, final EffectShape shape) {
		final LevelChunkSection section = chunk.m_183278_(secIndex);
		LevelChunkSection sectionBelow = null;
		if(secIndex > 0) {
			sectionBelow = chunk.m_183278_(secIndex - 1);
		}
		final PalettedContainer<BlockState> states = section.f_62972_;
		
		final int radxSq = radx*radx;
		final int minradxSq = (radx-Math.abs(edge))*(radx-Math.abs(edge));
		final int edgeSq = radxSq-minradxSq;
		
		// Layer 0 is supported by layer 15 of the section below. Section index 0 has none, so its
		// bottom layer is never filled here.
		if(sectionBelow != null) {
			for(int blockX = 0; blockX < 16; ++blockX) {
				final int dx = basedx + blockX;
				for(int blockZ = 0; blockZ < 16; ++blockZ) {
					final int dz = basedz + blockZ;
					final int distSq = (int) ShapeCalculator.distanceSq(dx, basedy, dz, radx, rady, shape);
					final int inside = ShapeCalculator.isInRangeEffect(basedx + blockX, basedy, dz, minradx, minrady, radx, rady, edge, shape);
						
					// Edge cells are placed at random: with edgeSq = radx² - (radx-|edge|)², a cell
					// passes when a draw in [0, edgeSq) is at most radx² - distSq, so cells nearer
					// the inner radius pass more often. If edge is 0, edgeSq is 0 and nextInt
					// throws, so this needs edge != 0 whenever inside can be 1.
					if(inside == 2 || (inside == 1 && rng.nextInt(edgeSq) <= radxSq-distSq)) {
						if(states.m_63087_(blockX, 0, blockZ) == Explosion.AirState && sectionBelow.f_62972_.m_63087_(blockX, 15, blockZ).m_280296_()) {
							states.m_63127_(blockX, 0, blockZ, block);
						}
					}
	            }
		    }
		}
		// Layers run upward, so a placed state that itself passes m_280296_ supports the cell
		// above it in the same pass. A column can then fill upward to the shape's boundary, and
		// into the next section, which is handled after this one.
		for(int blockX = 0; blockX < 16; ++blockX) {
            for(int blockY = 1; blockY < 16; ++blockY) {
	            for(int blockZ = 0; blockZ < 16; ++blockZ) {		           
	            	final int distSq = (int) ShapeCalculator.distanceSq(basedx + blockX, basedy + blockY, basedz + blockZ, radx, rady, shape);
	            	final int inside = ShapeCalculator.isInRangeEffect(basedx + blockX, basedy + blockY, basedz + blockZ, minradx, minrady, radx, rady, edge, shape);
	            	if((inside == 2 || (inside == 1 && rng.nextInt(edgeSq) <= radxSq-distSq)) && states.m_63087_(blockX, blockY, blockZ) == Explosion.AirState && states.m_63087_(blockX, blockY-1, blockZ).m_280296_()) {
	            		states.m_63127_(blockX, blockY, blockZ, block);
	            	}
	            }
	        }
	    }
	}

	/**
	 * Fills every air cell over a supporting cell in a section rated fully inside, with no shape
	 * test. Each filled cell gets its own weighted pick from Explosion.rng.
	 */
	private static void placeNonFloatingBlocksInSection(final LevelChunk chunk, final int secIndex, final List<BlockState> blocks, final int[] cumulweight) {
		final LevelChunkSection section = chunk.m_183278_(secIndex);
		LevelChunkSection sectionBelow = null;
		if(secIndex > 0) {
			sectionBelow = chunk.m_183278_(secIndex - 1);
		}
		final PalettedContainer<BlockState> states = section.f_62972_;
		
		if(sectionBelow != null) {
			for(int blockX = 0; blockX < 16; ++blockX) {
	            for(int blockZ = 0; blockZ < 16; ++blockZ) {		            	
    				if(states.m_63087_(blockX, 0, blockZ) == Explosion.AirState && sectionBelow.f_62972_.m_63087_(blockX, 15, blockZ).m_280296_()) {
	            		states.m_63127_(blockX, 0, blockZ, blocks.get(cumulweight[Explosion.rng.nextInt(cumulweight.length)]));
	            	}
	            }
		    }
		}
		for(int blockX = 0; blockX < 16; ++blockX) {
            for(int blockY = 1; blockY < 16; ++blockY) {
	            for(int blockZ = 0; blockZ < 16; ++blockZ) {		            	
    				if(states.m_63087_(blockX, blockY, blockZ) == Explosion.AirState && states.m_63087_(blockX, blockY - 1, blockZ).m_280296_()) {
	            		states.m_63127_(blockX, blockY, blockZ, blocks.get(cumulweight[Explosion.rng.nextInt(cumulweight.length)]));
	            	}
	            }
	        }
	    }
	}
	
	/**
	 * Replaces every cell whose state is in replaceBlocks, without checking the shape. The caller
	 * passes sections rated 1 as well as 2, so a partly covered section is still replaced whole.
	 */
	public static void placeBlocksInSection(LevelChunkSection section, long secId, List<BlockState> blocks, int[] cumulWeight, List<BlockState> replaceBlocks) {	
		PalettedContainer<BlockState> states = section.f_62972_;

        // Reseeding with the section id means the same section gets the same picks whatever was
        // drawn before it. It also discards the per-chunk seed set by createEffect.
        Explosion.rng.setSeed(secId);
        BlockState block = null;
        // With a single state, no random draw is made, so the weight table is not read on this
        // path.
        if (blocks.size() == 1) {
            block = blocks.get(0);
        }
        if (block != null) {
            for (int blockX = 0; blockX < 16; blockX++) {
                for (int blockY = 0; blockY < 16; blockY++) {
                    for (int blockZ = 0; blockZ < 16; blockZ++) {
                        if (replaceBlocks.contains(states.m_63087_(blockX, blockY, blockZ))) {
                            states.m_63127_(blockX, blockY, blockZ, block);
                        }
                    }
                }
            }
        } else {
            for (int blockX = 0; blockX < 16; blockX++) {
                for (int blockY = 0; blockY < 16; blockY++) {
                    for (int blockZ = 0; blockZ < 16; blockZ++) {
                        if (replaceBlocks.contains(states.m_63087_(blockX, blockY, blockZ))) {
                            block = blocks.get(cumulWeight[Explosion.rng.nextInt(cumulWeight.length)]);
                            states.m_63127_(blockX, blockY, blockZ, block);
                        }
                    }
                }
            }
        }
	}
	
	/**
	 * Replaces listed states with block, each with probability chance: 0.25 keeps about a quarter
	 * of the hits, and 1 or more replaces them all.
	 */
	public static void placeBlockInSection(LevelChunkSection section, BlockState block, float chance, List<BlockState> replaceBlocks) {
		PalettedContainer<BlockState> states = section.f_62972_;
		boolean hasReplaceStates = false;
		// The palette is checked before any cell is read, so a section whose palette holds no
		// replaceable state returns at once. Palette kinds other than single value, linear and hash
		// map leave the flag false, so those sections are always skipped.
		Palette<BlockState> palette = states.f_188032_.f_188102_;
		if (palette instanceof LinearPalette) {
	        LinearPalette<BlockState> linearPalette = (LinearPalette<BlockState>) palette;
	        for (int i = 0; i < linearPalette.m_62680_(); i++) {

                if (linearPalette.f_63026_[i] instanceof BlockState) {
                    BlockState state = linearPalette.f_63026_[i];
                    if (replaceBlocks.contains(state)) {
                        hasReplaceStates = true;
                        break;
                    }
                }
            }
	    } else if (palette instanceof HashMapPalette) {
	        HashMapPalette<BlockState> hashPalette = (HashMapPalette<BlockState>) palette;
	        List<BlockState> allStates = hashPalette.m_187917_();
	        for (BlockState state : allStates) {
	            if (replaceBlocks.contains(state)) {
	                hasReplaceStates = true;
	                break;
	            }
	        }
	    } else if (palette instanceof SingleValuePalette) {
	        hasReplaceStates = replaceBlocks.contains(((SingleValuePalette<BlockState>) palette).f_188204_);
	    }
		if (!hasReplaceStates) {
			return;
		}

        for(int blockX = 0; blockX < 16; ++blockX) {
            for(int blockY = 0; blockY < 16; ++blockY) {
                for(int blockZ = 0; blockZ < 16; ++blockZ) {
                	// nextFloat is in [0, 1) and is drawn only for replaceable cells, because of
                	// the short-circuit. How much of Explosion.rng is used therefore depends on
                	// the section's contents.
                	if(!replaceBlocks.contains(states.m_63087_(blockX, blockY, blockZ)) || Explosion.rng.nextFloat() > chance) {
                		continue;
                	}
                	states.m_63127_(blockX, blockY, blockZ, block);
                }
            }
        }
	}
	
	/*
	 * uses the specified size to apply an explosion effect shape to the world by iterating through the sections in range
	 * various types of shapes possible
	 */
	//convenience overload for a single block state
	public static void createEffect(final ServerLevel level, final int x, final int y, final int z, 
			final int minradx, final int minrady, final int radx, final int rady, final int edge, final EffectShape shape, 
			final BlockState state, final int weight, final List<BlockState> replaceStates, final boolean floating, final boolean replaceAllSolid){

		// The single weight becomes the whole lookup table, so it must be positive: the
		// non-floating paths draw nextInt over a table of that length.
		final List<BlockState> states = Collections.singletonList(state);
		final int[] weights = new int[] {weight};
		
		createEffect(level, x, y, z, minradx, minrady, radx, rady, edge, shape, states, weights, replaceStates, floating, replaceAllSolid);
	}
		
		
	public static void createEffect(final ServerLevel level, final int x, final int y, final int z, 
			final int minradx, final int minrady, final int radx, final int rady, int edge, final EffectShape shape, 
			final List<BlockState> states, final int[] weight, final List<BlockState> replaceStates, final boolean floating, final boolean replaceAllSolid){
		
		// The weights are expanded into a table where index i appears weight[i] times, so a
		// uniform draw over it gives a weighted pick. For example, weights {3,1} give total 4 and
		// the table {0,0,0,1}, and state 0 is picked 3 times in 4.
		int total = 0;
		int min = Integer.MAX_VALUE;
		for(int j : weight) {
			total += j;
		}
		final int[] cumulWeight = new int[total];
		int index = 0;
		for(int i = 0; i < weight.length; ++i) {
			for(int j = 0; j < weight[i]; ++j) {
				cumulWeight[index] = i;
				index++;
			}
			// min is the smallest weight. It is used only to cap edge for the distance variants.
			if(weight[i] < min) {
				min = weight[i];
			}
		}
		int radiicount;
		if(shape.ordinal() % 3 == 0) {
			radiicount = 2;
		}
		else if(shape.ordinal() % 3 == 1) {
			radiicount = 2*states.size();
		}
		else {
			radiicount = 4;
		}
		
		final int[] radiiw = new int[radiicount];
		final int[] radiih = new int[radiicount];
		
		if(shape.ordinal() % 3 == 0) {
			radiiw[0] = radx-edge;
			radiiw[1] = radx;
			radiih[0] = rady-edge;
			radiih[1] = rady;
		}
		else if(shape.ordinal() % 3 == 1) {			
			// edge is capped at the smaller of min*radx/total and min*rady/total. For example,
			// weights {3,1} with radx 20 and rady 8 give min(5, 2) = 2, so an edge of 5 becomes 2.
			// The capped edge is what later reaches ShapeCalculator.
			if(edge > Math.min((min*radx)/total, (min*rady)/total)) {
				edge = Math.min((min*radx)/total, (min*rady)/total);
			}
			for(int i = 0; i < weight.length; ++i) {
				radiiw[2*i] = (weight[i]*radx/total-edge/2)*(weight[i]*radx/total-edge/2);
				radiiw[2*i+1] = (weight[i]*radx/total+edge/2)*(weight[i]*radx/total+edge/2);
				radiih[2*i] = (weight[i]*rady/total-edge/2)*(weight[i]*rady/total-edge/2);
				radiih[2*i+1] = (weight[i]*rady/total+edge/2)*(weight[i]*rady/total+edge/2);
			}
			
			radiiw[2*weight.length-1] = weight[weight.length-1]*radx/total*(weight[weight.length-1]*radx/total);
			radiih[2*weight.length-1] = weight[weight.length-1]*rady/total*(weight[weight.length-1]*rady/total);
		}
		else {
			
			radiiw[0] = minradx;
			radiiw[1] = minradx-Math.min(edge, 0);
			radiiw[2] = radx-Math.abs(edge);
			radiiw[3] = radx;
			radiih[0] = minrady;
			radiih[1] = minrady-Math.min(edge, 0);
			radiih[2] = rady-Math.abs(edge);
			radiih[3] = rady;
		}
		
		final ServerChunkCache cache = level.m_7726_();
		
		final int minSec = level.m_151560_();

		// For spheres and ellipsoids, radx and rady are radii. The branches below treat rady, and
		// for cuboids radx too, as a full length centered on the point.
		int minX = x - radx, maxX = x + radx, minY = y - rady, maxY = y + rady, minZ = z - radx, maxZ = z + radx;
		if(shape == EffectShape.CYLINDER || shape == EffectShape.CUBOID || 
				shape == EffectShape.HOLLOW_CYLINDER || shape == EffectShape.HOLLOW_CUBOID || 
				shape == EffectShape.DISTANCE_CYLINDER || shape == EffectShape.DISTANCE_CUBOID) {
			// For example, rady 5 gives y-2..y+2 (5 layers) and rady 4 gives y-2..y+1 (4 layers).
			minY = y - rady/2;
			maxY = y + (rady-1)/2;
		}
		if(shape == EffectShape.CUBOID || shape == EffectShape.HOLLOW_CUBOID || shape == EffectShape.DISTANCE_CUBOID) {
			minX = x - radx/2;
			maxX = x + (radx-1)/2;
			minZ = z - radx/2;
			maxZ = z + (radx-1)/2;
		}

		// Both bounds are section indexes relative to the level's lowest section, minSec. minIndex
		// is clamped to 0. maxIndex is exclusive, with +1 to include the section holding maxY, and
		// is capped by the level's height range. For example, minSec -4 and maxY 70 give 4 + 4 + 1
		// = 9.
		final int minIndex = Math.max(0, (minY >> 4) - minSec);
		final int maxIndex = Math.min((level.m_151558_() - level.m_141937_()) >> 4, (maxY >> 4) - minSec + 1);

		final int maxXChunk = maxX >> 4;
		final int maxZChunk = maxZ >> 4;
		
		//initialization out of for loop
		final int xinsec = x & 15, yinsec = y & 15, zinsec = z & 15;
		// The arithmetic shift floors for negative coordinates (-1 >> 4 is -1, and -1 & 15 is 15),
		// so these center chunk and section coordinates and the in-section offsets stay
		// consistent.
		final int ccx = x >> 4, ccy = y >> 4, ccz = z >> 4;
		LevelChunkSection section;
		LevelChunk chunk;
		LevelChunkSection[] sections;

        final ChunkMap chunkMap = cache.f_8325_;
		// Both chunk bounds are inclusive. For example, x 100 with radx 20 covers blocks 80..120,
		// which are chunks 5 to 7.
		for(int chunkX = minX >> 4; chunkX <= maxXChunk; ++chunkX) {
			for(int chunkZ = minZ >> 4; chunkZ <= maxZChunk; ++chunkZ) {
				chunk = cache.m_7131_(chunkX, chunkZ);
				// When the cache returns no chunk, the holder for that chunk key is tried. Its
				// chunk is used only when the holder is at status f_62326_ and the result is
				// already present; otherwise the chunk is skipped.
				if(chunk == null) {
                    final long chunkLong = Explosion.asLongChunk(chunkX, chunkZ);
                    final ChunkHolder holder = chunkMap.m_140174_(chunkLong);

					if (holder != null && holder.m_140088_() == ChunkStatus.f_62326_) {
						chunk = (LevelChunk) holder.m_140047_(ChunkStatus.f_62326_).getNow(null).left().orElse(null);
					}
					if (chunk == null) {
						continue;
					}
				}
				//section iteration section
				sections = chunk.m_7103_();
				// longID starts from the chunk column and the level's lowest section. It becomes
				// the per-chunk seed and the base for the section ids.
				long longID = Explosion.asLong(chunkX, minSec, chunkZ);
				// Seeding with a per-chunk id keeps the random state picks repeatable for each chunk.
				if(edge > 0) {
					Explosion.rng.setSeed(longID);
				}
				for(int sectionIndex = minIndex; sectionIndex < maxIndex; ++sectionIndex) {
					section = sections[sectionIndex];
					// Sections for which m_188008_ returns true are skipped without consulting the
					// shape.
					if(!section.m_188008_()) {

						int secID = sectionIndex+minSec;
						int inside = ShapeCalculator.secInRangeEffect(chunkX - ccx, secID - ccy, chunkZ - ccz, 
								xinsec, yinsec, zinsec,
								minradx, minrady, radx, rady, edge, shape);
						// asLongY is applied to the previous result, not the chunk base, so each
						// section's id depends on the ids produced before it in this chunk.
						longID = Explosion.asLongY(longID, secID);
						if(inside > 0) {
							// Floating mode ignores the 1 versus 2 rating, so partly covered
							// sections are processed whole.
							if(floating) {
								placeBlocksInSection(section, longID, states, cumulWeight, replaceStates);
							}
							else if(inside == 2) {
								placeNonFloatingBlocksInSection(chunk, sectionIndex, states, cumulWeight);
							}
							else {
								// A single weighted state is drawn for the whole partial section
								// here, whereas fully inside sections pick per cell. The offsets
								// give the section origin relative to the center.
								placeNonFloatingBlockInSectionEdge(chunk, (chunkX << 4) - x, (secID << 4) - y, (chunkZ << 4) - z, sectionIndex, states.get(cumulWeight[Explosion.rng.nextInt(cumulWeight.length)]), minradx, minrady, radx, rady, edge, shape);
							}
						}
					}
				}	
				// Called once for each obtained chunk after its sections, whether or not any cell
				// changed.
				chunk.m_8092_(true);
			}
		}
	}
}
