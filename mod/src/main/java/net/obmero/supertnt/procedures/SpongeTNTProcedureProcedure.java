/*
 * After an explosion call of strength 4, writes the Blocks.f_50016_ state over matching blocks
 * around (x, y, z). The box is 40 positions on x and z and 16 on y, trimmed to distance 20. Only
 * blocks equal to Blocks.f_49990_, Blocks.f_50628_ or Blocks.f_49991_ change, and all others are
 * left as they are.
 */
package net.obmero.supertnt.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class SpongeTNTProcedureProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double distX = 0;
		double distY = 0;
		double distZ = 0;
		double xPos = 0;
		double yPos = 0;
		double zPos = 0;
		// bs holds the state read for the current position, and its starting value is overwritten
		// before any use.
		BlockState bs = Blocks.f_50016_.m_49966_();
		if (world instanceof Level _level && !_level.m_5776_())
			_level.m_254849_(null, x, y, z, 4, Level.ExplosionInteraction.NONE);
		xPos = x - 20;
		for (int index0 = 0; index0 < 40; index0++) {
			// y runs from the centre minus 8 to plus 7, so distY never exceeds 8 and the distance
			// test mostly trims x and z. For example, distX 15, distY 8 and distZ 10 give
			// sqrt(389), about 19.7, which passes.
			yPos = y - 8;
			for (int index1 = 0; index1 < 16; index1++) {
				zPos = z - 20;
				for (int index2 = 0; index2 < 40; index2++) {
					distX = Math.abs(xPos - x);
					distY = Math.abs(yPos - y);
					distZ = Math.abs(zPos - z);
					// Only positions within distance 20 pass, which rounds off the box's corners.
					if ((Math.sqrt(distX * distX + distY * distY + distZ * distZ)) <= 20) {
						// The state is read once per position and only inside the distance test,
						// so positions beyond distance 20 cost no lookup.
						bs = world.m_8055_(BlockPos.m_274561_(xPos, yPos, zPos));
						if (bs.m_60734_() == Blocks.f_49990_ || bs.m_60734_() == Blocks.f_50628_ || bs.m_60734_() == Blocks.f_49991_ || bs.m_60734_() == Blocks.f_49991_ || bs.m_60734_() == Blocks.f_49990_) {
							world.m_7731_(BlockPos.m_274561_(xPos, yPos, zPos), Blocks.f_50016_.m_49966_(), 3);
						}
					}
					zPos = zPos + 1;
				}
				yPos = yPos + 1;
			}
			xPos = xPos + 1;
		}
	}
}
