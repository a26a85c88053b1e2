/*
 * Primed entity whose overridden m_32103_ makes no vanilla blast. Instead it places a standing
 * sign on its own block and picks one of five four-line message sets at random. Some picks also
 * play a sound; the others put a chest at x + 1 and a jukebox at x - 1, each holding a mod item.
 * The sign goes down before the switch, so its block entity is fetched once and written after a
 * set is chosen. Every sound is sent as a /playsound command through the server, so sounds only
 * play when the level is a ServerLevel, and the explode sound closes every path.
 */
package net.obmero.supertnt.primedtnt;

import java.util.Random;

import net.obmero.supertnt.init.SuperTntModItems;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class PrimedNostalgiaTntEntity extends PrimedTnt {
    public LivingEntity owner;

    public PrimedNostalgiaTntEntity(EntityType<PrimedNostalgiaTntEntity> type, Level world) {
        super(type, world);
        // These are the same start values used by every primed class in this package: 0, 0.2F, 0
        // go to m_20334_ and 80 goes to m_32085_.
        m_20334_(0, 0.2F, 0);
        m_32085_(80);
    }

    @Override
    protected void m_32103_() {
        var world = this.m_9236_();
        final double x = this.m_20185_();
        final double y = this.m_20186_();
        final double z = this.m_20189_();
        // BlockPos.m_274561_ takes the raw doubles, so pos is the block that holds the entity;
        // jukePos is the block at x - 1, where cases 3 and 4 put the jukebox.
        var pos = BlockPos.m_274561_(x, y, z);
        var jukePos = BlockPos.m_274561_(x - 1, y, z);

        // The standing sign state has its f_56987_ property set to 8 and is placed with flag 3;
        // the cast on the next line relies on this placement leaving a SignBlockEntity at pos.
        world.m_7731_(pos, Blocks.f_50095_.m_49966_().m_61124_(StandingSignBlock.f_56987_, 8), 3);
        var sign = (SignBlockEntity) (world.m_7702_(pos));

        // Each set holds exactly four components, one per sign row, and an empty string leaves
        // that row blank.
        var comp1 = new Component[]{Component.m_237113_("Remember"), Component.m_237113_("Windows 95?"), Component.m_237113_(""), Component.m_237113_("Start me up")};
        var comp2 = new Component[]{Component.m_237113_("Remember"), Component.m_237113_("Windows 98?"), Component.m_237113_(""), Component.m_237113_("I remember")};
        var comp3 = new Component[]{Component.m_237113_("Remember"), Component.m_237113_("Dial up?"), Component.m_237113_(""), Component.m_237113_("I remember")};
        var comp4 = new Component[]{Component.m_237113_("Never forget"), Component.m_237113_("Halo 3"), Component.m_237113_("A great game"), Component.m_237113_("I remember")};
        var comp5 = new Component[]{Component.m_237113_("Battlefront 2"), Component.m_237113_("was the greatest"), Component.m_237113_("game of all time"), Component.m_237113_("")};

        Component[] comp;
        var rng = new Random();
        // nextInt(5) yields 0 to 4. Values 1 to 4 have their own cases and 0 falls to default, so
        // each set has a one-in-five chance; for example, a roll of 0 shows the Windows 95 set and
        // plays win95.
        switch (rng.nextInt(5)) {
            case 1:
                comp = comp2;
                if (world instanceof ServerLevel level) {
                    // The command source sits at the entity's exact position with permission level
                    // 4, so ~ ~ ~ resolves to the TNT, and the sound reaches all players (@a) in
                    // the block category at volume 0.5.
                    level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, level, 4, "", Component.m_237113_(""), level.m_7654_(), null).m_81324_(), "/playsound super_tnt:win98 block @a ~ ~ ~ 0.5");
                }
                break;
            case 2:
                comp = comp3;
                if (world instanceof ServerLevel level) {
                    level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, level, 4, "", Component.m_237113_(""), level.m_7654_(), null).m_81324_(), "/playsound super_tnt:dialup block @a ~ ~ ~ 0.5");
                }
                break;
            case 3:
                comp = comp4;
                var tmpBlk = pos.m_122012_();
                world.m_7731_(BlockPos.m_274561_(x + 1, y, z), Blocks.f_50087_.m_49966_(), 3);
                // The chest block entity is read back from the same x + 1 position it was placed
                // at, and slot 0 is filled only when that lookup is non-null.
                ChestBlockEntity chest = (ChestBlockEntity) world.m_7702_(BlockPos.m_274561_(x + 1, y, z));
                if (chest != null) {
                    chest.m_6836_(0, new ItemStack(SuperTntModItems.ENERGY_SWORD.get()));
                }
                world.m_7731_(BlockPos.m_274561_(x - 1, y, z), Blocks.f_50131_.m_49966_(), 3);
                JukeboxBlockEntity jukebox = (JukeboxBlockEntity) world.m_7702_(jukePos);
                ItemStack disc = new ItemStack(SuperTntModItems.NEVER_FORGET.get());
                if (jukebox != null) {
                    jukebox.m_272139_(disc);
                    jukebox.m_271687_();
                }
                break;
            case 4:
                comp = comp5;
                // This is the same chest-at-x+1, jukebox-at-x-1 layout as case 3, with the
                // lightsaber and the other disc.
                world.m_7731_(BlockPos.m_274561_(x + 1, y, z), Blocks.f_50087_.m_49966_(), 3);
                ChestBlockEntity chest2 = (ChestBlockEntity) world.m_7702_(BlockPos.m_274561_(x + 1, y, z));
                if (chest2 != null) {
                    chest2.m_6836_(0, new ItemStack(SuperTntModItems.LIGHTSABER.get()));
                }
                world.m_7731_(BlockPos.m_274561_(x - 1, y, z), Blocks.f_50131_.m_49966_(), 3);
                JukeboxBlockEntity jukebox2 = (JukeboxBlockEntity) world.m_7702_(jukePos);
                ItemStack disc2 = new ItemStack(SuperTntModItems.ACROSS_THE_STARS.get());
                if (jukebox2 != null) {
                    jukebox2.m_272139_(disc2);
                    jukebox2.m_271687_();
                }
                break;
            default:
                comp = comp1;
                if (world instanceof ServerLevel level) {
                    level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, level, 4, "", Component.m_237113_(""), level.m_7654_(), null).m_81324_(), "/playsound super_tnt:win95 block @a ~ ~ ~ 0.5");
                }
        }
        // The chosen array is passed as both message arguments of SignText, with black dye and
        // false as the last flag.
        var text = new SignText(comp, comp, DyeColor.BLACK, false);
        assert sign != null;
        // This is written after the switch so whichever set was picked ends up on the sign; true
        // is passed as the second argument.
        sign.m_276956_(text, true);
        if (world instanceof ServerLevel level) {
            // This runs on every path after the sign text is set and, like the earlier sounds,
            // only when the level is a ServerLevel.
            level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, level, 4, "", Component.m_237113_(""), level.m_7654_(), null).m_81324_(), "/playsound minecraft:entity.generic.explode block @a ~ ~ ~ 0.5");
        }

    }
}
