// Stands in for Minecraft (a level accessor backed by a server level).
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
