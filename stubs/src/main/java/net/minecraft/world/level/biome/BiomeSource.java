// Stands in for Minecraft (picks biomes for a generator).
package net.minecraft.world.level.biome;

public abstract class BiomeSource {
}
