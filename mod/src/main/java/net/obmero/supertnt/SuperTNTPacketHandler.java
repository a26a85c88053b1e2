/*
 * Sets up one network channel named super_tnt:main and registers four message types on it, each
 * sent only from server to client. The version supplier and both acceptance checks use
 * PROTOCOL_VERSION, so only a peer reporting exactly that string is accepted. INSTANCE is the same
 * object as CHANNEL.
 */
package net.obmero.supertnt;

import java.util.Optional;

import net.obmero.supertnt.network.ClearMarkedChunkPack;
import net.obmero.supertnt.network.ClearShapePack;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class SuperTNTPacketHandler {

    /**
     * Shared id counter: the four registrations get 0 to 3 in call order, so reordering them
     * changes which id each type uses on the wire.
     */
    private static int id = 0;
    private static final String PROTOCOL_VERSION = "1.2";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("super_tnt", "main"), ()-> PROTOCOL_VERSION, version -> PROTOCOL_VERSION.equals(version), version -> PROTOCOL_VERSION.equals(version)
    );
    public static final SimpleChannel INSTANCE = CHANNEL;

    public static void register() {
        CHANNEL.registerMessage(id++, ClearShapePack.class, ClearShapePack::encode, ClearShapePack::new, ClearShapePack::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(id++, ClearMarkedChunkPack.class, ClearMarkedChunkPack::encode, ClearMarkedChunkPack::new, ClearMarkedChunkPack::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        // These two types decode through a static decode method, while the first two decode
        // through their constructors.
        CHANNEL.registerMessage(id++, ClearChunkSectionPacket.class, ClearChunkSectionPacket::encode, ClearChunkSectionPacket::decode, ClearChunkSectionPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(id++, BreakChunkSectionPacket.class, BreakChunkSectionPacket::encode, BreakChunkSectionPacket::decode, BreakChunkSectionPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }
}
