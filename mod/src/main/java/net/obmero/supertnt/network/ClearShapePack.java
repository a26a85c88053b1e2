/*
 * Clears a shaped explosion volume from loaded client chunks. The constructors take centre, radii,
 * edge width, maxres and shape index, and from them derive the optimisation mode and the centre's
 * position inside its section. On the client thread, Shape walks each loaded chunk column
 * overlapping the shape's bounding box and classifies every non-skipped section with
 * ShapeCalculator.secInRange. Sections wholly inside are wiped with full sky light and zero block
 * light, and partly inside ones go to Explosion.clearSectionEdge along with the light maps.
 */
package net.obmero.supertnt.network;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.Random;
import java.util.function.Supplier;

import net.obmero.supertnt.explosion.Explosion;
import net.obmero.supertnt.explosion.ShapeCalculator;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientChunkCache;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.chunk.DataLayer;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.lighting.LightEngine;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ClearShapePack {

	private final int x;
	private final int y;
	private final int z;
	private final int radx;
	private final int rady;
	private final int edge;
	/**
	 * Also selects opt: -1 gives CHECK_NONE, 3600001 gives CHECK_BEDROCK and any other value gives
	 * CHECK_ALL; it is passed on to both clear methods.
	 */
	private final int maxres;
	private final int radxSquared;

	/**
	 * The centre's offset inside its 16-block section, in the range 0..15; for example x=-3 gives
	 * 13.
	 */
	private final int xinsec;
	private final int yinsec;
	private final int zinsec;
	private final int minradx;
	private final int minrady;
	private final int edgeSq;

	private final Explosion.Shape shape;
	private final Explosion.Optimization opt;

	/**
	 * Shared by all packets and reseeded per chunk only when edge is non-zero.
	 */
	private static final Random rng = new Random();

	private void Shape(ClientLevel level) {
		System.nanoTime();
		ClientChunkCache chunkSource = level.m_7726_();
		int minSection = level.m_151560_();

		// By default the box extends radx horizontally and rady vertically on each side of the
		// centre.
		int minX = x - radx;
		int maxX = x + radx;
		int minY = y - rady;
		int maxY = y + rady;
		int minZ = z - radx;
		int maxZ = z + radx;

		// Cylinder and cuboid treat rady as total height: with y=64, rady=5 gives 62..66 and
		// rady=4 gives 62..65.
		if (this.shape == Explosion.Shape.CYLINDER || this.shape == Explosion.Shape.CUBOID) {
			minY = y - rady / 2;
			maxY = y + (rady - 1) / 2;
		}
		if (this.shape == Explosion.Shape.CUBOID) {
			minX = x - radx / 2;
			maxX = x + (radx - 1) / 2;
			minY = y - rady / 2;
			maxY = y + (rady - 1) / 2;
			minZ = z - radx / 2;
			maxZ = z + (radx - 1) / 2;
		}

		int ccx = x >> 4;
		int ccy = y >> 4;
		int ccz = z >> 4;

		int minHeight = level.m_141937_();
		int maxHeight = level.m_151558_();

		// Clamped to 0; for example minSection=-4 and minY=-70 give -5-(-4)=-1, which becomes 0.
		int minIndex = Math.max(0, (minY >> 4) - minSection);

		// This bound is exclusive and capped at the level's section count.
		int maxIndex = Math.min((maxHeight - minHeight) >> 4, ((maxY >> 4) - minSection) + 1);

		boolean isIrregular = this.edge != 0;

		int maxXChunk = maxX >> 4;
		int maxZChunk = maxZ >> 4;

		LevelLightEngine lightEngine = chunkSource.m_7827_();
		LightEngine<?, ?> skyEngine = level.m_7726_().m_7827_().m_75814_(LightLayer.SKY) instanceof LightEngine<?, ?> ? (LightEngine<?, ?>) lightEngine.m_75814_(LightLayer.SKY) : null;
		Long2ObjectOpenHashMap<DataLayer> skyMap = skyEngine != null ? skyEngine.f_283849_.f_75731_.f_75518_ : null;
		LightEngine<?, ?> blockEngine = level.m_7726_().m_7827_().m_75814_(LightLayer.BLOCK) instanceof LightEngine<?, ?> ? (LightEngine<?, ?>) lightEngine.m_75814_(LightLayer.BLOCK) : null;
		Long2ObjectOpenHashMap<DataLayer> blockMap = blockEngine != null ? blockEngine.f_283849_.f_75731_.f_75518_ : null;

		Minecraft minecraft = Minecraft.m_91087_();
		LevelRenderer levelRenderer = minecraft.f_91060_;
		for (int cx = minX >> 4; cx <= maxXChunk; ++cx) {
			int startX = cx << 4;
			for (int cz = minZ >> 4; cz <= maxZChunk; ++cz) {
				int startZ = cz << 4;
				LevelChunk chunk = chunkSource.m_7131_(cx, cz);
				if (chunk != null) {
					LevelChunkSection[] sections = chunk.m_7103_();
					long sectionKey = Explosion.asLong(cx, minSection, cz);
					// Seeding with the column key at minSection makes the random edge pattern
					// repeatable per chunk.
					if (isIrregular) {
						rng.setSeed(sectionKey);
					}
					// When the whole column lies in range, m_187957_ is called before any section
					// is processed.
					if (ShapeCalculator.chunkFullyInRange(cx - ccx, cz - ccz, xinsec, y, zinsec, minHeight, maxHeight, radx, rady, edge, shape)) {
						chunk.m_187957_();
					}
					// The world y of section idx, advanced by 16 on every iteration including
					// skipped sections so it stays matched to idx.
					int startY = (minIndex + minSection) << 4;
					for (int idx = minIndex; idx < maxIndex; ++idx) {
						LevelChunkSection section = sections[idx];
						if (!section.m_188008_()) {
							int posY = idx + minSection;
							int inside = ShapeCalculator.secInRange(cx - ccx, posY - ccy, cz - ccz, xinsec, yinsec, zinsec, radx, rady, edge, shape);
							sectionKey = Explosion.asLongY(sectionKey, posY);
							// A value of 2 means wholly inside, 1 means partly inside, and any
							// other value leaves the section untouched.
							if (inside == 2) {
								Explosion.clearSectionWhole(section, opt, maxres);
								section.m_63018_();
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
								levelRenderer.m_109490_(cx, posY, cz);
							} else if (inside == 1) {
								Explosion.clearSectionEdge(section, x, y, z, startX, startY, startZ, radx, rady, maxres, edge, shape, opt, skyMap, blockMap, sectionKey);
								levelRenderer.m_109490_(cx, posY, cz);
							}
						}
						startY += 16;
					}
					chunk.m_8092_(true);
				}
			}
		}
	}

	/**
	 * A shapeIndex outside 0..4 falls back to SPHERE.
	 */
	public ClearShapePack(int x, int y, int z, int maxres, int radx, int rady, int edge, short shapeIndex) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.maxres = maxres;
		this.radx = radx;
		this.rady = rady;
		this.edge = edge;

		this.shape = switch (shapeIndex) {
			case 0 -> Explosion.Shape.SPHERE;
			case 1 -> Explosion.Shape.ELLIPSOID;
			case 2 -> Explosion.Shape.CUBOID;
			case 3 -> Explosion.Shape.CYLINDER;
			case 4 -> Explosion.Shape.SPINNINGTOP;
			default -> Explosion.Shape.SPHERE;
		};

		this.opt = switch (maxres) {
			case -1 -> Explosion.Optimization.CHECK_NONE;
			case 3600001 -> Explosion.Optimization.CHECK_BEDROCK;
			default -> Explosion.Optimization.CHECK_ALL;
		};

		this.minradx = radx - edge;
		// The float division avoids truncating before the multiply; for example edge=2, rady=10,
		// radx=8 give 2.5, which becomes 2, so minrady is 8. With radx=0 the division throws
		// nothing.
		this.minrady = rady - (int) (((float) edge * rady) / radx);

		this.xinsec = x & 0xf;
		this.yinsec = y & 0xf;
		this.zinsec = z & 0xf;

		this.radxSquared = radx * radx;
		// Equals radx² minus the square of (radx-edge); for example radx=10 and edge=2 give
		// 100-64=36.
		this.edgeSq = radxSquared - (this.minradx * this.minradx);
	}

	/**
	 * Reads the fields in the same order encode writes them: seven ints, then the shape as a
	 * short.
	 */
	public ClearShapePack(FriendlyByteBuf buff) {
		this.x = buff.readInt();
		this.y = buff.readInt();
		this.z = buff.readInt();
		this.maxres = buff.readInt();
		this.radx = buff.readInt();
		this.rady = buff.readInt();
		this.edge = buff.readInt();

		this.shape = switch (buff.readShort()) {
			case 0 -> Explosion.Shape.SPHERE;
			case 1 -> Explosion.Shape.ELLIPSOID;
			case 2 -> Explosion.Shape.CUBOID;
			case 3 -> Explosion.Shape.CYLINDER;
			case 4 -> Explosion.Shape.SPINNINGTOP;
			default -> Explosion.Shape.SPHERE;
		};

		this.opt = switch (this.maxres) {
			case -1 -> Explosion.Optimization.CHECK_NONE;
			case 3600001 -> Explosion.Optimization.CHECK_BEDROCK;
			default -> Explosion.Optimization.CHECK_ALL;
		};

		this.minradx = radx - edge;
		this.minrady = rady - (int) (((float) edge * rady) / radx);

		this.xinsec = x & 0xf;
		this.yinsec = y & 0xf;
		this.zinsec = z & 0xf;

		this.radxSquared = radx * radx;
		this.edgeSq = radxSquared - (this.minradx * this.minradx);
	}

	public void encode(FriendlyByteBuf buff) {
		buff.writeInt(this.x);
		buff.writeInt(this.y);
		buff.writeInt(this.z);
		buff.writeInt(this.maxres);
		buff.writeInt(this.radx);
		buff.writeInt(this.rady);
		buff.writeInt(this.edge);

		buff.writeShort(switch (shape) {
			case SPHERE -> 0;
			case ELLIPSOID -> 1;
			case CUBOID -> 2;
			case CYLINDER -> 3;
			case SPINNINGTOP -> 4;
		});
	}

	private void Clear() {
		Minecraft minecraft = Minecraft.m_91087_();
		ClientLevel cl = minecraft.f_91073_;
		if (cl == null) {
			return;
		}
		this.Shape(cl);
	}

	public void handle(Supplier<NetworkEvent.Context> supplier) {
		supplier.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> this::Clear));
		supplier.get().setPacketHandled(true);
	}
}
