/*
 * Turns this block into a spawned PrimedSpongeTntEntity. explode places the entity and adds it to
 * the level first. It then either plays a sound or passes m_32085_ a random value derived from the
 * entity's m_32100_ result, and finally clears the cell if this block is still in it.
 */
package net.obmero.supertnt.block;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.obmero.supertnt.ExplosiveBlock;
import net.obmero.supertnt.init.CustomEntityRegistry;
import net.obmero.supertnt.primedtnt.PrimedSpongeTntEntity;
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

public class SpongeTNTBlock extends ExplosiveBlock {

    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
    	return 15;
    }
    
    public List<ItemStack> getDrops(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(this, 1));
    }
    
    public void explode(Level level, double x, double y, double z, boolean explode, @Nullable LivingEntity owner) {
		PrimedSpongeTntEntity tnt = CustomEntityRegistry.PRIMED_SPONGE_TNT.get().m_20615_(level);
		tnt.m_6034_(x + 0.5f, y, z + 0.5f);
		tnt.owner = owner;
		level.m_7967_(tnt);
		if (!explode) {
			level.m_5594_(null, new BlockPos((int) x, (int) y, (int) z), SoundEvents.f_12512_, SoundSource.MASTER, 1, 1);
		}
		if (explode) {
			int i = tnt.m_32100_();
			// Example: if m_32100_ gives 80, the random call gets bound 80 / 4 = 20 and 80 / 8 =
			// 10 is added; the sum is cast to short before m_32085_ receives it.
			tnt.m_32085_((short) (level.f_46441_.m_188503_(i / 4) + i / 8));
		}
		// Only replaces the cell while it still holds this block, so anything placed there
		// meanwhile is left alone.
		if (level.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60734_() == this) {
			level.m_7731_(new BlockPos((int) x, (int) y, (int) z), Blocks.f_50016_.m_49966_(), 3);
		}
	}
    
}
