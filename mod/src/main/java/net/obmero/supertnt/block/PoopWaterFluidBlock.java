package net.obmero.supertnt.block;

import net.obmero.supertnt.init.SuperTntModFluids;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Liquid block of the poop water fluid, placed by the bucket and by the Caca and Kim Jong TNTs.
 */
public class PoopWaterFluidBlock extends LiquidBlock {
	/**
	 * Only one value, 100, is set beyond the fluid supplier, and every instance shares it.
	 */
	public PoopWaterFluidBlock() {
		// Takes the registry supplier, not the fluid itself, since fluids register after blocks.
		super(SuperTntModFluids.POOP_WATER_FLUID, BlockBehaviour.Properties.m_284310_().m_60978_(100f));
	}
}
