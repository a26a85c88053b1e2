/*
 * Primed entity whose overridden m_32103_ plays an explode sound and then converts every
 * non-skipped block in a box around its floored position. Leaves, bushes and liquids each become a
 * matching poop block through m_7731_. Any other block becomes CACA through replaceBlockFast,
 * unless it is already in leave. A final pass of 1200 random tries places POOP_PLANT on f_50016_
 * spots that sit on CACA, so it depends on the first pass having laid that CACA.
 */
package net.obmero.supertnt.primedtnt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.obmero.supertnt.explosion.Explosion;
import net.obmero.supertnt.init.SuperTntModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunkSection;

/**
 * Primed block that fills a 180 x 60 x 180 box of non-air blocks with CACA and poop
 * variants.
 */
public class PrimedReallyCacaTntEntity extends PrimedTnt {
    public LivingEntity owner;

    public PrimedReallyCacaTntEntity(EntityType<PrimedReallyCacaTntEntity> type, Level world) {
        super(type, world);
        m_20334_(0, 0.2F, 0);
        m_32085_(80);
    }

    @Override
    protected void m_32103_() {
        final int x = (int) Math.floor(this.m_20185_()), y = (int) Math.floor(this.m_20186_()), z = (int) Math.floor(this.m_20189_());
        var world = this.m_9236_();
        if (!world.m_5776_()) {
            world.m_5594_(null, BlockPos.m_274561_(x, y, z), BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1);
        } else {
            world.m_7785_(x, y, z, BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1, false);
        }

        // POOP_PLANT and POOP_GRASS that reach the last branch are kept, so a repeat blast does
        // not bury them as CACA.
        List<Block> leave = new ArrayList<>(Arrays.asList(
                SuperTntModBlocks.POOP_PLANT.get(), SuperTntModBlocks.POOP_GRASS.get()
        ));

        // This cast requires a ServerLevel, because replaceBlockFast works through server chunk,
        // light and client-update calls.
        ServerLevel slevel = (ServerLevel) world;
        // i runs x-90 to x+89, j runs y+30 down to y-29 and k runs z-90 to z+89, which makes 180
        // by 60 by 180 = 1,944,000 positions.
        for (int i = x-90; i < x + 90; i++) {
            for (int j = y+30; j > y-30; j--) {
                for (int k = z-90; k < z + 90; k++) {
                    BlockPos pos = BlockPos.m_274561_(i, j, k);
                    Block block = world.m_8055_(pos).m_60734_();
                    // The same four blocks are skipped as in the rainbow entity, but here liquids
                    // are replaced rather than kept.
                    if (!(block == Blocks.f_50016_ || block == Blocks.f_50626_ || block == Blocks.f_50627_ || block == Blocks.f_50752_)) {
                        if (block instanceof LeavesBlock) {
                            world.m_7731_(pos, SuperTntModBlocks.POOP_LEAVES.get().m_49966_(), 3);
                        } else if (block instanceof BushBlock) {
                            world.m_7731_(pos, SuperTntModBlocks.POOP_GRASS.get().m_49966_(), 3);
                        } else if (block instanceof LiquidBlock) {
                            world.m_7731_(pos, SuperTntModBlocks.POOP_WATER_FLUID.get().m_49966_(), 3);
                        } else if (!leave.contains(block)) {
                            replaceBlockFast(slevel, pos, SuperTntModBlocks.CACA.get().m_49966_());
                        }
                    }
                }
            }
        }

        for (int i = 0; i < 1200; i++) {
            // nextInt(-90, 90) excludes 90, so x and z cover x-90 to x+89 like the loop. On y the
            // tries cover y-30 to y+29, one block lower than the loop's y-29 to y+30, and
            // positions may repeat.
            BlockPos pos = BlockPos.m_274561_(x + Explosion.rng.nextInt(-90, 90), y + Explosion.rng.nextInt(-30, 30), z + Explosion.rng.nextInt(-90, 90));
            // Only f_50016_ spots directly above a CACA block qualify, so plants land on top of
            // the converted surface.
            if (world.m_8055_(pos.m_7495_()).m_60734_() == SuperTntModBlocks.CACA.get() && world.m_8055_(pos).m_60734_() == Blocks.f_50016_) {
                world.m_7731_(pos, SuperTntModBlocks.POOP_PLANT.get().m_49966_(), 3);
            }
        }
    }

    // Writes the state straight into the chunk section, skipping block updates, then marks the chunk unsaved, drops any
    // block entity left there, rechecks the light and tells clients about the change
    private void replaceBlockFast(ServerLevel level, BlockPos pos, BlockState state) {
        SectionPos sectionPos = SectionPos.m_123199_(pos);
        LevelChunkSection section = level.m_6325_(sectionPos.m_123170_(), sectionPos.m_123222_())
                .m_183278_(level.m_151566_(sectionPos.m_123206_()));

        // This is the same local offset as in the rainbow entity, coordinate & 15; for example, z
        // = 33 gives 1.
        byte x = (byte) (pos.m_123341_() & 15);
        byte y = (byte) (pos.m_123342_() & 15);
        byte z = (byte) (pos.m_123343_() & 15);

        section.m_63019_().m_156470_(x, y, z, state);
        level.m_6325_(sectionPos.m_123170_(), sectionPos.m_123222_()).m_8092_(true);
        level.m_46747_(pos);
        level.m_7726_().m_7827_().m_7174_(pos);
        level.m_7726_().m_8450_(pos);
    }
}
