/*
 * Clears a sphere of radius 80 around this primed entity and scatters ten PrimedSuperClusterEntity
 * instances within 120 blocks of it. Each of those repeats the pattern at radius 45 when its own
 * m_32103_ runs. m_32103_ scans a cube of positions, tests each one through getBlockFast, and
 * clears it through breakBlockFast, which writes straight into chunk section storage. Qualifying
 * blocks strictly inside the radius are cleared, and those in the one-block shell beyond are
 * cleared on a coin flip. The level must be a ServerLevel, since m_32103_ casts it first.
 */
package net.obmero.supertnt;

import java.util.Random;

import net.obmero.supertnt.init.CustomEntityRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraftforge.registries.ForgeRegistries;

@SuppressWarnings("rawtypes")
public class PrimedUltraClusterEntity extends PrimedTnt {
	public PrimedUltraClusterEntity(EntityType<PrimedUltraClusterEntity> type, Level world) {
		super(type, world);
		m_20334_(0, 0.2f, 0);
		this.m_32085_(80);
	}

	// Writes straight into the chunk section, skipping the usual block update path
	private static void breakBlockFast(ServerLevel level, BlockPos pos) {
	    SectionPos sectionpos = SectionPos.m_123199_(pos);
	    LevelChunk chunk = level.m_6325_(sectionpos.m_123170_(), sectionpos.m_123222_());
	    LevelChunkSection levelchunksection = chunk.m_183278_(level.m_151566_(sectionpos.m_123206_()));
	    chunk.m_8092_(true);
	    // 0xF keeps the position within its 16-block section: z = -1 gives -1 & 0xF = 15.
	    byte x = (byte) (pos.m_123341_() & 0xF);
	    byte y = (byte) (pos.m_123342_() & 0xF);
	    byte z = (byte) (pos.m_123343_() & 0xF);
	    // The f_50016_ default state is written through m_63019_().m_156470_, the same call
	    // replaceBlockFast uses, rather than through the section itself.
	    levelchunksection.m_63019_().m_156470_(x, y, z, Blocks.f_50016_.m_49966_());
	    var profiler = level.m_46473_();
	    // The m_6180_ and m_7238_ calls bracket only the m_7174_ call under queueCheckLight, so
	    // they must stay paired.
	    profiler.m_6180_("queueCheckLight");
	    level.m_7726_().m_7827_().m_7174_(pos);
	    profiler.m_7238_();
	    level.m_7726_().m_8450_(pos);
	}

	/**
	 * Reads the state through the same section lookup and 0xF local coordinates that
	 * breakBlockFast uses.
	 */
	private static BlockState getBlockFast(ServerLevel level, BlockPos pos) {
	    SectionPos sectionpos = SectionPos.m_123199_(pos);
	    LevelChunkSection levelchunksection = level.m_6325_(sectionpos.m_123170_(), sectionpos.m_123222_()).m_183278_(level.m_151566_(sectionpos.m_123206_()));
	    byte x = (byte) (pos.m_123341_() & 0xF);
	    byte y = (byte) (pos.m_123342_() & 0xF);
	    byte z = (byte) (pos.m_123343_() & 0xF);
	    return levelchunksection.m_63019_().m_63087_(x, y, z);
	}

	private static void replaceBlockFast(ServerLevel level, BlockPos pos, BlockState state) {
	    SectionPos sectionpos = SectionPos.m_123199_(pos);
	    LevelChunkSection levelchunksection = level.m_6325_(sectionpos.m_123170_(), sectionpos.m_123222_()).m_183278_(level.m_151566_(sectionpos.m_123206_()));
	    byte x = (byte) (pos.m_123341_() & 0xF);
	    byte y = (byte) (pos.m_123342_() & 0xF);
	    byte z = (byte) (pos.m_123343_() & 0xF);
	    levelchunksection.m_63019_().m_156470_(x, y, z, state);
	    level.m_7726_().m_8450_(pos);
	}

