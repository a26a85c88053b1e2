/*
 * Overrides explode to launch twenty primed airborne TNT entities from the block's center, each
 * owned by the igniter, then plays the fuse sound on a fresh ignition and clears the block. Unlike
 * the single-entity blocks, it never shortens fuses on the chain path.
 */
package net.obmero.supertnt.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.obmero.supertnt.ExplosiveBlock;
import net.obmero.supertnt.init.CustomEntityRegistry;
import net.obmero.supertnt.primedtnt.PrimedAirborneTntEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class AirborneTNTBlock extends ExplosiveBlock {
    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    @Override
    public void explode(Level level, double x, double y, double z, boolean explode, @Nullable LivingEntity owner) {
        // A new Random is made on each call rather than using the level's f_46441_.
        Random rng = new Random();

        for(int i = 0; i < 20; ++i) {
            PrimedAirborneTntEntity tnt = CustomEntityRegistry.PRIMED_AIRBORNE_TNT.get().m_20615_(level);
            tnt.m_6034_(x + 0.5D, y, z + 0.5D);
            tnt.owner = owner;
            // Each entity gets a fixed upward speed of 1.5 and separate x and z speeds drawn from
            // [-1.5, 1.5), so the burst scatters horizontally.
            tnt.m_20334_(rng.nextFloat(-1.5f,1.5f), 1.5f, rng.nextFloat(-1.5f,1.5f));
            level.m_7967_(tnt);
        }

        if (!explode)
            level.m_5594_(null,  new BlockPos((int)x,(int)y,(int)z), SoundEvents.f_12512_, SoundSource.MASTER, 1, 1);
        // Set to air only while the position still holds this block; the int casts recover the
        // original whole-number coordinates.
        if (level.m_8055_(new BlockPos((int)x,(int)y,(int)z)).m_60734_() == this)
            level.m_7731_(new BlockPos((int)x,(int)y,(int)z), Blocks.f_50016_.m_49966_(), 3);
    }

}
