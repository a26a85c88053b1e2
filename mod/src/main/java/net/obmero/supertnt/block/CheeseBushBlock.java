package net.obmero.supertnt.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Bush that the Cheesy TNT grows on cheese blocks; a plain block that breaks at once.
 */
public class CheeseBushBlock extends Block {
	/**
	 * Takes no arguments; every instance is built from the same property chain.
	 */
	public CheeseBushBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_).m_60966_());
	}
}
