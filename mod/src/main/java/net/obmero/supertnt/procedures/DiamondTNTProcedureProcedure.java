/*
 * Loops over X, Y and Z offsets from -30 to +29 around the point, 216,000 positions in all, after
 * a strength-4 explosion call there. Each position within 30 of the point gets the replacement
 * unless it holds Blocks.f_50016_, f_50626_ or f_50627_, so those three types survive inside the
 * sphere.
 */
package net.obmero.supertnt.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Runs a small strength-4 explosion, then fills the surrounding sphere with the default state of
 * Blocks.f_50090_.
 */
public class DiamondTNTProcedureProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double XDistance = 0;
		double YDistance = 0;
		double ZDistance = 0;
		double XIndex = 0;
		double YIndex = 0;
		double ZIndex = 0;
		if (world instanceof Level _level && !_level.m_5776_())
			_level.m_254849_(null, x, y, z, 4, Level.ExplosionInteraction.NONE);
		XIndex = x - 30;
		for (int index0 = 0; index0 < 60; index0++) {
			// Y restarts from y - 30 on every X pass, and Z does the same inside it; this keeps
			// each axis at exactly 60 steps.
			YIndex = y - 30;
			for (int index1 = 0; index1 < 60; index1++) {
				ZIndex = z - 30;
				for (int index2 = 0; index2 < 60; index2++) {
					XDistance = Math.abs(XIndex - x);
					YDistance = Math.abs(YIndex - y);
					ZDistance = Math.abs(ZIndex - z);
					if (world.m_8055_(BlockPos.m_274561_(XIndex, YIndex, ZIndex)).m_60734_() != Blocks.f_50016_
							&& world.m_8055_(BlockPos.m_274561_(XIndex, YIndex, ZIndex)).m_60734_() != Blocks.f_50626_
							&& world.m_8055_(BlockPos.m_274561_(XIndex, YIndex, ZIndex)).m_60734_() != Blocks.f_50627_) {
						// Only positions within distance 30 pass, which trims the box to a sphere.
						if (Math.sqrt(XDistance * XDistance + YDistance * YDistance + ZDistance * ZDistance) <= 30) {
							// Offset (20, 20, 10) gives exactly 30, since 400 + 400 + 100 = 900,
							// and is still filled because the test is <=.
							world.m_7731_(BlockPos.m_274561_(XIndex, YIndex, ZIndex), Blocks.f_50090_.m_49966_(), 3);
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
