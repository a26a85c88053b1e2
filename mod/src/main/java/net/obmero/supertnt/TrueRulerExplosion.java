/*
 * Clears a tall vertical cylinder around a point on the server, section by section. initialize
 * stores the level, the entity and the floored centre, then calls serverWorld.m_8602_(i, k, true)
 * over the chunk columns within about 310 blocks. explode processes the top 24 sections of every
 * chunk within about 425 blocks and sends each rewritten section as a BreakChunkSectionPacket. It
 * then prints timing and the count in entity.mbd. Finally it calls m_8602_(i, k, false) over the
 * same column range initialize used.
 */
package net.obmero.supertnt;

import io.netty.buffer.Unpooled;

import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.PalettedContainer;
import net.minecraftforge.network.PacketDistributor;

public class TrueRulerExplosion {

    private Level world;
    private RaycastEntityEntity entity;

    private int xx;
    private int yy;
    private int zz;

    private void boomChunkSec(ServerLevel world, LevelChunk currentChunk, int chunkY) {
        LevelChunkSection section = currentChunk.m_183278_(chunkY);
        if (section.m_188008_()) { return; }
        ChunkPos cpos = currentChunk.m_7697_();
        int dx = 0;
        int dy = 0;
        int dz = 0;
        int ycubed = 0;
        PalettedContainer<BlockState> states = section.m_63019_();

        FriendlyByteBuf stats = new FriendlyByteBuf(Unpooled.buffer());

        for (int i=0;i<16;++i) {
            for (int k=0;k<16;++k) {
                dx = cpos.m_151382_(i) - xx;
                dz = cpos.m_151391_(k) - zz;
                // 180625 = 425², so columns strictly within 425 blocks horizontally are cleared
                // through all 16 heights of the section. For example, dx = dz = 300 gives 180000
                // and is cleared, while dx = 425, dz = 0 is not.
                if (dx*dx + dz*dz < 180625) {
                    for (int j=0;j<16;++j) {
                        // Skips positions already holding Blocks.f_50016_ or whose block's
                        // m_7325_() is at least 100000, without counting them.
                        if (states.m_63087_(i, j, k).m_60734_() == Blocks.f_50016_ || states.m_63087_(i, j, k).m_60734_().m_7325_() >= 100000) {continue;}
                        states.m_63127_(i, j, k, Blocks.f_50016_.m_49966_());
                        entity.mbd += 1;
                    }
                }
            }
        }

        // Serialised after the edits and sent even if the section was unchanged.
        section.m_63011_(stats);
        SuperTNTPacketHandler.INSTANCE.send(PacketDistributor.DIMENSION.with(world::m_46472_), new BreakChunkSectionPacket(cpos.f_45578_, chunkY, cpos.f_45579_, stats));
        return;
    }

    public void initialize(Level world, RaycastEntityEntity entity, double x, double y, double z) {
        ServerLevel serverWorld = (ServerLevel) world;
        this.world = world;
        this.entity = entity;
        this.xx = (int)Math.floor(x);
        this.yy = (int)Math.floor(y);
        this.zz = (int)Math.floor(z);

        // Example with xx = 0: columns −20 to 19 on each axis. This is the same range explode
        // passes false for at its end.
        for (int i = xx - 310 >> 4; i < xx + 325 >> 4; ++i) {
            for (int k = zz - 310 >> 4; k < zz + 325 >> 4; ++k) {
                serverWorld.m_8602_(i, k, true);
            }
            System.out.println("Forceloading chunks at chunkX: " + i);
        }
    }

    public void explode() {
        long startTime = System.nanoTime();

        ServerLevel world = (ServerLevel) this.world;

        LevelChunk currentChunk = this.world.m_6325_(xx >> 4, zz >> 4);

        // Sections are taken from the top of the centre chunk's array, and the same range is used
        // for every chunk. With 30 sections, minj = 6 and sections 6 to 29 are processed; with 24
        // or fewer, minj is clamped to 0.
        int maxj = currentChunk.m_7103_().length;
        int j = 0;
        int minj = maxj - 24;
        if (minj < 0) {minj = 0;}

        System.out.println("minj: " + minj + ", maxj: " + maxj);

        // With xx = 0 the bounds are −425>>4 = −27 and 440>>4 = 27 (exclusive). Columns −27 to 26,
        // covering blocks −432 to 431, span the 425-block radius.
        for (int i = (xx - 425) >> 4; i < (xx + 440) >> 4; ++i) {
            for (int k = (zz - 425) >> 4; k < (zz + 440) >> 4; ++k) {
                currentChunk = this.world.m_6325_(i, k);
                currentChunk.m_62913_(true);
                currentChunk.m_187957_();
                for (j = minj; j < maxj; ++j) {
                    boomChunkSec(world, currentChunk, j);
                }

                currentChunk.m_8092_(true);
            }
            System.out.println(i);
        }

        long time = System.nanoTime() - startTime;
        System.out.println("Explosion done! " + entity.mbd + " blocks have been destroyed in "
                + time/1000000 + "ms, " + time/1000000000 + "s, or " + time/60000000000L + "min, averaging " + (1000000000*entity.mbd)/time + " blocks per second.");

        world.m_8643_(null, true, false);

        for (int i = xx - 310 >> 4; i < xx + 325 >> 4; ++i) {
            for (int k = zz - 310 >> 4; k < zz + 325 >> 4; ++k) {
                world.m_8602_(i, k, false);
            }
            System.out.println("Unloading chunks at chunkX: " + i);
        }
    }
}
