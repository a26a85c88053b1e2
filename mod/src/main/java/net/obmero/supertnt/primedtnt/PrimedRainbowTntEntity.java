/*
 * Primed entity whose overridden m_32103_ recolours a 120 by 40 by 120 box around its floored
 * position instead of blasting it. After an explode sound, one pass visits every position in the
 * box. Leaves and bushes become rainbow leaves and grass through m_7731_. Other blocks that are
 * not liquids and not already in leave become a random wools state through replaceBlockFast. Two
 * scatter passes of 800 random tries then put rainbow bushes, then flowers, on empty spots above a
 * GUITAR-instrument block, with the shared Explosion.rng driving both colours and scatter.
 */
package net.obmero.supertnt.primedtnt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.obmero.supertnt.explosion.Explosion;
import net.obmero.supertnt.init.SuperTntModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.chunk.LevelChunkSection;

public class PrimedRainbowTntEntity extends PrimedTnt {
    public LivingEntity owner;

    public PrimedRainbowTntEntity(EntityType<PrimedRainbowTntEntity> type, Level world) {
        super(type, world);
        m_20334_(0, 0.2F, 0);
        m_32085_(80);
    }

    @Override
    protected void m_32103_() {
        // Flooring before the int cast turns -0.5 into -1 rather than 0, so the box stays centred
        // on the block that holds the entity, even at negative coordinates.
        final int x = (int) Math.floor(this.m_20185_()), y = (int) Math.floor(this.m_20186_()), z = (int) Math.floor(this.m_20189_());
        var world = this.m_9236_();
        // The explode sound is played with 5 and 1 through either m_5594_ or m_7785_, and m_5776_
        // chooses which.
        if (!world.m_5776_()) {
            world.m_5594_(null, BlockPos.m_274561_(x, y, z), BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1);
        } else {
            world.m_7785_(x, y, z, BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1, false);
        }

        // The array holds eleven states, and the index below is nextInt(11), so each of 0 to 10 is
        // equally likely.
        final BlockState[] wools = new BlockState[]{
                Blocks.f_50042_.m_49966_(),
                Blocks.f_50096_.m_49966_(),
                Blocks.f_50097_.m_49966_(),
                Blocks.f_50098_.m_49966_(),
                Blocks.f_50099_.m_49966_(),
                Blocks.f_50100_.m_49966_(),
                Blocks.f_50103_.m_49966_(),
                Blocks.f_50104_.m_49966_(),
                Blocks.f_50105_.m_49966_(),
                Blocks.f_50107_.m_49966_(),
                Blocks.f_50108_.m_49966_()
        };
        // Blocks in this list that reach the last branch are left alone, so a repeat blast does
        // not turn earlier rainbow blocks into a wools state.
        List<Block> leave = new ArrayList<>(Arrays.asList(
                SuperTntModBlocks.RAINBOW_LEAVES.get(), SuperTntModBlocks.RAINBOW_GRASS.get(), SuperTntModBlocks.RAINBOW_BUSH.get()
        ));

        // This cast requires a ServerLevel, because replaceBlockFast works through server chunk,
        // light and client-update calls.
        ServerLevel slevel = (ServerLevel) world;
        // i runs x-60 to x+59, j runs y+20 down to y-19 and k runs z-60 to z+59, which makes 120
        // by 40 by 120 = 576,000 positions, each read once.
        for (int i = x-60; i < x + 60; i++) {
            for (int j = y+20; j > y-20; j--) {
                for (int k = z-60; k < z + 60; k++) {
                    final BlockPos pos = BlockPos.m_274561_(i, j, k);
                    final Block block = world.m_8055_(pos).m_60734_();
                    // Skips air, void air, cave air and the block that must survive the blast; leaves and
                    // bushes change through normal setBlock, other solids through the fast path.
                    if (!(block == Blocks.f_50016_ || block == Blocks.f_50626_ || block == Blocks.f_50627_ || block == Blocks.f_50752_)) {
                        if (block instanceof LeavesBlock) {
                            world.m_7731_(pos, SuperTntModBlocks.RAINBOW_LEAVES.get().m_49966_(), 3);
                        } else if (block instanceof BushBlock) {
                            world.m_7731_(pos, SuperTntModBlocks.RAINBOW_GRASS.get().m_49966_(), 3);
                        } else if (!(block instanceof LiquidBlock) && !leave.contains(block)) {
                            // Each position draws its own index, so neighbouring blocks get
                            // independent colours.
                            replaceBlockFast(slevel, pos, wools[Explosion.rng.nextInt(wools.length)]);
                        }
                    }
                }
            }
        }

        // Random.nextInt(origin, bound) excludes the bound, so on x and z the scatter matches the loop
        // area; 800 tries each, and positions may repeat.
        for (int i = 0; i < 800; i++) {
            // On y the tries cover y-20 to y+19, one block lower than the loop's y-19 to y+20.
            BlockPos pos = BlockPos.m_274561_(x + Explosion.rng.nextInt(-60, 60), y + Explosion.rng.nextInt(-20, 20), z + Explosion.rng.nextInt(-60, 60));
            // A spot qualifies only when the block below reports the GUITAR instrument through
            // m_280603_ and the spot itself is Blocks.f_50016_.
            if (world.m_8055_(pos.m_7495_()).m_280603_() == NoteBlockInstrument.GUITAR && world.m_8055_(pos).m_60734_() == Blocks.f_50016_) {
                world.m_7731_(pos, SuperTntModBlocks.RAINBOW_BUSH.get().m_49966_(), 3);
            }
        }
        // This pass runs after the bush pass, so a spot that already got a bush is no longer
        // f_50016_ and cannot also get a flower.
        for (int i = 0; i < 800; i++) {
            BlockPos pos = BlockPos.m_274561_(x + Explosion.rng.nextInt(-60, 60), y + Explosion.rng.nextInt(-20, 20), z + Explosion.rng.nextInt(-60, 60));
            if (world.m_8055_(pos.m_7495_()).m_280603_() == NoteBlockInstrument.GUITAR && world.m_8055_(pos).m_60734_() == Blocks.f_50016_) {
                world.m_7731_(pos, SuperTntModBlocks.RAINBOW_FLOWER.get().m_49966_(), 3);
            }
        }
    }

    // Writes the state straight into the chunk section, skipping block updates, then marks the chunk unsaved, drops any
    // block entity left there, rechecks the light and tells clients about the change
    private void replaceBlockFast(ServerLevel level, BlockPos pos, BlockState state) {
        // The chunk is found from the section's x and z, and m_151566_ turns the section's y into
        // the index that m_183278_ expects.
        SectionPos sectionPos = SectionPos.m_123199_(pos);
        LevelChunkSection section = level.m_6325_(sectionPos.m_123170_(), sectionPos.m_123222_())
                .m_183278_(level.m_151566_(sectionPos.m_123206_()));

        // Masking with 15 keeps the low four bits, which gives the 0 to 15 offset inside the
        // section even for negative coordinates: x = -17 gives 15, because its section spans -32
        // to -17.
        byte x = (byte) (pos.m_123341_() & 15);
        byte y = (byte) (pos.m_123342_() & 15);
        byte z = (byte) (pos.m_123343_() & 15);

        section.m_63019_().m_156470_(x, y, z, state);
        level.m_6325_(sectionPos.m_123170_(), sectionPos.m_123222_()).m_8092_(true);
        level.m_46747_(pos);
        level.m_7726_().m_7827_().m_7174_(pos);
        level.m_7726_().m_8450_(pos);
    }
}
