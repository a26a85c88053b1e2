/*
 * Primed entity whose overridden m_32103_ plays an explode sound and then turns every
 * Blocks.f_50440_ in a 60 by 30 by 60 box around its floored position into the default state of
 * Blocks.f_50093_, placed with flag 3. No other block changes and no vanilla blast is made.
 */
package net.obmero.supertnt.primedtnt;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class PrimedRakeTntEntity extends PrimedTnt {
    public LivingEntity owner;

    public PrimedRakeTntEntity(EntityType<PrimedRakeTntEntity> type, Level world) {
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

        // i runs x-30 to x+29, j runs y+15 down to y-14 and k runs z-30 to z+29, which makes
        // 108,000 reads, with a write only where the block matches.
        for (int i = x-30; i < x + 30; i++) {
            for (int j = y+15; j > y-15; j--) {
                for (int k = z-30; k < z + 30; k++) {
                    BlockPos pos = BlockPos.m_274561_(i, j, k);
                    Block block = world.m_8055_(pos).m_60734_();

                    if (block == Blocks.f_50440_) {
                        world.m_7731_(pos, Blocks.f_50093_.m_49966_(), 3);
                    }
                }
            }
        }
    }
}
