// Stands in for Minecraft (what a level light engine hands out per light layer).
package net.minecraft.world.level.lighting;

public interface LayerLightEventListener {
}
