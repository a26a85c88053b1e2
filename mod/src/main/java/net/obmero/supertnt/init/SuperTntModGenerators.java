/*
 * Registers a chunk generator codec as "super_tnt:super_generator", which takes effect only once
 * register attaches it to the mod event bus.
 */
package net.obmero.supertnt.init;

import com.mojang.serialization.Codec;

import net.obmero.supertnt.explosion.CustomChunkGenerator;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class SuperTntModGenerators {
	public static final DeferredRegister<Codec<? extends ChunkGenerator>> CHUNK_GENERATORS = DeferredRegister
			.create(Registries.f_256783_, "super_tnt");
	/**
	 * On decode, the codec reached through CustomChunkGenerator reads a generator, and its two
	 * values are copied into a new CustomChunkGenerator. On encode, the generator is passed
	 * through unchanged.
	 */
	public static final RegistryObject<Codec<? extends ChunkGenerator>> AIR_GENERATOR = CHUNK_GENERATORS
			.register("super_generator", () -> CustomChunkGenerator.f_64314_.xmap(g -> new CustomChunkGenerator(g.m_62218_(), g.f_64318_), g -> g));

	/**
	 * Must be called with the mod event bus before registration runs, or the codec above never
	 * enters the registry.
	 */
	public static void register(IEventBus bus) {
		CHUNK_GENERATORS.register(bus);
	}
}
