// Stands in for Minecraft (blends new terrain into old; nothing to blend here).
package net.minecraft.world.level.levelgen.blending;

public class Blender {
}
