/*
 * Registers one fluid type named "poop_water_fluid" in the "super_tnt" namespace through its own
 * DeferredRegister.
 */
package net.obmero.supertnt.init;

import net.obmero.supertnt.fluid.types.PoopWaterFluidFluidType;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SuperTntModFluidTypes {
	public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES,
			"super_tnt");
	/**
	 * The lambda defers construction until Forge fires fluid-type registration.
	 */
	public static final RegistryObject<FluidType> POOP_WATER_FLUID_TYPE = REGISTRY.register("poop_water_fluid",
			() -> new PoopWaterFluidFluidType());
}
