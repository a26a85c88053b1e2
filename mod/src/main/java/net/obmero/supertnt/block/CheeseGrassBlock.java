package net.obmero.supertnt.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Grass plant that the Cheesy TNT puts in place of grass and tall grass; a plain block that breaks at once.
 */
public class CheeseGrassBlock extends Block {
	/**
	 * No arguments; all instances get identical properties, including the sound type f_56740_.
	 */
	public CheeseGrassBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_).m_60966_());
	}
}
