/*
 * explode spawns a PrimedBiomeBusterEntity from CustomEntityRegistry at this block with the given
 * owner, then clears the block if it is still there. The explode flag chooses between playing a
 * sound and setting a randomised value on the entity.
 */
package net.obmero.supertnt.block;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.obmero.supertnt.ExplosiveBlock;
import net.obmero.supertnt.init.CustomEntityRegistry;
import net.obmero.supertnt.primedtnt.PrimedBiomeBusterEntity;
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

public class BiomeBusterBlock extends ExplosiveBlock {
    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    /**
     * One item of this block regardless of state or loot context; singletonList gives an immutable
     * list.
     */
    @Override
    public List<ItemStack> getDrops(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(this, 1));
    }

    @Override
    public void explode(Level level, double x, double y, double z, boolean explode, @Nullable LivingEntity owner) {
        PrimedBiomeBusterEntity tnt = CustomEntityRegistry.PRIMED_BIOME_BUSTER.get().m_20615_(level);
        // Only x and z get the half-block offset: x = 3 becomes 3.5, while y is passed unchanged.
        tnt.m_6034_(x + 0.5, y, z + 0.5);
        tnt.owner = owner;
        level.m_7967_(tnt);

        // The (int) cast truncates toward zero, so x = -2.5 maps to block -2 here and in the check
        // below.
        if (!explode) level.m_5594_(null, new BlockPos((int) x, (int) y, (int) z), SoundEvents.f_12512_, SoundSource.MASTER, 1.0f, 1.0f);

        if (explode) {
            // i / 4 and i / 8 are integer divisions: i = 80 gives m_188503_(20) + 10, cast to
            // short.
            int i = tnt.m_32100_();
            tnt.m_32085_((short)(level.f_46441_.m_188503_(i / 4) + i / 8));
        }

        // The block is cleared with flag 3 only if this block still occupies the spot.
        if (level.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60734_() == this) {
            level.m_7731_(new BlockPos((int) x, (int) y, (int) z), Blocks.f_50016_.m_49966_(), 3);
        }
    }
}
