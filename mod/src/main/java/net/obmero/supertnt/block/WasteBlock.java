package net.obmero.supertnt.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Waste that WASTE-effect explosions leave on the floor of the crater; a plain block.
 */
public class WasteBlock extends Block {
	/**
	 * Both values passed to m_60913_ are 0.5, and its sound type differs from the plant blocks.
	 */
	public WasteBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56739_).m_60913_(0.5f, 0.5f));
	}
}
