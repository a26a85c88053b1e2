/*
 * A network message that names one chunk section by chunk X, section index and chunk Z, sent as
 * three ints. handle queues client work that finds the section the same way as
 * BreakChunkSectionPacket. That work then gives the section's m_63004_ a new buffer that starts
 * with a zero short.
 */
package net.obmero.supertnt;

import io.netty.buffer.Unpooled;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraftforge.network.NetworkEvent;

public class ClearChunkSectionPacket {

    private int chunkX, chunkY, chunkZ;

    public ClearChunkSectionPacket(int chunkX, int chunkY, int chunkZ) {
        this.chunkX = chunkX;
        this.chunkY = chunkY;
        this.chunkZ = chunkZ;
    }

    public static void encode(ClearChunkSectionPacket message, FriendlyByteBuf buf) {
        buf.writeInt(message.chunkX);
        buf.writeInt(message.chunkY);
        buf.writeInt(message.chunkZ);
    }

    public static ClearChunkSectionPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the three reads match encode's X, Y, Z order.
        return new ClearChunkSectionPacket(buf.readInt(), buf.readInt(), buf.readInt());
    }

    public static void handle(ClearChunkSectionPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            Minecraft minecraft = Minecraft.m_91087_();
            Level world = minecraft.f_91073_;
            LevelChunk chunk = world.m_7726_().m_62227_(message.chunkX, message.chunkZ, true);
            LevelChunkSection section = chunk.m_7103_()[message.chunkY];
            FriendlyByteBuf byteBuf = new FriendlyByteBuf(Unpooled.buffer());
            byteBuf.writerIndex(byteBuf.capacity());
            byteBuf.resetReaderIndex();
            // Rewinds the writer so that the zero short lands at offset 0.
            byteBuf.writerIndex(0);
            byteBuf.writeShort(0);
            // Moving the writer index to capacity marks every allocated byte as readable, not only
            // the two that were written.
            byteBuf.writerIndex(byteBuf.capacity());

            section.m_63004_(byteBuf);
        });
        context.setPacketHandled(true);
    }
}
