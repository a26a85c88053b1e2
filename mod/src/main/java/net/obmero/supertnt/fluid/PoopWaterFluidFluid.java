package net.obmero.supertnt.fluid;

import net.obmero.supertnt.init.SuperTntModFluidTypes;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.fluids.FluidType;

/**
 * Poop water in its two registered forms, sharing one fluid type. The liquid block and the bucket
 * each hold the source's registry supplier, which is how they find this fluid.
 */
public abstract class PoopWaterFluidFluid extends FlowingFluid {
	/**
	 * Source and Flowing both return this one registry entry, so they share every type property.
	 * Calling it before fluid types are registered throws.
	 */
	public FluidType getFluidType() {
		return SuperTntModFluidTypes.POOP_WATER_FLUID_TYPE.get();
	}

	public static class Source extends PoopWaterFluidFluid {
	}

	public static class Flowing extends PoopWaterFluidFluid {
	}
}
