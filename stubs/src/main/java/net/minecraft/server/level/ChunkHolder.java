// Stands in for Minecraft (the server's handle on one loaded chunk).
package net.minecraft.server.level;

import java.util.concurrent.CompletableFuture;

import com.mojang.datafixers.util.Either;

import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunk;

public class ChunkHolder {
    public interface ChunkLoadingFailure {
        ChunkLoadingFailure UNLOADED = new ChunkLoadingFailure() {};
    }

    public final LevelChunk chunk;

    public ChunkHolder(LevelChunk chunk) { this.chunk = chunk; }

    public ChunkStatus m_140088_() { return chunk.m_6415_(); }

    public CompletableFuture<Either<ChunkAccess, ChunkLoadingFailure>> m_140047_(ChunkStatus status) {
        // Only the chunk's exact status succeeds here, while Minecraft also completes futures for
        // earlier statuses the chunk has passed.
        return CompletableFuture.completedFuture(status == chunk.m_6415_() ? Either.left(chunk) : Either.right(ChunkLoadingFailure.UNLOADED));
    }
}
