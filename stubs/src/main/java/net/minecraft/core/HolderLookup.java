// Stands in for Minecraft (lookup of registered values by key).
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
    Optional<Holder.Reference<T>> get(ResourceKey<T> key);

    interface RegistryLookup<T> extends HolderLookup<T> {
    }
}
