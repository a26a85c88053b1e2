// Stands in for Minecraft (generator that fills chunks from noise).
package net.minecraft.world.level.levelgen;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.blending.Blender;

public class NoiseBasedChunkGenerator extends ChunkGenerator {
    public static final Codec<NoiseBasedChunkGenerator> f_64314_ = new Codec<>() {};
    public final Holder<NoiseGeneratorSettings> f_64318_;

    public NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        super(biomeSource);
        this.f_64318_ = settings;
    }

    public NoiseChunk m_224256_(ChunkAccess chunk, StructureManager structures, Blender blender, RandomState random) {
        NoiseGeneratorSettings settings = f_64318_.m_203334_();
        return new NoiseChunk(settings.f_64439_().m_224530_(chunk.m_183618_()), chunk.m_7697_(), random, settings.seaLevel());
    }

    /** Writes every non-air block of the noise, block by block. */
    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState random, StructureManager structures, ChunkAccess chunk) {
        NoiseChunk noise = chunk.m_223012_(c -> m_224256_(c, structures, blender, random));
        NoiseSettings settings = f_64318_.m_203334_().f_64439_().m_224530_(chunk.m_183618_());
        int baseX = chunk.m_7697_().m_45604_(), baseZ = chunk.m_7697_().m_45605_();
        for (int y = settings.f_158688_(); y < settings.f_158688_() + settings.f_64508_(); y++)
            for (int x = 0; x < 16; x++)
                for (int z = 0; z < 16; z++) {
                    BlockState state = noise.stateAt(noise.density(baseX + x, y, baseZ + z));
                    if (state == null) state = f_64318_.m_203334_().f_64440_();
                    if (!state.isAir()) chunk.m_183278_(chunk.m_151564_(y)).m_62991_(x, y & 15, z, state, false);
                }
        return CompletableFuture.completedFuture(chunk);
    }
}
