/*
 * Spawns a single primed atomic lava TNT entity, registered as PRIMED_ATOMIC_LAVA_NUKE_TNT, at the
 * block's center, owned by the igniter. A fresh ignition plays the fuse sound. A chain trigger
 * instead shortens the fuse at random. The block is then cleared if still present.
 */
package net.obmero.supertnt.block;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.obmero.supertnt.ExplosiveBlock;
import net.obmero.supertnt.init.CustomEntityRegistry;
import net.obmero.supertnt.primedtnt.PrimedAtomicLavaTntEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;

public class AtomicLavaNukeTNTBlock extends ExplosiveBlock {

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(this, 1));
    }

    @Override
    public void explode(Level level, double x, double y, double z, boolean explode, @Nullable LivingEntity owner) {
        PrimedAtomicLavaTntEntity tnt = CustomEntityRegistry.PRIMED_ATOMIC_LAVA_NUKE_TNT.get().m_20615_(level);
        tnt.m_6034_(x + 0.5D, y, z + 0.5D);
        tnt.owner = owner;
        level.m_7967_(tnt);
        if (!explode)
            level.m_5594_(null,  new BlockPos((int)x,(int)y,(int)z), SoundEvents.f_12512_, SoundSource.MASTER, 1, 1);

        if(explode) {
            // With current fuse i, the new fuse is m_188503_(i / 4) + i / 8 as a short; i = 80
            // yields bound 20 and offset 10.
            int i = tnt.m_32100_();
            tnt.m_32085_((short)(level.f_46441_.m_188503_(i / 4) + i / 8));
        }
        // The position becomes air only while it still holds this block.
        if (level.m_8055_(new BlockPos((int)x,(int)y,(int)z)).m_60734_() == this)
            level.m_7731_(new BlockPos((int)x,(int)y,(int)z), Blocks.f_50016_.m_49966_(), 3);
    }
}
