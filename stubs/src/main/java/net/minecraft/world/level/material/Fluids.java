// Stands in for Minecraft (the vanilla fluids).
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid() {
    });
    /**
     * Unlike Minecraft, no flowing_water or flowing_lava fluid is registered.
     */
    public static final FlowingFluid WATER = register("water", new FlowingFluid() {
    });
    public static final FlowingFluid LAVA = register("lava", new FlowingFluid() {
    });

    private static <T extends Fluid> T register(String id, T fluid) {
        BuiltInRegistries.FLUID.register(new ResourceLocation(id), fluid);
        return fluid;
    }
}
