// Stands in for Minecraft (the server's level light engine).
package net.minecraft.server.level;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.lighting.LevelLightEngine;

public class ThreadedLevelLightEngine extends LevelLightEngine {
    public ThreadedLevelLightEngine(LevelHeightAccessor level) { super(level); }
}
