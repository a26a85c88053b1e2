package net.obmero.supertnt.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plant that the Caca TNTs grow on CACA; a plain block that breaks at once.
 */
public class PoopPlantBlock extends Block {
	/**
	 * Every instance shares the same fixed properties, so the constructor takes no arguments.
	 */
	public PoopPlantBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_).m_60966_());
	}
}
