/*
 * Makes an explosion call of strength 100 at (x, y, z) and then writes Blocks.f_49990_ over a flat
 * disc around it. The grid is 160 by 2 by 160, covering layers y-1 and y. A position is changed
 * only if its block is Blocks.f_50016_, it passes m_60710_ for the new state, and it lies within
 * distance 80.
 */
package net.obmero.supertnt.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class OceanTNTProcedureProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double distX = 0;
		double distY = 0;
		double distZ = 0;
		double xPos = 0;
		double yPos = 0;
		double zPos = 0;
		if (world instanceof Level _level && !_level.m_5776_())
			_level.m_254849_(null, x, y, z, 100, Level.ExplosionInteraction.NONE);
		xPos = x - 80;
		for (int index0 = 0; index0 < 160; index0++) {
			yPos = y - 1;
			for (int index1 = 0; index1 < 2; index1++) {
				zPos = z - 80;
				for (int index2 = 0; index2 < 160; index2++) {
					distX = Math.abs(xPos - x);
					distY = Math.abs(yPos - y);
					distZ = Math.abs(zPos - z);
					// The three tests are joined with &&, so m_60710_ and the distance check run
					// only after the block lookup matches. A position 80 out on x passes at height
					// y but fails at y-1.
					if ((world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos)).m_60734_() == Blocks.f_50016_) && Blocks.f_49990_.m_49966_().m_60710_(world, BlockPos.m_274561_(xPos, yPos, zPos))
							&& ((Math.sqrt(distX * distX + distY * distY + distZ * distZ)) <= 80)) {
						world.m_7731_(BlockPos.m_274561_(xPos, yPos, zPos), Blocks.f_49990_.m_49966_(), 3);
					}
					zPos = zPos + 1;
				}
				yPos = yPos + 1;
			}
			xPos = xPos + 1;
		}
	}
}
