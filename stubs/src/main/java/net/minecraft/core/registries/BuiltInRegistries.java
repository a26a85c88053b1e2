// Stands in for Minecraft (the game's registries).
package net.minecraft.core.registries;

import com.mojang.serialization.Codec;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

/**
 * These registries start empty; Minecraft's come filled with the game's content and are frozen
 * after loading.
 */
public class BuiltInRegistries {
    private static final Map<ResourceKey<?>, MappedRegistry<?>> BY_KEY = new HashMap<>();
    public static final MappedRegistry<Block> f_256975_ = make(Registries.BLOCK, "air");
    public static final MappedRegistry<SoundEvent> f_256894_ = make(Registries.SOUND_EVENT, null);
    public static final MappedRegistry<Item> ITEM = make(Registries.ITEM, "air");
    public static final MappedRegistry<EntityType<?>> ENTITY_TYPE = make(Registries.ENTITY_TYPE, null);
    public static final MappedRegistry<Fluid> FLUID = make(Registries.FLUID, "empty");
    public static final MappedRegistry<FluidType> FLUID_TYPE = make(Registries.FLUID_TYPE, null);
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = make(Registries.f_279569_, null);
    public static final MappedRegistry<Codec<? extends ChunkGenerator>> CHUNK_GENERATOR = make(Registries.f_256783_, null);
    /**
     * Minecraft keeps configured features in a world's data-driven registries, not among the
     * built-in ones.
     */
    public static final MappedRegistry<ConfiguredFeature<?, ?>> CONFIGURED_FEATURE = make(Registries.f_256911_, null);

    private static <T> MappedRegistry<T> make(ResourceKey<? extends Registry<T>> key, String defaultId) {
        MappedRegistry<T> registry = new MappedRegistry<>(key, defaultId == null ? null : new ResourceLocation(defaultId));
        BY_KEY.put(key, registry);
        return registry;
    }

    public static MappedRegistry<?> byKey(ResourceKey<?> registryKey) {
        return BY_KEY.get(registryKey);
    }
}
