// Stands in for Minecraft (a fluid that spreads, like water and lava).
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
}
