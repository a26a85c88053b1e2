/*
 * A network message that carries a chunk column position, a section index and a byte payload,
 * which clients apply to one chunk section. encode writes the three ints and then the payload.
 * decode reads the ints back and copies every remaining byte into a new buffer, so the payload
 * must come last. handle queues work on the client that looks up the chunk at (chunkX, chunkZ),
 * indexes its section array with chunkY and hands the buffer to that section's m_63004_.
 */
package net.obmero.supertnt;

import io.netty.buffer.Unpooled;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.PalettedContainer;
import net.minecraftforge.network.NetworkEvent;

public class BreakChunkSectionPacket {

    private int chunkX, chunkY, chunkZ;
    private FriendlyByteBuf buff;
    private int count;
    private PalettedContainer<BlockState> states;

    public BreakChunkSectionPacket(int chunkX, int chunkY, int chunkZ, FriendlyByteBuf buff) {
        this.chunkX = chunkX;
        this.chunkY = chunkY;
        this.chunkZ = chunkZ;
        this.buff = buff;
    }

    public static void encode(BreakChunkSectionPacket message, FriendlyByteBuf buf) {
        buf.writeInt(message.chunkX);
        buf.writeInt(message.chunkY);
        buf.writeInt(message.chunkZ);
        buf.writeBytes(message.buff);
    }

    public static BreakChunkSectionPacket decode(FriendlyByteBuf buf) {
        int chunkX = buf.readInt();
        int chunkY = buf.readInt();
        int chunkZ = buf.readInt();
        FriendlyByteBuf temp = new FriendlyByteBuf(Unpooled.buffer());
        // Copies one byte at a time until the reader reaches the writer index, leaving buf fully
        // consumed.
        while(buf.readerIndex() < buf.writerIndex()) {
            temp.writeByte(buf.readByte());
        }
        return new BreakChunkSectionPacket(chunkX, chunkY, chunkZ, temp);
    }

    public static void handle(BreakChunkSectionPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            Minecraft minecraft = Minecraft.m_91087_();
            Level world = minecraft.f_91073_;
            LevelChunk chunk = world.m_7726_().m_62227_(message.chunkX, message.chunkZ, true);
            LevelChunkSection section = chunk.m_7103_()[message.chunkY];
            section.m_63004_(message.buff);
        });
        context.setPacketHandled(true);
    }
}
