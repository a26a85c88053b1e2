package net.obmero.supertnt.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Bush that the Rainbow TNT grows on wool; a plain block that breaks at once.
 */
public class RainbowBushBlock extends Block {
	/**
	 * Every instance shares the same fixed properties, so the constructor takes no arguments.
	 */
	public RainbowBushBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_).m_60966_());
	}
}
