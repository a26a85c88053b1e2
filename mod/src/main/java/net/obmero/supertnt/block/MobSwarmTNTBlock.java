/*
 * Block whose explode spawns a PrimedMobSwarmTntEntity centred on its position with the owner
 * attached, then clears the block itself. The explode flag determines the single side effect. A
 * false flag plays a sound at the block. A true flag resets the entity's m_32100_ value to a
 * random amount computed from its current one. Drops skip the loot context and always consist of
 * one copy of the block.
 */
package net.obmero.supertnt.block;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.obmero.supertnt.ExplosiveBlock;
import net.obmero.supertnt.init.CustomEntityRegistry;
import net.obmero.supertnt.primedtnt.PrimedMobSwarmTntEntity;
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

public class MobSwarmTNTBlock extends ExplosiveBlock {

	/**
	 * Always returns 15, whatever the state, world or position.
	 */
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}

	@Override
	public List<ItemStack> getDrops(BlockState state, LootContext.Builder builder) {
		// The result is always a single item of this block, whatever the loot context holds.
		return Collections.singletonList(new ItemStack(this, 1));
	}

	@Override
	public void explode(Level level, double x, double y, double z, boolean explode, @Nullable LivingEntity owner) {
		PrimedMobSwarmTntEntity tnt = CustomEntityRegistry.PRIMED_MOB_SWARM_TNT.get().m_20615_(level);
		// Adding 0.5 to x and z centres the entity in the column; for example x = 12 becomes 12.5,
		// and y is left as given.
		tnt.m_6034_(x + 0.5, y, z + 0.5);
		tnt.owner = owner;
		level.m_7967_(tnt);
		if (!explode)
			level.m_5594_(null, new BlockPos((int) x, (int) y, (int) z), SoundEvents.f_12512_, SoundSource.MASTER, 1, 1);
		if (explode) {
			// With i = 80, the value becomes the draw from bound 20 plus 10, computed by integer
			// division and then cast to short.
			int i = tnt.m_32100_();
			tnt.m_32085_((short) (level.f_46441_.m_188503_(i / 4) + i / 8));
		}
		BlockState state = level.m_8055_(new BlockPos((int) x, (int) y, (int) z));
		// Clears the position only while it still holds this block, so a block placed there since
		// is not replaced.
		if (state.m_60734_() == this) {
			level.m_7731_(new BlockPos((int) x, (int) y, (int) z), Blocks.f_50016_.m_49966_(), 3);
		}
	}

}
