// Stands in for Minecraft (the level world generation writes to).
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
