// Stands in for Forge (the registries Forge exposes, and keys of its own ones).
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = () -> Registries.BLOCK;
    public static final IForgeRegistry<Item> ITEMS = () -> Registries.ITEM;
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = () -> Registries.ENTITY_TYPE;
    public static final IForgeRegistry<Fluid> FLUIDS = () -> Registries.FLUID;
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = () -> Registries.SOUND_EVENT;

    public static class Keys {
        /**
         * Forge also exposes the fluid type registry itself; here only its key exists.
         */
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = ResourceKey.createRegistryKey(new ResourceLocation("forge", "fluid_type"));
    }
}
