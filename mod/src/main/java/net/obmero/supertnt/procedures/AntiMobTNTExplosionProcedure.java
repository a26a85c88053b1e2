package net.obmero.supertnt.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

public class AntiMobTNTExplosionProcedure {
	/**
	 * Clears the centre block and plays a power-0 explosion. It then removes every mob within 20
	 * blocks on each axis; players are not mobs and stay.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The centre block is set before the side check, so this runs even on a client accessor.
		world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
		if (world instanceof Level _level && !_level.m_5776_()) {
			_level.m_254849_(null, x, y, z, 0, Level.ExplosionInteraction.NONE);
			// Every Mob in the box is removed, because the filter accepts all.
			for (Mob mob : _level.m_6443_(Mob.class, new AABB(x - 20, y - 20, z - 20, x + 20, y + 20, z + 20), e -> true))
				mob.m_146870_();
		}
	}
}
