/*
 * Places the default state of Blocks.f_50083_ around a point after a strength-100 explosion call
 * there. The scan covers offsets -80 to +79 on each axis, 4,096,000 positions. A cell is filled
 * when it holds Blocks.f_50016_, the block below it is not f_50016_, it passes the m_60710_ check
 * for f_50083_, and it lies within 80 of the point.
 */
package net.obmero.supertnt.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class FireTNTProcedureProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double XDistance = 0;
		double YDistance = 0;
		double ZDistance = 0;
		double XIndex = 0;
		double YIndex = 0;
		double ZIndex = 0;
		if (world instanceof Level _level && !_level.m_5776_())
			_level.m_254849_(null, x, y, z, 100, Level.ExplosionInteraction.NONE);
		XIndex = x - 80;
		for (int index0 = 0; index0 < 160; index0++) {
			YIndex = y - 80;
			for (int index1 = 0; index1 < 160; index1++) {
				ZIndex = z - 80;
				for (int index2 = 0; index2 < 160; index2++) {
					XDistance = Math.abs(XIndex - x);
					YDistance = Math.abs(YIndex - y);
					ZDistance = Math.abs(ZIndex - z);
					if (world.m_8055_(BlockPos.m_274561_(XIndex, YIndex, ZIndex)).m_60734_() == Blocks.f_50016_
							&& world.m_8055_(BlockPos.m_274561_(XIndex, YIndex - 1, ZIndex)).m_60734_() != Blocks.f_50016_) {
						// The distance test comes after this check, so m_60710_ is still evaluated
						// for qualifying cells that lie outside the sphere.
						if (Blocks.f_50083_.m_49966_().m_60710_(world, BlockPos.m_274561_(XIndex, YIndex, ZIndex))) {
							// Like the other procedures, this uses a true Euclidean radius. A
							// corner such as (80,80,80) is about 138 away and is skipped.
							if (Math.sqrt(XDistance * XDistance + YDistance * YDistance + ZDistance * ZDistance) <= 80) {
								// Offset (48, 48, 40) gives about 78.8 and is filled, while (50,
								// 50, 40) gives about 81.2 and is not.
								world.m_7731_(BlockPos.m_274561_(XIndex, YIndex, ZIndex), Blocks.f_50083_.m_49966_(), 3);
							}
						}
					}
					ZIndex = ZIndex + 1;
				}
				YIndex = YIndex + 1;
			}
			XIndex = XIndex + 1;
		}
	}
}
