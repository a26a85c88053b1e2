// Stands in for Minecraft (a registry of values by id).
package net.minecraft.core;

import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    T m_7745_(ResourceLocation id);

    HolderLookup.RegistryLookup<T> m_255303_();

    Holder.Reference<T> m_246971_(ResourceKey<T> key);

    ResourceLocation getKey(T value);

    boolean containsKey(ResourceLocation id);

    Set<ResourceLocation> keySet();
}
