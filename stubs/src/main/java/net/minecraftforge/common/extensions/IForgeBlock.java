// Stands in for Forge (its hooks on Block).
package net.minecraftforge.common.extensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public interface IForgeBlock {
    default void onCaughtFire(BlockState state, Level level, BlockPos pos, Direction direction, LivingEntity igniter) {
    }

    default float getExplosionResistance(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        return state.m_60734_().m_7325_();
    }

    default boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return getFlammability(state, level, pos, direction) > 0;
    }

    /**
     * Forge asks the fire block's burn odds; this reads a per-block properties field.
     */
    default int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return state.m_60734_().properties.flammability;
    }

    default void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {
        // Forge then also calls the block's wasExploded; this only sets the block.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }
}
