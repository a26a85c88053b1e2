// Stands in for Minecraft (generator that fills chunks from noise).
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.blending.Blender;

public abstract class NoiseBasedChunkGenerator extends ChunkGenerator {
    public static final Codec<NoiseBasedChunkGenerator> f_64314_ = new Codec<>() {};
    public final Holder<NoiseGeneratorSettings> f_64318_;

    public NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        super(biomeSource);
        this.f_64318_ = settings;
    }

    /**
     * Structures and blender are ignored here; Minecraft builds the noise chunk with structure
     * terrain adaptation and blending from them.
     */
    public NoiseChunk m_224256_(ChunkAccess chunk, StructureManager structures, Blender blender, RandomState random) {
        NoiseGeneratorSettings settings = f_64318_.m_203334_();
        return new NoiseChunk(settings.f_64439_().m_224530_(chunk.m_183618_()), chunk.m_7697_(), random, settings.seaLevel());
    }
}
