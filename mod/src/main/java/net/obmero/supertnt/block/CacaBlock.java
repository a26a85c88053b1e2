/*
 * Plain block defined only by a fixed property chain, with SoundType.f_56739_ and m_60913_(0.0f,
 * 0.5f), and by a constant 15 from m_7753_.
 */
package net.obmero.supertnt.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CacaBlock extends Block {

    public CacaBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56739_).m_60913_(0.0f, 0.5f));
    }

    /**
     * The arguments are ignored; every state and position gives 15.
     */
    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }
}
