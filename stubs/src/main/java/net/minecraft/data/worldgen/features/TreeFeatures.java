// Stands in for Minecraft (the configured tree features; only the oak).
package net.minecraft.data.worldgen.features;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class TreeFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> f_195123_ = ResourceKey.create(Registries.f_256911_, new ResourceLocation("oak"));

    static {
        // Registered on class load; Minecraft's oak comes from world data with a full tree
        // configuration.
        BuiltInRegistries.CONFIGURED_FEATURE.register(f_195123_.m_135782_(), new ConfiguredFeature<>(Blocks.f_49999_, Blocks.f_50050_));
    }
}
