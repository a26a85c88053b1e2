// Stands in for Forge (the mod-bus event fired once per registry to fill it).
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> key;

    public RegisterEvent(ResourceKey<? extends Registry<?>> key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public <T> T register(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<T> value) {
        // Returns null for another registry's key, else the registered value; Forge's returns
        // nothing.
        return key.equals(this.key) ? ((MappedRegistry<T>) BuiltInRegistries.byKey(key)).register(name, value.get()) : null;
    }
}
