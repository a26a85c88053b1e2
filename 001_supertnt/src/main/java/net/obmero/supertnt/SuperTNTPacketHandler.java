package net.obmero.supertnt;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class SuperTNTPacketHandler
{
    private static int id = 0;
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Clients and servers only connect on this channel when both report the same protocol string;
     * changing it breaks compatibility with older builds.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("super_tnt", "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals);

    public static void register()
    {
        // Message ids come from registration order, so both sides must register these packets in
        // the same order.
        INSTANCE.registerMessage(id++, ClearChunkSectionPacket.class, ClearChunkSectionPacket::encode, ClearChunkSectionPacket::decode, ClearChunkSectionPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        INSTANCE.registerMessage(id++, BreakChunkSectionPacket.class, BreakChunkSectionPacket::encode, BreakChunkSectionPacket::decode, BreakChunkSectionPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }
}
