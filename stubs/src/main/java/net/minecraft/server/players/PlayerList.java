// Stands in for Minecraft (the server's players and the chat they get).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();

    public List<ServerPlayer> m_11314_() { return players; }

    public void m_240416_(Component message, boolean overlay) {
        // Recorded and printed here, instead of sent to each player as Minecraft does.
        messages.add(message.getString());
        System.out.println("[Server] " + message.getString());
    }

    public List<String> messages() { return messages; }
}
