// Stands in for Minecraft (the vanilla sounds the mod plays).
package net.minecraft.sounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12512_ = register("entity.generic.explode");

    private static SoundEvent register(String id) {
        ResourceLocation location = new ResourceLocation(id);
        return BuiltInRegistries.f_256894_.register(location, SoundEvent.m_262824_(location));
    }
}
