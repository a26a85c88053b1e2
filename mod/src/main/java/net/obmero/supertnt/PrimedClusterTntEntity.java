/*
 * Primed TNT whose m_32103_ override carves a roughly 20-block sphere around its floored position,
 * then scatters fresh vanilla PrimedTnt around the site. Each block is read with getBlockFast and
 * removed with breakBlockFast, both working on the chunk section directly rather than through the
 * usual level calls. Air and blocks whose m_7325_ value is 500 or more are kept, and the outer
 * one-block shell is thinned at random.
 */
package net.obmero.supertnt;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.PalettedContainer;
import net.minecraftforge.registries.ForgeRegistries;

public class PrimedClusterTntEntity extends PrimedTnt {

	public PrimedClusterTntEntity(EntityType<PrimedClusterTntEntity> type, Level world) {
		super(type, world);
		this.m_20334_(0, 0.2F, 0);
		this.m_32085_(80);
	}

	// Writes air straight into the chunk section, skipping neighbour updates
	private static void breakBlockFast(ServerLevel level, BlockPos pos) {
		SectionPos sectionpos = SectionPos.m_123199_(pos);
		LevelChunk chunk = level.m_6325_(sectionpos.m_123170_(), sectionpos.m_123222_());
		LevelChunkSection levelchunksection = chunk.m_183278_(level.m_151566_(sectionpos.m_123206_()));

		chunk.m_8092_(true);

		// Masking with 15 keeps the offset inside a 16-block section and works for negatives too:
		// x = -1 gives 15, x = 17 gives 1.
		byte x = (byte) (pos.m_123341_() & 15);
		byte y = (byte) (pos.m_123342_() & 15);
		byte z = (byte) (pos.m_123343_() & 15);

		// Through the section, so its block count stays right, and the block's stored data goes too.
		levelchunksection.m_62991_(x, y, z, Blocks.f_50016_.m_49966_(), false);

		level.m_46747_(pos);

		// The m_6180_ and m_7238_ calls bracket the m_7174_ call under the label queueCheckLight,
		// so they must stay paired.
		level.m_46473_().m_6180_("queueCheckLight");

		level.m_7726_().m_7827_().m_7174_(pos);

		level.m_46473_().m_7238_();

		// Sends the change to clients, since writing the section directly sends nothing.
		level.m_7726_().m_8450_(pos);
	}

	/**
	 * Reads a state straight from the section's paletted container, using the same section lookup
	 * and local offsets as breakBlockFast.
	 */
	private static BlockState getBlockFast(ServerLevel level, BlockPos pos) {
		SectionPos sectionpos = SectionPos.m_123199_(pos);
		LevelChunkSection levelchunksection = level.m_6325_(sectionpos.m_123170_(), sectionpos.m_123222_()).m_183278_(level.m_151566_(sectionpos.m_123206_()));

		byte x = (byte) (pos.m_123341_() & 15);
		byte y = (byte) (pos.m_123342_() & 15);
		byte z = (byte) (pos.m_123343_() & 15);

		PalettedContainer<BlockState> blockStateContainer = levelchunksection.m_63019_();

		return blockStateContainer.m_63087_(x, y, z);
	}

	/**
	 * Writes into the paletted container itself rather than through the section as breakBlockFast
	 * does, then pushes the change to clients with m_8450_.
	 */
	private static void replaceBlockFast(ServerLevel level, BlockPos pos, BlockState state) {
		SectionPos sectionpos = SectionPos.m_123199_(pos);
		LevelChunkSection levelchunksection = level.m_6325_(sectionpos.m_123170_(), sectionpos.m_123222_()).m_183278_(level.m_151566_(sectionpos.m_123206_()));

		byte x = (byte) (pos.m_123341_() & 15);
		byte y = (byte) (pos.m_123342_() & 15);
		byte z = (byte) (pos.m_123343_() & 15);

		PalettedContainer<BlockState> blockStateContainer = levelchunksection.m_63019_();
		blockStateContainer.m_156470_(x, y, z, state);

		level.m_7726_().m_8450_(pos);
	}

	@Override
	protected void m_32103_() {
		ServerLevel sworld = (ServerLevel) f_19853_;

		int distsq;
		int distsq2;
		// Squared radii let the loop compare dx² + dy² + dz² without a square root; sums from 400
		// to 440 fall in the thinned shell.
		distsq = 400; //20
		distsq2 = 441; //21
		// Math.floor rather than an int cast, so a position of -0.5 becomes block -1, not 0.
		int x = (int) Math.floor(this.m_20185_());
		int y = (int) Math.floor(this.m_20186_());
		int z = (int) Math.floor(this.m_20189_());
		int dx = 0;
		int dy = 0;
		int dz = 0;
		int minj = y - 20;
		int maxj = y + 21;
		Random rng = new Random();

		if (minj < f_19853_.m_141937_())
			minj = f_19853_.m_141937_();
		if (maxj > f_19853_.m_151558_())
			maxj = f_19853_.m_151558_();

		// Clear a sphere; blocks on the outer shell are removed with a 50% chance
		for (int i = x - 20; i < x + 21; i++) {
			for (int j = minj; j < maxj; j++) {
				for (int k = z - 20; k < z + 21; k++) {
					dx = i - x;
					dy = j - y;
					dz = k - z;
					BlockPos pos = new BlockPos(i, j, k);

					// Example: dx = 12, dy = 16, dz = 0 gives 400, which is not below distsq, so
					// that block goes to the shell test and breaks only when nextInt(2) returns 1.
					if (((dx * dx) + (dy * dy) + (dz * dz)) < distsq) {

						if (getBlockFast((ServerLevel) f_19853_, pos).m_60734_() == Blocks.f_50016_ || getBlockFast((ServerLevel) f_19853_, pos).m_60734_().m_7325_() >= 500)
							continue;

						breakBlockFast((ServerLevel) f_19853_, pos);
					} else if (((dx * dx) + (dy * dy) + (dz * dz)) < distsq2) {

						if (getBlockFast((ServerLevel) f_19853_, pos).m_60734_() == Blocks.f_50016_ || getBlockFast((ServerLevel) f_19853_, pos).m_60734_().m_7325_() >= 500 || rng.nextInt(2) != 1)
							continue;

						breakBlockFast((ServerLevel) f_19853_, pos);
					}
				}
			}
		}
		// Both branches pass the entity.generic.explode sound event with SoundSource.BLOCKS and 1,
		// 1; m_5776_ picks which level method carries it.
		if (!f_19853_.m_5776_()) {
			f_19853_.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.BLOCKS, 1, 1);
		} else {
			f_19853_.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.BLOCKS, 1, 1, false);
		}

		// Scatter primed vanilla TNT randomly around the blast site
		for (int i = x - 30; i < x + 31; i++) {
			for (int j = y - 30; j < y + 31; j++) {
				for (int k = z - 30; k < z + 31; k++) {
					if (rng.nextInt(1000) == 0) {
						if (f_19853_ instanceof ServerLevel serverLevel) {
							Entity entityToSpawn = new PrimedTnt(EntityType.f_20515_, serverLevel);
							entityToSpawn.m_7678_(i, j, k, 0, 0);
							f_19853_.m_7967_(entityToSpawn);
						}
					}
				}
			}
		}

	}
}
