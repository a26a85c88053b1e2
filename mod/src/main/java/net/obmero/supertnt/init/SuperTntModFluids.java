/*
 * Registers the source and flowing variants of one fluid. On the client only, it assigns render
 * layers to both fluids during client setup and asks SuperFlatTNTBlock to register its own.
 */
package net.obmero.supertnt.init;

import net.obmero.supertnt.block.SuperFlatTNTBlock;
import net.obmero.supertnt.fluid.PoopWaterFluidFluid;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SuperTntModFluids {
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(ForgeRegistries.FLUIDS, "super_tnt");
	/**
	 * The declared type is FlowingFluid so callers get it without casting at each use.
	 */
	public static final RegistryObject<FlowingFluid> POOP_WATER_FLUID = REGISTRY.register("poop_water_fluid",
			() -> new PoopWaterFluidFluid.Source());
	/**
	 * A separate entry from the source because the two are distinct Fluid objects, and each needs
	 * its own name here and its own render layer below.
	 */
	public static final RegistryObject<FlowingFluid> FLOWING_POOP_WATER_FLUID = REGISTRY
			.register("flowing_poop_water_fluid", () -> new PoopWaterFluidFluid.Flowing());

	/**
	 * Subscribed on the mod event bus only for the client distribution, so these render-type calls
	 * never run on a dedicated server. The suppression covers removal warnings raised by the calls
	 * below.
	 */
	@SuppressWarnings("removal")
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// get() works here because client setup fires after the registries are filled; calling
			// it during static initialization would throw.
			ItemBlockRenderTypes.setRenderLayer(POOP_WATER_FLUID.get(), RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_POOP_WATER_FLUID.get(), RenderType.m_110466_());
			SuperFlatTNTBlock.registerRenderLayer();
		}
	}
}
