package net.obmero.supertnt.primedtnt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.obmero.supertnt.explosion.Explosion;
import net.obmero.supertnt.init.SuperTntModBlocks;
import net.obmero.supertnt.init.SuperTntModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunkSection;

/**
 * Primed TNT that, instead of a normal blast, turns the area around it into cheese and leaves a
 * jukebox at the centre.
 */
public class PrimedCheesyTntEntity extends PrimedTnt {
    public LivingEntity owner;

    public PrimedCheesyTntEntity(EntityType<PrimedCheesyTntEntity> type, Level world) {
        super(type, world);
        this.m_20334_(0, 0.2F, 0);
        // Fuse of 80 ticks; the constructor also gives the entity a small upward push of 0.2.
        this.m_32085_(80);
    }

    @Override
    protected void m_32103_() {
        int x = (int) Math.floor(m_20185_());
        int y = (int) Math.floor(m_20186_());
        int z = (int) Math.floor(m_20189_());

        Level world = this.m_9236_();

        if (!world.m_5776_())
            world.m_5594_(null, BlockPos.m_274561_(x, y, z), BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5.0F, 1.0F);
        else
            world.m_7785_(x, y, z, BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5.0F, 1.0F, false);

        List<Block> leave = new ArrayList<>(Arrays.asList(
                SuperTntModBlocks.CHEESE_BUSH.get(),
                SuperTntModBlocks.CHEESE_GRASS.get()));

        ServerLevel slevel = (ServerLevel) world;

        // Box is 160 wide on x and z (x-80 to x+79) and 40 tall, running down from y+20 to y-19.
        for (int i = x - 80; i < (x - 80) + 160; i++) {
            for (int j = y + 20; j > (y + 20) - 40; j--) {
                for (int k = z - 80; k < (z - 80) + 160; k++) {
                    BlockPos pos = BlockPos.m_274561_(i, j, k);

                    Block block = world.m_8055_(pos).m_60734_();

                    // These block types are left untouched by the whole conversion.
                    if(block == Blocks.f_50016_ || block == Blocks.f_50626_ || block == Blocks.f_50627_ || block == Blocks.f_50752_) continue;

                    // Leaves and the two grass-like blocks get matching cheese variants through a
                    // normal set with flag 3, so neighbours and clients are updated.
                    if(block instanceof LeavesBlock) {
                        world.m_7731_(pos, SuperTntModBlocks.CHEESE_LEAVES.get().m_49966_(), 3);
                    } else if(block == Blocks.f_50359_ || block == Blocks.f_50034_) {
                        world.m_7731_(pos, SuperTntModBlocks.CHEESE_GRASS.get().m_49966_(), 3);
                    } else if(!(block instanceof LiquidBlock) && !leave.contains(block)) {
                        replaceBlockFast(slevel, pos, SuperTntModBlocks.CHEESE_BLOCK.get().m_49966_());
                    }
                }
            }
        }

        // Scatters up to 800 bushes at random spots; a spot only gets one if it is empty and sits
        // on a cheese block, so most tries place nothing.
        for (int i = 0; i < 800; i++) {
            BlockPos pos = BlockPos.m_274561_(x + Explosion.rng.nextInt(-80, 80), y + Explosion.rng.nextInt(-20, 20), z + Explosion.rng.nextInt(-80, 80));
            if (world.m_8055_(pos.m_7495_()).m_60734_() == SuperTntModBlocks.CHEESE_BLOCK.get()) {
                if (world.m_8055_(pos).m_60734_() == Blocks.f_50016_) {
                    world.m_7731_(pos, SuperTntModBlocks.CHEESE_BUSH.get().m_49966_(), 3);
                }
            }
        }

        // start jukebox playing I love cheese
        BlockPos jukePos = BlockPos.m_274561_(x, y, z);
        // The jukebox goes at the blast centre after the fill, replacing whatever cheese block was
        // put there.
        world.m_7731_(jukePos, Blocks.f_50131_.m_49966_(), 3);

        JukeboxBlockEntity jukebox = (JukeboxBlockEntity) world.m_7702_(jukePos);
        ItemStack disc = new ItemStack(SuperTntModItems.I_LOVE_CHEESE.get());
        // The block entity can be missing if the set failed, so the disc is only inserted when it
        // exists.
        if (jukebox != null) {
            jukebox.m_272139_(disc);
            jukebox.m_271687_();
        }

    }

    /**
     * Writes the state straight into the chunk section, skipping neighbour updates, then marks the
     * chunk unsaved, drops any block entity left there, rechecks the light and flags the position as
     * changed for clients.
     */
    private void replaceBlockFast(ServerLevel level, BlockPos pos, BlockState state) {
        //get the chunk section the block resides in
        SectionPos sectionPos = SectionPos.m_123199_(pos);
        LevelChunkSection section = level.m_6325_(sectionPos.m_123170_(), sectionPos.m_123222_()).m_183278_(level.m_151566_(sectionPos.m_123206_()));
        //calculate the coordinates of the block in the section
        byte x = (byte) (pos.m_123341_() & 0xF);
        byte y = (byte) (pos.m_123342_() & 0xF);
        byte z = (byte) (pos.m_123343_() & 0xF);
        //set the block state directly in the section
        section.m_63019_().m_156470_(x, y, z, state);
        //mark the chunk unsaved so the write is kept, drop any block entity left there and recheck the light
        level.m_6325_(sectionPos.m_123170_(), sectionPos.m_123222_()).m_8092_(true);
        level.m_46747_(pos);
        level.m_7726_().m_7827_().m_7174_(pos);
        //mark the block as changed in the chunk cache
        level.m_7726_().m_8450_(pos);
    }

}
