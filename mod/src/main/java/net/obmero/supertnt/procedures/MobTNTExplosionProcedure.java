/*
 * Writes the Blocks.f_50016_ state at (x, y, z) and makes an explosion call of strength 0. It then
 * summons one mob at that point, choosing the name with a random integer drawn from 1 to 19 and
 * appending it to the /summon command.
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

public class MobTNTExplosionProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
		if (world instanceof Level _level && !_level.m_5776_())
			_level.m_254849_(null, x, y, z, 0, Level.ExplosionInteraction.NONE);
		String mob;
		// Cases 1 to 18 each map to one name. Any other value falls to the default and yields pig.
		switch (Mth.m_216271_(RandomSource.m_216327_(), 1, 19)) {
			case 1 -> {
				mob = "cow";
			}
			case 2 -> {
				mob = "sheep";
			}
			case 3 -> {
				mob = "chicken";
			}
			case 4 -> {
				mob = "cat";
			}
			case 5 -> {
				mob = "wolf";
			}
			case 6 -> {
				mob = "fox";
			}
			case 7 -> {
				mob = "zombie";
			}
			case 8 -> {
				mob = "ocelot";
			}
			case 9 -> {
				mob = "rabbit";
			}
			case 10 -> {
				mob = "polar_bear";
			}
			case 11 -> {
				mob = "skeleton";
			}
			case 12 -> {
				mob = "creeper";
			}
			case 13 -> {
				mob = "enderman";
			}
			case 14 -> {
				mob = "ghast";
			}
			case 15 -> {
				mob = "slime";
			}
			case 16 -> {
				mob = "zombified_piglin";
			}
			case 17 -> {
				mob = "magma_cube";
			}
			case 18 -> {
				mob = "piglin";
			}
			default -> {
				mob = "pig";
			}
		}
		// The command source sits at (x, y, z) itself, so the mob appears at the centre. On a
		// non-server LevelAccessor nothing is summoned, although the block write and explosion
		// call above have already run.
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), ("/summon " + mob));
	}
}
