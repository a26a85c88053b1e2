package net.obmero.supertnt.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class SmallIslandExplosionProcedure {
	/**
	 * Plays a power-0 explosion, then builds a small island: the lower half of a ball of radius 6
	 * under the centre, dirt with a grass block top on the centre's layer.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof Level _level && !_level.m_5776_())
			_level.m_254849_(null, x, y, z, 0, Level.ExplosionInteraction.NONE);
		// Integer offsets run -6 to 6 inclusive, 13 wide on x and z.
		for (int dx = -6; dx <= 6; dx++) {
			for (int dy = -6; dy <= 0; dy++) {
				for (int dz = -6; dz <= 6; dz++) {
					// At dy = -6 only the single block below the centre passes. At dy = 0 a full
					// radius-6 disk does.
					if (Math.sqrt(dx * dx + dy * dy + dz * dz) <= 6) {
						world.m_7731_(BlockPos.m_274561_(x + dx, y + dy, z + dz), (dy == 0 ? Blocks.f_50440_ : Blocks.f_50493_).m_49966_(), 3);
					}
				}
			}
		}
	}
}
