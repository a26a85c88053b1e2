// Stands in for Forge (a registry seen through Forge, over the game's registry of the same key).
package net.minecraftforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceKey<? extends Registry<V>> getRegistryKey();

    default V getValue(ResourceLocation id) {
        return registry().m_7745_(id);
    }

    @SuppressWarnings("unchecked")
    private MappedRegistry<V> registry() {
        return (MappedRegistry<V>) BuiltInRegistries.byKey(getRegistryKey());
    }
}
