/*
 * Turns one point into a mass spawn. The block at the point is replaced with the default state of
 * Blocks.f_50016_, a strength-0 explosion call is made there, and a fixed message is sent through
 * the server. Then a run of loops issues one "/summon <entity>" command per mob. Each command gets
 * a fresh CommandSourceStack whose position is the point moved by its own X and Z offsets, so the
 * mob appears there. Between loops only the count, the entity id and, for three of them, a raised
 * Y differ; nothing is returned and no state is kept between calls.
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

public class AtomicMobSwarmExplosionProcedure {
	/**
	 * Takes the world as a LevelAccessor and the point as doubles, and every effect below is keyed
	 * to that point. Nothing here reads block or entity state back from the world, so repeated
	 * calls at the same point add another full set of mobs.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// This write has no m_5776_ guard, unlike the explosion and the message below, so it runs
		// on both sides. The position comes from BlockPos.m_274561_ applied to the raw double
		// coordinates, and the flag is 3.
		world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
		// The call uses strength 0 and ExplosionInteraction.NONE. The pattern match binds _level
		// only when world is a Level, and the call is skipped when m_5776_() is true.
		if (world instanceof Level _level && !_level.m_5776_())
			_level.m_254849_(null, x, y, z, 0, Level.ExplosionInteraction.NONE);
		// Sent only when m_5776_() is false and m_7654_() is non-null. The text is fixed rather
		// than counted: 24 wardens, 19 loops of 50, 25 withers and 25 ender dragons give 24 + 950
		// + 25 + 25 = 1024, so changing any loop bound below puts the message out of step. It is
		// sent before any summon and does not depend on the ServerLevel checks below.
		if (!world.m_5776_() && world.m_7654_() != null)
			world.m_7654_().m_6846_().m_240416_(Component.m_237113_("1024 mobs were spawned"), false);
		// Each iteration builds its own CommandSourceStack from source CommandSource.f_80164_, a
		// position, rotation Vec2.f_82462_, permission level 4, an empty name and the server. The
		// position offsets X and Z each by a separate Mth.m_216263_ call with bounds -30 and 30,
		// and leaves Y alone. "/summon warden" gives no coordinates, so the summon command places
		// the entity at that source position. For example, offsets of 12 and -7 from a point at
		// (100, 64, 200) summon the warden at (112, 64, 193).
		for (int index0 = 0; index0 < 24; index0++) {
			// The ServerLevel test sits inside the loop, so for any other LevelAccessor all 24
			// passes still run but issue nothing.
			if (world instanceof ServerLevel _level1)
				_level1.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level1, 4, "", Component.m_237113_(""), _level1.m_7654_(), null).m_81324_(),
						"/summon warden");
		}
		// From here on each loop repeats the warden pattern with its own entity id. This loop and
		// most of the others run 50 passes at the unchanged Y, and each adds its commands in the
		// order the loops appear.
		for (int index1 = 0; index1 < 50; index1++) {
			if (world instanceof ServerLevel _level2)
				_level2.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level2, 4, "", Component.m_237113_(""), _level2.m_7654_(), null).m_81324_(),
						"/summon cow");
		}
		for (int index2 = 0; index2 < 50; index2++) {
			if (world instanceof ServerLevel _level3)
				_level3.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level3, 4, "", Component.m_237113_(""), _level3.m_7654_(), null).m_81324_(),
						"/summon sheep");
		}
		for (int index3 = 0; index3 < 50; index3++) {
			if (world instanceof ServerLevel _level4)
				_level4.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
								Vec2.f_82462_, _level4, 4, "", Component.m_237113_(""), _level4.m_7654_(), null)
								.m_81324_(),
						"/summon pig");
		}
		// This loop runs 25 passes, not 50. Its source Y is y + 10, so the withers are summoned
		// ten blocks above the point rather than level with it.
		for (int index4 = 0; index4 < 25; index4++) {
			if (world instanceof ServerLevel _level5) {
				_level5.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y + 10,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level5, 4, "", Component.m_237113_(""), _level5.m_7654_(), null).m_81324_(),
						"/summon wither");
			}
		}
		for (int index5 = 0; index5 < 50; index5++) {
			if (world instanceof ServerLevel _level6)
				_level6.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level6, 4, "", Component.m_237113_(""), _level6.m_7654_(), null).m_81324_(),
						"/summon chicken");
		}
		for (int index6 = 0; index6 < 50; index6++) {
			if (world instanceof ServerLevel _level7)
				_level7.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level7, 4, "", Component.m_237113_(""), _level7.m_7654_(), null).m_81324_(),
						"/summon cat");
		}
		for (int index7 = 0; index7 < 50; index7++) {
			if (world instanceof ServerLevel _level8)
				_level8.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level8, 4, "", Component.m_237113_(""), _level8.m_7654_(), null).m_81324_(),
						"/summon ocelot");
		}
		for (int index8 = 0; index8 < 50; index8++) {
			if (world instanceof ServerLevel _level9)
				_level9.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level9, 4, "", Component.m_237113_(""), _level9.m_7654_(), null).m_81324_(),
						"/summon wolf");
		}
		for (int index9 = 0; index9 < 50; index9++) {
			if (world instanceof ServerLevel _level10)
				_level10.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level10, 4, "", Component.m_237113_(""), _level10.m_7654_(), null).m_81324_(),
						"/summon rabbit");
		}
		for (int index10 = 0; index10 < 50; index10++) {
			if (world instanceof ServerLevel _level11)
				_level11.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level11, 4, "", Component.m_237113_(""), _level11.m_7654_(), null).m_81324_(),
						"/summon polar_bear");
		}
		for (int index11 = 0; index11 < 50; index11++) {
			if (world instanceof ServerLevel _level12)
				_level12.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level12, 4, "", Component.m_237113_(""), _level12.m_7654_(), null).m_81324_(),
						"/summon fox");
		}
		for (int index12 = 0; index12 < 50; index12++) {
			if (world instanceof ServerLevel _level13)
				_level13.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level13, 4, "", Component.m_237113_(""), _level13.m_7654_(), null).m_81324_(),
						"/summon zombie");
		}
		for (int index13 = 0; index13 < 50; index13++) {
			if (world instanceof ServerLevel _level14)
				_level14.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level14, 4, "", Component.m_237113_(""), _level14.m_7654_(), null).m_81324_(),
						"/summon skeleton");
		}
		for (int index14 = 0; index14 < 50; index14++) {
			if (world instanceof ServerLevel _level15)
				_level15.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level15, 4, "", Component.m_237113_(""), _level15.m_7654_(), null).m_81324_(),
						"/summon creeper");
		}
		for (int index15 = 0; index15 < 50; index15++) {
			if (world instanceof ServerLevel _level16)
				_level16.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level16, 4, "", Component.m_237113_(""), _level16.m_7654_(), null).m_81324_(),
						"/summon enderman");
		}
		// Ghasts use y + 25, the second of the three raised spawns. The X and Z spread keeps the
		// same -30 and 30 bounds used by every loop in this method.
		for (int index16 = 0; index16 < 50; index16++) {
			if (world instanceof ServerLevel _level17)
				_level17.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y + 25,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level17, 4, "", Component.m_237113_(""), _level17.m_7654_(), null).m_81324_(),
						"/summon ghast");
		}
		for (int index17 = 0; index17 < 50; index17++) {
			if (world instanceof ServerLevel _level18)
				_level18.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level18, 4, "", Component.m_237113_(""), _level18.m_7654_(), null).m_81324_(),
						"/summon zombified_piglin");
		}
		for (int index18 = 0; index18 < 50; index18++) {
			if (world instanceof ServerLevel _level19)
				_level19.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level19, 4, "", Component.m_237113_(""), _level19.m_7654_(), null).m_81324_(),
						"/summon slime");
		}
		for (int index19 = 0; index19 < 50; index19++) {
			if (world instanceof ServerLevel _level20)
				_level20.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level20, 4, "", Component.m_237113_(""), _level20.m_7654_(), null).m_81324_(),
						"/summon magma_cube");
		}
		for (int index20 = 0; index20 < 50; index20++) {
			if (world instanceof ServerLevel _level21)
				_level21.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level21, 4, "", Component.m_237113_(""), _level21.m_7654_(), null).m_81324_(),
						"/summon piglin");
		}
		// The last loop summons 25 ender dragons at y + 40, the highest lift used here. Because it
		// runs after all the others, these are the final commands of the call.
		for (int index21 = 0; index21 < 25; index21++) {
			if (world instanceof ServerLevel _level22) {
				_level22.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x + Mth.m_216263_(RandomSource.m_216327_(), -30, 30), y + 40,
								z + Mth.m_216263_(RandomSource.m_216327_(), -30, 30)),
						Vec2.f_82462_, _level22, 4, "", Component.m_237113_(""), _level22.m_7654_(), null).m_81324_(),
						"/summon ender_dragon");
			}
		}
	}
}
