package net.obmero.supertnt.fluid.types;

import net.minecraftforge.fluids.FluidType;

/**
 * Fluid type shared by the source and flowing poop water, with default properties.
 */
public class PoopWaterFluidFluidType extends FluidType {
	public PoopWaterFluidFluidType() {
		// No property is set on the builder, so every FluidType default applies unchanged.
		super(FluidType.Properties.create());
	}
}
