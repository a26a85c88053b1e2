/*
 * Removes a server-chosen set of blocks from one loaded client chunk and can add fire or waste on
 * the newly exposed surfaces. The packet keeps its raw payload, and on the client thread the
 * payload is decoded in this order: chunk key, per-block bit masks, per-section counts, effect,
 * explosion centre, radii and shape. Sections whose count reaches 4096 are wiped whole, while
 * others have each masked block written straight into palette storage as air along with matching
 * light nibbles. Decoding stops with no change if a count or an enum index is out of range.
 */
package net.obmero.supertnt.network;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.function.Supplier;

import net.obmero.supertnt.explosion.Explosion;
import net.obmero.supertnt.explosion.ShapeCalculator;
import net.obmero.supertnt.init.SuperTntModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientChunkCache;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.SimpleBitStorage;
import net.minecraft.util.ZeroBitStorage;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.DataLayer;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.lighting.LightEngine;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ClearMarkedChunkPack {

	/**
	 * Holds the whole payload undecoded; encode and removeMarked both advance its reader index, so
	 * its bytes can be consumed only once.
	 */
	private final FriendlyByteBuf buff;

	public ClearMarkedChunkPack(FriendlyByteBuf buff) {
		this.buff = buff;
	}

	public void encode(FriendlyByteBuf buff) {
		buff.writeBytes(this.buff);
	}

	private void removeMarked(ClientLevel clientLevel) {
		ClientChunkCache chunkSource = clientLevel.m_7726_();
		int chunkLongOffset = 0;
		byte[] sky = new byte[0], block = new byte[0]; // Need to initialize these so javac sees them as definitely assigned.
		long sectionKey, chunkKey = buff.readLong();
		int minSection = clientLevel.m_151560_();

		LevelLightEngine lightEngine = chunkSource.m_7827_();
		// When the sky listener is not a LightEngine, the map below stays null and every sky-light
		// update is skipped; the same applies to block light.
		LightEngine<?, ?> skyEngine = lightEngine.m_75814_(LightLayer.SKY) instanceof LightEngine<?, ?> eng ? eng : null;
		Long2ObjectOpenHashMap<DataLayer> skyMap = skyEngine != null ? skyEngine.f_283849_.f_75731_.f_75518_ : null;
		LightEngine<?, ?> blockEngine = lightEngine.m_75814_(LightLayer.BLOCK) instanceof LightEngine<?, ?> eng ? eng : null;
		Long2ObjectOpenHashMap<DataLayer> blockMap = blockEngine != null ? blockEngine.f_283849_.f_75731_.f_75518_ : null;
		int blocksCount = buff.readInt();
		// Rejects a negative count or one needing more longs than remain (for example, 40 readable
		// bytes allow at most 5), so no oversized array is allocated.
		if (blocksCount < 0 || blocksCount > buff.readableBytes() / Long.BYTES) {
			return;
		}
		long[] blocksArray = new long[blocksCount];
		LevelRenderer levelRenderer = Minecraft.m_91087_().f_91060_;
		for (int j = 0; j < blocksArray.length; j++) {
			blocksArray[j] = buff.readLong();
		}
		int secCount = buff.readInt();
		if (secCount < 0 || secCount > buff.readableBytes() / Short.BYTES) {
			return;
		}
		short[] blocksInSec = new short[secCount];
		for (int j = 0; j < blocksInSec.length; j++) {
			blocksInSec[j] = buff.readShort();
		}
		Explosion.Effect[] effects = Explosion.Effect.values();
		short effectIndex = buff.readShort();
		if (effectIndex < 0 || effectIndex >= effects.length) {
			return;
		}
		Explosion.Effect effect = effects[effectIndex];
		int cx = buff.readInt();
		int cy = buff.readInt();
		int cz = buff.readInt();
		int rx = buff.readInt();
		int ry = buff.readInt();
		Explosion.Shape[] shapes = Explosion.Shape.values();
		short shapeIndex = buff.readShort();
		if (shapeIndex < 0 || shapeIndex >= shapes.length) {
			return;
		}
		Explosion.Shape shape = shapes[shapeIndex];

		int posX = (int) chunkKey; // low 32 bits
		int posZ = (int) (chunkKey >> 32); // high 32 bits
		// This is the chunk's minimum block x relative to the explosion centre; for example posX=3
		// and cx=40 give 48-40=8, so basedx+x is the offset passed to isInRange.
		int basedx = (posX << 4) - cx;
		int basedz = (posZ << 4) - cz;

		// Slot 0 holds fire and slot 1 holds waste, so rng.nextInt(2) picks between them.
		final BlockState[] state = new BlockState[2];

		LevelChunk chunk = chunkSource.m_7131_(posX, posZ);
		if (chunk != null) {
			LevelChunkSection[] sections = chunk.m_7103_();

			sectionKey = Explosion.asLong(posX, minSection, posZ);
			LevelChunkSection prev = null;
			for (int offset = 0; offset < sections.length; offset += 1) {
				LevelChunkSection secL = sections[offset];
				// A section skipped here still becomes prev, so the next section's bottom layer
				// checks against it.
				if (secL.m_188008_()) {
					prev = secL;
					continue;
				}
				// Each section owns 64 longs, which is 4096 bits or one per block, so offset 3
				// gives off=192 and blocksInSec[3].
				int off = chunkLongOffset + (offset << 6);
				// When the counts run out, all higher sections are left untouched.
				if ((off >> 6) >= blocksInSec.length) {
					break;
				}
				if (blocksInSec[off >> 6] == 0) {
					prev = secL;
					continue;
				}
				int posY = minSection + offset;
				sectionKey = Explosion.asLongY(sectionKey, posY);
				int basedy = (posY << 4) - cy;
				// A count of 4096 or more covers the full 16³ section, so it is cleared whole with
				// sky light set to 15 and block light set to 0.
				if (blocksInSec[off >> 6] >= 4096) {
					Explosion.clearSectionWhole(secL, Explosion.Optimization.CHECK_NONE, 0);
					if (skyMap != null) {
						DataLayer skyL = skyMap.get(sectionKey);
						if (skyL == null) {
							skyL = new DataLayer(15);
							skyMap.put(sectionKey, skyL);
						} else {
							skyL.m_284173_(15);
						}
					}
					if (blockMap != null) {
						DataLayer blockL = blockMap.get(sectionKey);
						if (blockL == null) {
							blockL = new DataLayer(0);
							blockMap.put(sectionKey, blockL);
						} else {
							blockL.m_284173_(0);
						}
					}
				} else {
					int airId = secL.f_62972_.f_188032_.f_188102_.m_6796_(Explosion.AirState);
					// With ZeroBitStorage no block or light in the section is edited, but the
					// section still reaches m_109490_.
					if (!(secL.f_62972_.f_188032_.f_188101_ instanceof ZeroBitStorage)) {
						SimpleBitStorage bitstorage = (SimpleBitStorage) secL.f_62972_.f_188032_.f_188101_;
						// This table is indexed by bits per entry and supplies the mask and the
						// division constants for that width.
						Explosion.Storage storage = Explosion.storage[bitstorage.m_144604_()];
						airId &= storage.mask;
						if (skyMap != null) {
							DataLayer skyL = skyMap.get(sectionKey);
							if (skyL == null) {
								skyL = new DataLayer(0);
								skyMap.put(sectionKey, skyL);
							}
							sky = skyL.m_7877_();
						}
						if (blockMap != null) {
							DataLayer blockL = blockMap.get(sectionKey);
							if (blockL == null) {
								blockL = new DataLayer(0);
								blockMap.put(sectionKey, blockL);
							}
							block = blockL.m_7877_();
						}
						long[] data = bitstorage.m_13513_();
						int realOff = off;
						// Each of the 64 longs covers 64 consecutive block indices j, ordered x
						// fastest, then y, then z.
						for (int row = 0; row < 64; row++) {
							if (realOff >= blocksArray.length) {
								break;
							}
							if (blocksArray[realOff] != 0) {
								int max = (row << 6) + Long.SIZE;
								for (int j = row << 6; j < max; j++) {
									if ((blocksArray[realOff] & (1L << (j & 0x3f))) != 0) {
										int px = j & 0xF;
										int py = j >> 4 & 0xF;
										int pz = j >> 8;
										// This reorders to storage order y,z,x; for example
										// j=0x123 gives px=3, py=2, pz=1 and pos=531.
										int pos = (py << 4 | pz) << 4 | px;
										// i is pos / valuesPerLong, taken with multiply-add-shift,
										// and k is the bit offset; with 4 bits per entry, pos 531
										// gives i=33 and k=12.
										int i = (int) (pos * storage.divideMul + storage.divideAdd >> 32 >> storage.divideShift);
										int k = (pos - i * storage.valuesPerLong) * storage.bits;
										data[i] = data[i] & ~(storage.mask << k) | (long) airId << k;
										// Light arrays hold two nibbles per byte, with the low
										// nibble used for even indices; cleared blocks get sky 15
										// and block 0.
										int lightIndex = py << 8 | pz << 4 | px;
										if (skyMap != null) {
											sky[lightIndex >> 1] |= 0xF << (4 * (lightIndex & 1));
										}
										if (blockMap != null) {
											block[lightIndex >> 1] &= ~(0xF << (4 * (lightIndex & 1)));
										}
									}
								}
							}
							realOff += 1;
						}
						if (effect != Explosion.Effect.NONE) {
							// Seeding with the section key makes the same section get the same
							// fire/waste pattern every time.
							Explosion.rng.setSeed(sectionKey);
							state[0] = Blocks.f_50083_.m_49966_();
							if (effect == Explosion.Effect.FIRE) {
								// Layer y=0 checks the top layer of the section below, which is
								// why the first section (prev null) gets no bottom-layer
								// placement.
								if (prev != null) {
									for (int x = 0; x < 16; x += 1) {
										for (int z = 0; z < 16; z += 1) {
											if (ShapeCalculator.isInRange(basedx + x, basedy, basedz + z, rx, ry, 0, shape) > 0 && secL.f_62972_.m_63087_(x, 0, z) == Explosion.AirState && prev.f_62972_.m_63087_(x, 15, z).m_280296_()) {
												secL.f_62972_.m_156470_(x, 0, z, state[0]);
											}
										}
									}
								}
								for (int x = 0; x < 16; x += 1) {
									for (int y = 1; y < 16; y += 1) {
										for (int z = 0; z < 16; z += 1) {
											if (ShapeCalculator.isInRange(basedx + x, basedy + y, basedz + z, rx, ry, 0, shape) > 0 && secL.f_62972_.m_63087_(x, y, z) == Explosion.AirState && secL.f_62972_.m_63087_(x, y - 1, z).m_280296_()) {
												secL.f_62972_.m_156470_(x, y, z, state[0]);
											}
										}
									}
								}
							} else {
								// Every effect other than NONE and FIRE mixes fire and waste at
								// random.
								state[1] = SuperTntModBlocks.WASTE.get().m_49966_();
								if (prev != null) {
									for (int x = 0; x < 16; x += 1) {
										for (int z = 0; z < 16; z += 1) {
											if (ShapeCalculator.isInRange(basedx + x, basedy, basedz + z, rx, ry, 0, shape) > 0 && secL.f_62972_.m_63087_(x, 0, z) == Explosion.AirState && prev.f_62972_.m_63087_(x, 15, z).m_280296_()) {
												secL.f_62972_.m_156470_(x, 0, z, state[Explosion.rng.nextInt(2)]);
											}
										}
									}
								}
								for (int x = 0; x < 16; x += 1) {
									for (int y = 1; y < 16; y += 1) {
										for (int z = 0; z < 16; z += 1) {
											if (ShapeCalculator.isInRange(basedx + x, basedy + y, basedz + z, rx, ry, 0, shape) > 0 && secL.f_62972_.m_63087_(x, y, z) == Explosion.AirState && secL.f_62972_.m_63087_(x, y - 1, z).m_280296_()) {
												secL.f_62972_.m_156470_(x, y, z, state[Explosion.rng.nextInt(2)]);
											}
										}
									}
								}
							}
						}
					}
				}
				// Reached for every section not skipped by a continue, including ZeroBitStorage
				// ones.
				levelRenderer.m_109490_(posX, posY, posZ);
				prev = secL;
			}
			chunk.m_8092_(true);
		}
	}

	private void Clear() {
		Minecraft minecraft = Minecraft.m_91087_();
		ClientLevel cl = minecraft.f_91073_;
		if (cl == null) {
			return;
		}
		this.removeMarked(cl);
	}

	public void handle(Supplier<NetworkEvent.Context> supplier) {
		// enqueueWork defers the edit to the main thread, and DistExecutor runs it only on the
		// client.
		supplier.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> this::Clear));
		supplier.get().setPacketHandled(true);
	}
}
