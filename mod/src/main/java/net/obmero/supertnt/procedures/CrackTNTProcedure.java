/*
 * Carves a narrow slab around a point after a strength-100 explosion call there. Nested loops walk
 * X offsets -3 to +2, Y offsets -192 to +191 and Z offsets -125 to +124, which is 576,000
 * positions. Each block that lies within 192 of the point and is not one of four excluded types is
 * set to the default state of Blocks.f_50016_.
 */
package net.obmero.supertnt.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class CrackTNTProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double XDistance = 0;
		double YDistance = 0;
		double ZDistance = 0;
		double XIndex = 0;
		double YIndex = 0;
		double ZIndex = 0;
		if (world instanceof Level _level && !_level.m_5776_())
			_level.m_254849_(null, x, y, z, 100, Level.ExplosionInteraction.NONE);
		XIndex = x - 3;
		for (int index0 = 0; index0 < 6; index0++) {
			// Y is reset for each X column; without the reset, Y would keep climbing past y + 191
			// after the first column.
			YIndex = y - 192;
			for (int index1 = 0; index1 < 384; index1++) {
				ZIndex = z - 125;
				for (int index2 = 0; index2 < 250; index2++) {
					XDistance = Math.abs(XIndex - x);
					YDistance = Math.abs(YIndex - y);
					ZDistance = Math.abs(ZIndex - z);
					if (world.m_8055_(BlockPos.m_274561_(XIndex, YIndex, ZIndex)).m_60734_() != Blocks.f_50627_
							&& world.m_8055_(BlockPos.m_274561_(XIndex, YIndex, ZIndex)).m_60734_() != Blocks.f_50626_
							&& world.m_8055_(BlockPos.m_274561_(XIndex, YIndex, ZIndex)).m_60734_() != Blocks.f_50016_
							&& world.m_8055_(BlockPos.m_274561_(XIndex, YIndex, ZIndex)).m_60734_() != Blocks.f_50752_) {
						// Only positions within distance 192 pass, which rounds off the slab's corners.
						if (Math.sqrt(XDistance * XDistance + YDistance * YDistance + ZDistance * ZDistance) <= 192) {
							// Offset (0, 150, 100) gives about 180.3 and is cleared, while (0,
							// 150, 125) gives about 195.3 and is kept.
							world.m_7731_(BlockPos.m_274561_(XIndex, YIndex, ZIndex), Blocks.f_50016_.m_49966_(), 3);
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
