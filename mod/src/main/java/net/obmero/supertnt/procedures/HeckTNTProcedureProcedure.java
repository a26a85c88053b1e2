/*
 * Scans a roughly spherical region around (x, y, z) and writes Blocks.f_50134_ there. It then
 * scatters Blocks.f_50084_ at height y+1 and spawns three entity types at random points. Before
 * all of that, it makes an explosion call of strength 4, which runs only when m_5776_() returns
 * false. The scan treats xPos, yPos and zPos as running coordinates that each loop resets and
 * steps by one. The later loops reuse the same variables for their random positions.
 */
package net.obmero.supertnt.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class HeckTNTProcedureProcedure {
	/**
	 * The x, y, z arguments are the centre, nothing is returned, and all effects go through the
	 * world passed in.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double distX = 0;
		double distY = 0;
		double distZ = 0;
		double xPos = 0;
		double yPos = 0;
		double zPos = 0;
		if (world instanceof Level _level && !_level.m_5776_())
			_level.m_254849_(null, x, y, z, 4, Level.ExplosionInteraction.NONE);
		// Each axis covers 40 positions, from the centre minus 20 to the centre plus 19. For x =
		// 100 that is 80 through 119, so the cube holds 64,000 positions.
		xPos = x - 20;
		for (int index0 = 0; index0 < 40; index0++) {
			yPos = y - 20;
			for (int index1 = 0; index1 < 40; index1++) {
				zPos = z - 20;
				for (int index2 = 0; index2 < 40; index2++) {
					distX = Math.abs(xPos - x);
					distY = Math.abs(yPos - y);
					distZ = Math.abs(zPos - z);
					// The test is negated, so a position is skipped when its block is any of the
					// four listed blocks. Every other block is eligible for replacement.
					if (!(world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50627_ || (world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50626_
							|| world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50016_)
							|| world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50752_)) {
						// Only positions within distance 20 pass, which trims the cube to a sphere.
						if ((Math.sqrt(distX * distX + distY * distY + distZ * distZ)) <= 20) {
							// Each write passes flag value 3.
							world.m_7731_(BlockPos.m_274561_(xPos, yPos, zPos), Blocks.f_50134_.m_49966_(), 3);
						}
					}
					zPos = zPos + 1;
				}
				yPos = yPos + 1;
			}
			xPos = xPos + 1;
		}
		// There are 75 independent draws, with offsets from -15 to 15 on x and z at height y+1.
		// The same column can be drawn more than once, and the existing block is not checked here.
		for (int index3 = 0; index3 < 75; index3++) {
			world.m_7731_(BlockPos.m_274561_(x + Mth.m_216271_(RandomSource.m_216327_(), -15, 15), y + 1, z + Mth.m_216271_(RandomSource.m_216327_(), -15, 15)), Blocks.f_50084_.m_49966_(), 3);
		}
		// Each pass draws its spawn position first, and the block check reads that position.
		for (int index4 = 0; index4 < 20; index4++) {
			xPos = x + Mth.m_216271_(RandomSource.m_216327_(), -20, 20); yPos = y + 1; zPos = z + Mth.m_216271_(RandomSource.m_216327_(), -20, 20);
			// A spawn is skipped when the drawn position holds any of the seven listed blocks. A
			// failed check uses up that pass without retrying, so fewer than 20 entities may
			// appear.
			if (!((world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50493_
					|| world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50069_)
					|| (world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50440_
							|| world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_49997_)
							|| (world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50134_ || world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50135_
									|| world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_152550_))) {
				// Spawning needs a ServerLevel, so on any other LevelAccessor the pass does
				// nothing.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.f_20531_.m_262496_(_level, BlockPos.m_274561_(xPos, yPos, zPos),
							MobSpawnType.MOB_SUMMONED);
					// The spawn call can return null, and m_146922_ is only applied when an entity
					// came back. Its value is the world's random m_188501_() scaled by 360F.
					if (entityToSpawn != null) {
						entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
					}
				}
			}
		}
		// Same pattern as the previous loop: 20 attempts within 20 on x and z, but with
		// EntityType.f_20551_.
		for (int index5 = 0; index5 < 20; index5++) {
			xPos = x + Mth.m_216271_(RandomSource.m_216327_(), -20, 20); yPos = y + 1; zPos = z + Mth.m_216271_(RandomSource.m_216327_(), -20, 20);
			if (!((world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50493_
					|| world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50069_)
					|| (world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50440_
							|| world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_49997_)
							|| (world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50134_ || world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50135_
									|| world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_152550_))) {
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.f_20551_.m_262496_(_level, BlockPos.m_274561_(xPos, yPos, zPos),
							MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
					}
				}
			}
		}
		// Ten attempts for EntityType.f_20453_, spread wider (offsets up to 25) and placed 60
		// above the centre rather than 1.
		for (int index6 = 0; index6 < 10; index6++) {
			xPos = x + Mth.m_216271_(RandomSource.m_216327_(), -25, 25); yPos = y + 60; zPos = z + Mth.m_216271_(RandomSource.m_216327_(), -25, 25);
			if (!((world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50493_
					|| world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50069_)
					|| (world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50440_
							|| world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_49997_)
							|| (world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50134_ || world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50135_
									|| world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_152550_))) {
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.f_20453_.m_262496_(_level, BlockPos.m_274561_(xPos, yPos, zPos),
							MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
					}
				}
			}
		}
	}
}
