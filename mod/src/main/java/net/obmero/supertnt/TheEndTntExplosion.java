/*
 * Removes blocks in a large shape that narrows with height around a point on the server, one chunk
 * section at a time. initialize must run first: it stores the level, the owning entity and the
 * floored centre. explode then walks the chunk columns within about 310 blocks and a range of
 * section indices. For each section, boomChunkSec edits the palette directly, adds each removal to
 * entity.mbd and sends the rewritten section to players in the dimension. Timing and the removal
 * count are printed when it finishes.
 */
package net.obmero.supertnt;

import io.netty.buffer.Unpooled;

import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.minecraft.core.BlockPos;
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

public class TheEndTntExplosion {

    private Level world;
    private RaycastEntityEntity entity;

    private int xx;
    private int yy;
    private int zz;

    /**
     * Clears one 16-block-tall section of a chunk within the explosion shape, counts removed
     * blocks on the entity, then sends the whole section to the clients of players in this level.
     */
    private void boomChunkSec(ServerLevel world, LevelChunk currentChunk, int chunkY) {
        LevelChunkSection section;
        section = currentChunk.m_183278_(chunkY);
        if (section.m_188008_()) { return; }
        ChunkPos cpos = currentChunk.m_7697_();
        int dx = 0;
        int dy = 0;
        int dz = 0;
        int ycubed = 0;
        PalettedContainer<BlockState> states = section.m_63019_();

        FriendlyByteBuf stats = new FriendlyByteBuf(Unpooled.buffer());

        for (int i=0;i<16;++i) {
            for (int j=0;j<16;++j) {
                for (int k=0;k<16;++k) {
                    // dx, dy and dz measure position (i, j, k) against the stored centre. Section
                    // chunkY starts at height m_141937_() + 16*chunkY, which is the indexing
                    // explode uses for minj and maxj.
                    dx = cpos.m_151382_(i) - xx;
                    dy = world.m_141937_() + chunkY*16 - yy + j;
                    dz = cpos.m_151391_(k) - zz;
                    ycubed = Math.abs(dy*dy*dy);
                    // Keeps positions where |dy|³ ≤ 40400000000/(dx²+dz²+2000) − 410000. At dx =
                    // dz = 0 the bound is 20200000 − 410000 = 19790000, so |dy| reaches 270 (270³
                    // = 19683000). At dy = 0 it needs dx²+dz²+2000 ≤ 98536, a radius of about 310.
                    // Farther out the bound is negative and nothing is removed.
                    if (ycubed <= 40400000000L/(dx*dx + dz*dz + 2000L) - 410000L) {
                        // Positions already holding Blocks.f_50016_, or whose block's m_7325_() is
                        // at least 100000, are left alone and not counted.
                        if (states.m_63087_(i, j, k).m_60734_() == Blocks.f_50016_ || states.m_63087_(i, j, k).m_60734_().m_7325_() >= 100000) {continue;}
                        states.m_63127_(i, j, k, Blocks.f_50016_.m_49966_());
                        entity.mbd += 1;
                    }
                }
            }
        }

        // The section is serialised after all edits, so the packet carries its final contents. It
        // is sent even when nothing was removed.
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
    }

    public void explode() {
        long startTime = System.nanoTime();

        long ycubed = 0;
        BlockPos.MutableBlockPos blockpos = new BlockPos.MutableBlockPos();

        ServerLevel world = (ServerLevel) this.world;

        int minj = (yy) - 270;
        int maxj = (yy) + 271;
        int j = 0;
        LevelChunk currentChunk = this.world.m_6325_(xx >> 4, zz >> 4);

        // Converts heights to section indices. If yy+271 reaches m_151558_(), maxj becomes the
        // chunk's section count; otherwise it is the section holding yy+270, plus one. minj is
        // either 0 or the section holding yy−270. Example with m_141937_() = 0 and yy = 100: maxj
        // = (370>>4)+1 = 24, and minj = 0 because −170 < 0.
        if (maxj >= this.world.m_151558_()) {maxj = currentChunk.m_7103_().length; System.out.println("maxj: " + maxj);}
        else {maxj = (yy + 270 - this.world.m_141937_() >> 4) + 1;}
        if (minj < this.world.m_141937_()) {minj = 0;}
        else {minj = yy - 270 - this.world.m_141937_() >> 4;}

        // With xx = 0 the bounds are −310>>4 = −20 and 325>>4 = 20 (exclusive). Chunk columns −20
        // to 19, covering blocks −320 to 319, are visited.
        for (int i = (xx - 310) >> 4; i < (xx + 325) >> 4; ++i) {
            for (int k = (zz - 310) >> 4; k < (zz + 325) >> 4; ++k) {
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
    }
}
