/*
 * Runs a batch of /summon commands around (x, y, z) after writing the Blocks.f_50016_ state at the
 * centre and making an explosion call of strength 0. Each of 70 passes issues ten commands, one
 * per animal name. Each command gets its own command source at a freshly drawn position, so mobs
 * are scattered rather than stacked. A chat message announcing the count goes out before any
 * command runs.
 */
package net.obmero.supertnt.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class MobSwarmExplosionProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The centre block is written first, before the explosion call and before any command.
		world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
		if (world instanceof Level _level && !_level.m_5776_())
			_level.m_254849_(null, x, y, z, 0, Level.ExplosionInteraction.NONE);
		// The message is sent only when m_5776_() is false and m_7654_() is non-null. Its figure
		// of 700 is 70 passes times the ten commands below, but it is fixed text sent before any
		// command runs.
		if (!world.m_5776_() && world.m_7654_() != null)
			world.m_7654_().m_6846_().m_240416_(Component.m_237113_("700 mobs were spawned"), false);
		// Every pass runs the same ten commands in the same order. The 700 in the message only
		// matches while the bound stays 70 and the list stays at ten.
		for (int index0 = 0; index0 < 70; index0++) {
			// /summon with no coordinates uses the source position, so the Vec3 built here decides
			// where the mob appears. Its x and z are drawn between the centre minus 20 and plus
			// 20, and y stays at the centre height. The source has permission level 4, empty name
			// and display text, and no entity. m_81324_() is applied to it before dispatch through
			// m_230957_.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(Mth.m_216263_(RandomSource.m_216327_(), x - 20, x + 20), y, Mth.m_216263_(RandomSource.m_216327_(), z - 20, z + 20)), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("/summon cow"));
			// Each command draws new x and z values, so the ten mobs of one pass are not placed
			// together.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(Mth.m_216263_(RandomSource.m_216327_(), x - 20, x + 20), y, Mth.m_216263_(RandomSource.m_216327_(), z - 20, z + 20)), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("/summon sheep"));
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(Mth.m_216263_(RandomSource.m_216327_(), x - 20, x + 20), y, Mth.m_216263_(RandomSource.m_216327_(), z - 20, z + 20)), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("/summon pig"));
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(Mth.m_216263_(RandomSource.m_216327_(), x - 20, x + 20), y, Mth.m_216263_(RandomSource.m_216327_(), z - 20, z + 20)), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("/summon mooshroom"));
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(Mth.m_216263_(RandomSource.m_216327_(), x - 20, x + 20), y, Mth.m_216263_(RandomSource.m_216327_(), z - 20, z + 20)), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("/summon chicken"));
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(Mth.m_216263_(RandomSource.m_216327_(), x - 20, x + 20), y, Mth.m_216263_(RandomSource.m_216327_(), z - 20, z + 20)), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("/summon cat"));
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(Mth.m_216263_(RandomSource.m_216327_(), x - 20, x + 20), y, Mth.m_216263_(RandomSource.m_216327_(), z - 20, z + 20)), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("/summon ocelot"));
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(Mth.m_216263_(RandomSource.m_216327_(), x - 20, x + 20), y, Mth.m_216263_(RandomSource.m_216327_(), z - 20, z + 20)), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("/summon wolf"));
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(Mth.m_216263_(RandomSource.m_216327_(), x - 20, x + 20), y, Mth.m_216263_(RandomSource.m_216327_(), z - 20, z + 20)), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("/summon rabbit"));
			// This is the last of the ten commands in each pass.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(Mth.m_216263_(RandomSource.m_216327_(), x - 20, x + 20), y, Mth.m_216263_(RandomSource.m_216327_(), z - 20, z + 20)), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("/summon polar_bear"));
		}
	}
}
