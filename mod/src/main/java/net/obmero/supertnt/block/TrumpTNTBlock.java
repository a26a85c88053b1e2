/*
 * Turns this block into a primed entity when explode runs: it creates a PrimedTrumpTntEntity,
 * centres it on the block, records the owner and adds it to the level. It then plays a sound or
 * shortens the entity's m_32100_ value, and clears the block last. Breaking the block drops the
 * block itself.
 */
package net.obmero.supertnt.block;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.obmero.supertnt.ExplosiveBlock;
import net.obmero.supertnt.init.CustomEntityRegistry;
import net.obmero.supertnt.primedtnt.PrimedTrumpTntEntity;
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

public class TrumpTNTBlock extends ExplosiveBlock {

    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, LootContext.Builder builder) {
        // The loot context is never read, so the drop is always exactly one of this block.
        return Collections.singletonList(new ItemStack(this, 1));
    }

    @Override
    public void explode(Level level, double x, double y, double z, boolean explode, @Nullable LivingEntity owner) {
        PrimedTrumpTntEntity tnt = CustomEntityRegistry.PRIMED_TRUMP_TNT.get()
                .m_20615_(level);
        tnt.m_6034_(x + 0.5D, y, z + 0.5D);
        tnt.owner = owner;
        level.m_7967_(tnt);

        if (!explode) {
            level.m_5594_(null, new BlockPos((int) x, (int) y, (int) z), SoundEvents.f_12512_, SoundSource.MASTER, 1.0f, 1f);
        }
        if (explode) {
            int i = tnt.m_32100_();
            // The new value is a random int below i / 4 plus i / 8: with i = 80 that is 0..19 plus
            // 10, so 10 to 29, cast to short.
            tnt.m_32085_((short) (level.f_46441_.m_188503_(i / 4) + i / 8));
        }

        // Remove the block if it is still in place
        if (level.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60734_() == this) {
            // Comparing against this leaves alone any other block placed here since; (int)
            // truncates toward zero, so whole coordinates map exactly.
            level.m_7731_(new BlockPos((int) x, (int) y, (int) z), Blocks.f_50016_.m_49966_(), 3);
        }
    }
}
