package net.obmero.supertnt.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class ArrowTNTExplosionProcedure {
	/**
	 * Shoots 100 arrows out of the TNT just before it blows, each one block above the centre with
	 * a random sideways motion in ±2 and an upward one in 0..1. Only a server level summons.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Each pass builds its own command with three separate random draws, so each arrow gets
		// its own motion.
		for (int index0 = 0; index0 < 100; index0++) {
			// The level check sits inside the loop, so on a level that is not a ServerLevel all
			// 100 passes do nothing.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y + 1, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("/summon arrow ~ ~ ~ {Motion:[" + Mth.m_216263_(RandomSource.m_216327_(), -2, 2) + "d," + Mth.m_216263_(RandomSource.m_216327_(), 0, 1) + "d,"
								+ Mth.m_216263_(RandomSource.m_216327_(), -2, 2) + "d]}"));
		}
	}
}
