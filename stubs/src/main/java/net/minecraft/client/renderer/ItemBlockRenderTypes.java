// Stands in for Minecraft (ItemBlockRenderTypes; records the render layers set for blocks and fluids).
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public class ItemBlockRenderTypes {
    private static final Map<Block, Predicate<RenderType>> BLOCKS = new HashMap<>();
    private static final Map<Fluid, RenderType> FLUIDS = new HashMap<>();

    public static void setRenderLayer(Block block, Predicate<RenderType> layers) {
        BLOCKS.put(block, layers);
    }

    public static void setRenderLayer(Fluid fluid, RenderType layer) {
        FLUIDS.put(fluid, layer);
    }

    public static boolean inLayer(Block block, RenderType layer) {
        return BLOCKS.containsKey(block) && BLOCKS.get(block).test(layer);
    }

    /**
     * A fluid with no layer set gives null here, while the game falls back to the solid layer.
     */
    public static RenderType layerOf(Fluid fluid) {
        return FLUIDS.get(fluid);
    }
}
