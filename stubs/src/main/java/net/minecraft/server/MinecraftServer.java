// Stands in for Minecraft (the server: its levels, players, commands and world folder).
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path worldDir;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();

    /**
     * Unlike Minecraft, this stub takes the world folder directly and creates it at once.
     */
    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        try {
            Files.createDirectories(worldDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public ServerLevel createLevel(ResourceKey<Level> dimension, ChunkGenerator generator) {
        ServerLevel level = new ServerLevel(this, dimension, generator);
        levels.put(dimension, level);
        return level;
    }

    public void tick() { for (ServerLevel level : levels.values()) level.tick(); }

    public Commands m_129892_() { return commands; }

    public Path m_129843_(LevelResource resource) { return worldDir.resolve(resource.id).normalize(); }

    public PlayerList m_6846_() { return playerList; }
}
