// Stands in for Minecraft (what a loot table is rolled with).
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;

public class LootContext {
    public static class Builder {
        public final ServerLevel level;

        public Builder(ServerLevel level) { this.level = level; }
    }
}
