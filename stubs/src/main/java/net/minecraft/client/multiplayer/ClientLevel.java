// Stands in for Minecraft (the client's copy of a level).
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ClientChunkCache chunkSource = new ClientChunkCache(this);

    public ClientLevel(ResourceKey<Level> dimension) { super(dimension, true); }

    public ClientChunkCache m_7726_() { return chunkSource; }
}
