// Stands in for Minecraft (the registry implementation, in insertion order).
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements DefaultedRegistry<T>, HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultId;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

    /** defaultId null: unknown ids give null. */
    public MappedRegistry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    /**
     * Overwrites a repeated id silently and never freezes; Minecraft's registry rejects duplicates
     * and late registration.
     */
    public T register(ResourceLocation id, T value) {
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    @Override
    public ResourceLocation getKey(T value) {
        return ids.getOrDefault(value, defaultId);
    }

    @Override
    public T m_7745_(ResourceLocation id) {
        T value = id == null ? null : byId.get(id);
        return value == null && defaultId != null ? byId.get(defaultId) : value;
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }

    @Override
    public HolderLookup.RegistryLookup<T> m_255303_() {
        return this;
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> k) {
        return Optional.ofNullable(byId.get(k.m_135782_())).map(Holder.Reference::new);
    }

    @Override
    public Holder.Reference<T> m_246971_(ResourceKey<T> k) {
        return get(k).orElseThrow(() -> new IllegalStateException("Missing key in " + key + ": " + k));
    }
}
