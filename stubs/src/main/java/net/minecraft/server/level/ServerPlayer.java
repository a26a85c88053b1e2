// Stands in for Minecraft (a player on the server: joins the player list and the level).
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
        // Joins the list and the level here; in Minecraft, PlayerList.placeNewPlayer does that.
        level.m_7654_().m_6846_().m_11314_().add(this);
        level.m_7967_(this);
    }
}
