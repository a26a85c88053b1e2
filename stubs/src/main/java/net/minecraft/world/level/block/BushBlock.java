// Stands in for Minecraft (a plant that needs soil below).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class BushBlock extends Block {
    public BushBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Tests a fixed block list; Minecraft instead calls the overridable mayPlaceOn.
        Block below = level.m_8055_(pos.m_7495_()).m_60734_();
        return below == Blocks.f_50440_ || below == Blocks.f_50493_ || below == Blocks.f_50546_ || below == Blocks.f_50599_
                || below == Blocks.f_152544_ || below == Blocks.f_220864_ || below == Blocks.f_50093_;
    }
}
