// Stands in for Minecraft (game-wide constants and debug switches).
package net.minecraft;

import net.minecraft.world.level.ChunkPos;

public class SharedConstants {
    public static boolean debugVoidTerrain = false;

    public static boolean m_183707_(ChunkPos pos) { return debugVoidTerrain; }
}
