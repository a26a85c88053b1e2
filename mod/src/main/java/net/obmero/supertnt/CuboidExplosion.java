package net.obmero.supertnt;

import io.netty.buffer.Unpooled;

import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraftforge.network.PacketDistributor;

/**
 * Clears whole chunk sections in a square of chunks around a point, on the server, and tells the
 * clients of players in that level to clear them too.
 */
public class CuboidExplosion {
    private Level world;
    private RaycastEntityEntity entity;
    private int xx, yy, zz;
    private int chunkswide;
    /**
     * Adds the section's non-empty block count to the entity's total, then overwrites the section
     * with an all-zero payload.
     */
    private void clearChunkSec(ServerLevel level, LevelChunk chunk, int secY) {
        LevelChunkSection section = chunk.m_183278_(secY);
        // Sections that are already empty are skipped, so they are neither counted nor sent to
        // clients.
        if(section.m_188008_())
            return;
        ChunkPos pos = chunk.m_7697_();
        FriendlyByteBuf count = new FriendlyByteBuf(Unpooled.buffer());
        chunk.m_7103_()[secY].m_63011_(count);
        FriendlyByteBuf empty = new FriendlyByteBuf(Unpooled.buffer());
        count.writerIndex(count.capacity());
        // The section payload starts with its block count as a short. That count is what gets
        // added to the tally.
        entity.mbd += count.readShort();
        empty.resetReaderIndex();
        empty.writerIndex(0);
        empty.writeShort(0);
        empty.writerIndex(empty.capacity());
        chunk.m_7103_()[secY].m_63004_(empty);
        // The packet is sent to every player in this level, whether or not they have this chunk
        // loaded.
        SuperTNTPacketHandler.INSTANCE.send(PacketDistributor.DIMENSION.with(level::m_46472_), new ClearChunkSectionPacket(pos.f_45578_, secY, pos.f_45579_));
    }

    public void initialize(Level world, RaycastEntityEntity entity, double x, double y, double z, int chunkswide) {
        this.world = world;
        this.entity = entity;
        // Floored, so negative fractional coordinates pick the block they lie in.
        this.xx = (int)Math.floor(x);
        this.yy = (int)Math.floor(y);
        this.zz = (int)Math.floor(z);
        this.chunkswide = chunkswide;
    }
    public CuboidExplosion () {
    }

    public void explode() {
        net.minecraft.core.BlockPos.MutableBlockPos pos = new net.minecraft.core.BlockPos.MutableBlockPos();
        ServerLevel serverWorld = (ServerLevel) world;
        LevelChunk chunk = world.m_6325_(xx >> 4, zz >> 4);
        int maxj = chunk.m_7103_().length;
        int j = 0;

        //maxi and mini pick out the 4 corner chunks of the explosion
        int maxi, mini, maxk, mink;

        // only the top 24 sections are cleared
        int minj = maxj - 24;
        if(minj < 0)
            minj = 0;
        mini = (xx >> 4) - chunkswide/2;
        maxi = (xx >> 4) + chunkswide/2;
        int relx = xx&15;
        int relz = zz&15;
        // The square shifts one chunk in the positive direction when the center lies in the upper
        // half of its chunk. chunkswide 4 with relx 9 covers chunks c-1..c+2.
        if(relx > 7)
        {
            mini += 1;
            maxi += 1;
        }
        mink = (zz >> 4) - chunkswide/2;
        maxk = (zz >> 4) + chunkswide/2;
        if(relz > 7)
        {
            mink += 1;
            maxk += 1;
        }

        System.out.println("mini: " + mini + ", maxi: " + maxi + ", minj: " + minj + ", maxj: " + maxj + ", mink: " + mink + ", maxk: " + maxk);

        long startTime = System.nanoTime();

        //clears the cuboid section by section
        for (int i = mini; i < maxi; i ++) {
            for (int k = mink; k < maxk; k++) {
                chunk = world.m_6325_(i, k);
                chunk.m_62913_(true);
                chunk.m_187957_();
                for (j = minj; j < maxj; j++) {
                    clearChunkSec(serverWorld, chunk, j);
                }
                chunk.m_8092_(true);
            }
            System.out.println(i);
        }
        long estimatedTime = System.nanoTime() - startTime;
        // Divides by the elapsed nanoseconds, which are above zero after the loop has run.
        System.out.println("Explosion done! " + entity.mbd + " blocks have been destroyed in " + estimatedTime / 1000000 + "ms, " + estimatedTime / 1000000000 + "s, or " + estimatedTime / 60000000000L + "min, averaging "+ 1000000000L * entity.mbd/estimatedTime+ " blocks per second.");
        serverWorld.m_8643_(null, true, false);

    }
}
