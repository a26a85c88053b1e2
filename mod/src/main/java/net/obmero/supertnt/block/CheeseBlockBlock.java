/*
 * Block built from a fixed property chain, SoundType.f_56739_ with m_60913_(1.0f, 3.0f), that
 * returns 15 from m_7753_ for every state and position.
 */
package net.obmero.supertnt.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CheeseBlockBlock extends Block {

    /**
     * The constructor takes no arguments, so all instances share these properties.
     */
    public CheeseBlockBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56739_).m_60913_(1.0f, 3.0f));
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }
}
