/*
 * Builds a simple block with no behaviour beyond its properties, except that m_7753_ returns 15
 * for every state and position.
 */
package net.obmero.supertnt.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class PoopLeavesBlock extends Block {

    public PoopLeavesBlock () {
        // All properties come from one builder chain, with sound type SoundType.f_56740_ and the
        // pair 1, 3.
        super(BlockBehaviour.Properties.m_284310_().m_278183_().m_60918_(SoundType.f_56740_).m_60913_(1, 3));
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }
}
