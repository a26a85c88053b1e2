// Stands in for Minecraft (structure look-up handed to chunk generators).
package net.minecraft.world.level;

public class StructureManager {
    public final LevelAccessor level;

    public StructureManager(LevelAccessor level) { this.level = level; }
}
