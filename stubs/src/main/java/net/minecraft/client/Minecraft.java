// Stands in for Minecraft (the client: its level and level renderer).
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public LevelRenderer f_91060_ = new LevelRenderer();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
