// Stands in for Minecraft (settings of a noise generator).
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Minecraft's record also holds a default fluid, noise router and surface rule.
 */
public record NoiseGeneratorSettings(NoiseSettings f_64439_, BlockState f_64440_, int seaLevel) {
}
