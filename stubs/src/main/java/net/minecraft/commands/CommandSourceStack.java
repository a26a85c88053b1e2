// Stands in for Minecraft (the context a command runs in).
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    final Vec3 position;
    final ServerLevel level;
    final boolean silent;

    /**
     * Keeps only position and level; Minecraft's stack also keeps the other arguments, the
     * permission level among them.
     */
    public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, Entity entity) {
        this(position, level, false);
    }

    private CommandSourceStack(Vec3 position, ServerLevel level, boolean silent) { this.position = position; this.level = level; this.silent = silent; }

    public CommandSourceStack m_81324_() { return new CommandSourceStack(position, level, true); }

    CommandSourceStack at(Vec3 position) { return new CommandSourceStack(position, level, silent); }
}