	@Override
	protected void m_32103_() {
		// If the level is not a ServerLevel, this cast throws ClassCastException before any block
		// changes.
		ServerLevel sworld = ((ServerLevel) this.f_19853_);
		double explosionRadius = 80;

		// distsq is 80 × 80 = 6400 and distsq2 is 81 × 81 = 6561, so the shell covers squared
		// distances 6400 up to 6560.
		int distsq = (int) (explosionRadius * explosionRadius);
		int distsq2 = (int) ((explosionRadius + 1) * (explosionRadius + 1));
		// A plain int cast truncates toward zero, so a position of -2.7 gives -2, whereas
		// Math.floor would give -3.
		int x = (int) this.m_20185_();
		int y = (int) this.m_20186_();
		int z = (int) this.m_20189_();
		int i, j, k, dx = 0, dy = 0, dz = 0;
		int minj = y - (int) explosionRadius;
		int maxj = y + (int) explosionRadius + 1;
		Random rng = new Random();
		// The vertical bounds are clamped to the level's m_141937_ and m_151558_ values; maxj
		// stays exclusive in the j loop.
		if (minj < this.f_19853_.m_141937_()) {
			minj = this.f_19853_.m_141937_();
		}
		if (maxj > this.f_19853_.m_151558_()) {
			maxj = this.f_19853_.m_151558_();
		}
		// Each axis spans 161 values, from x - 80 while i < x + 81, so the cube holds at most 161
		// × 161 × 161 = 4,173,281 positions.
		for (i = x - (int) explosionRadius; i < x + explosionRadius + 1; i++) {
			for (j = minj; j < maxj; j++) {
				for (k = z - (int) explosionRadius; k < z + explosionRadius + 1; k++) {
					dx = i - x;
					dy = j - y;
					dz = k - z;
					BlockPos pos = new BlockPos(i, j, k);
					if ((dx * dx + dy * dy + dz * dz) < distsq) {
						// A block is cleared only if it is not Blocks.f_50016_ and its m_7325_()
						// value is below 500.
						if (getBlockFast(sworld, pos).m_60734_() != Blocks.f_50016_
								&& getBlockFast(sworld, pos).m_60734_().m_7325_() < 500) {
							breakBlockFast(sworld, pos);
						}
					} else if ((dx * dx + dy * dy + dz * dz) < distsq2) {
						if (getBlockFast(sworld, pos).m_60734_() != Blocks.f_50016_
								&& getBlockFast(sworld, pos).m_60734_().m_7325_() < 500
								&& rng.nextInt(2) == 1) {
							breakBlockFast(sworld, pos);
						}
					}
				}
			}
		}
		// m_5776_ picks between m_5594_ and m_7785_ for playing the entity.generic.explode sound
		// at the centre.
		if (!this.f_19853_.m_5776_()) {
			this.f_19853_.m_5594_(null, new BlockPos(x, y, z),
					ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
					SoundSource.BLOCKS, 1, 1);
		} else {
			this.f_19853_.m_7785_(x, y, z,
					ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
					SoundSource.BLOCKS, 1, 1, false);
		}
		int randX;
		int randY;
		int randZ;
		for (int c = 0; c < 10; c++) {
			// nextInt(241) returns 0 to 240, so each offset falls between -120 and +120 blocks on
			// every axis.
			randX = x - 120 + rng.nextInt(241);
			randY = y - 120 + rng.nextInt(241);
			randZ = z - 120 + rng.nextInt(241);
			if (f_19853_ instanceof ServerLevel _level) {
				PrimedSuperClusterEntity entityToSpawn = new PrimedSuperClusterEntity(
						(EntityType) CustomEntityRegistry.PRIMED_SUPER_CLUSTER_TNT.get(),
						_level);
				// The fuse value 200 is applied after the entity is added to the level, replacing
				// the 80 set in its constructor.
				entityToSpawn.m_7678_(randX, randY, randZ, 0, 0);
				this.f_19853_.m_7967_(entityToSpawn);
				entityToSpawn.m_32085_(200);
			}
		}
	}
}
