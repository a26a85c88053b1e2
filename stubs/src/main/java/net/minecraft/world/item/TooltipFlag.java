// Stands in for Minecraft (whether tooltips show advanced details).
package net.minecraft.world.item;

public interface TooltipFlag {
}
