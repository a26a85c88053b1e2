/*
 * Plays the explode sound, then converts a 60 by 30 by 60 box around the floored position into the
 * mod's poop blocks. Each block in the box is mapped by its type: leaves, bushes and liquids are
 * set through m_7731_. Any other block that is not already a poop plant or poop grass is written
 * straight into its chunk section by replaceBlockFast. A second pass of 600 random samples then
 * places POOP_PLANT wherever the sampled block is f_50016_ and its m_7495_ neighbour is CACA.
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
import net.minecraft.world.level.chunk.LevelChunkSection;

public class PrimedCacaTntEntity extends PrimedTnt {
   public LivingEntity owner;
   public PrimedCacaTntEntity(EntityType<PrimedCacaTntEntity> type, Level world) {
      super(type, world);
      this.m_20334_(0.0F, 0.2F, 0.0F);
      this.m_32085_(80);
   }

   protected void m_32103_() {
      int x = (int) Math.floor(this.m_20185_());
      int y = (int) Math.floor(this.m_20186_());
      int z = (int) Math.floor(this.m_20189_());
      Level world = this.m_9236_();
      if (!world.m_5776_()) {
         world.m_5594_(null, BlockPos.m_274561_(x, y, z), BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1);
      } else {
         world.m_7785_(x, y, z, BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1, false);
      }
      // Blocks in this list are never turned into CACA, so poop plants and poop grass already in
      // the box survive the pass.
      List<Block> leave = new ArrayList<>(Arrays.asList(SuperTntModBlocks.POOP_PLANT.get(), SuperTntModBlocks.POOP_GRASS.get()));
      ServerLevel slevel = (ServerLevel) world;
      // Worked bounds: x runs from x-30 to x+29 and z does the same, while y runs down from y+15
      // to y-14. That makes 60*30*60 = 108,000 positions read.
      int curX = x - 30;
      for(int dx = 0; dx < 60; ++dx) {
         int curY = y + 15;

         for(int dy = 0; dy < 30; ++dy) {
            int curZ = z - 30;

            for(int dz = 0; dz < 60; ++dz) {
               BlockPos pos = BlockPos.m_274561_(curX, curY, curZ);
               Block block = world.m_8055_(pos).m_60734_();
               // These four block types, f_50016_ among them, are left untouched.
               if (block != Blocks.f_50016_ && block != Blocks.f_50626_ && block != Blocks.f_50627_ && block != Blocks.f_50752_) {
                  // The checks run in order, so a block that matches more than one gets only the
                  // first conversion.
                  if (block instanceof LeavesBlock) {
                     world.m_7731_(pos, SuperTntModBlocks.POOP_LEAVES.get().m_49966_(), 3);
                  } else if (block instanceof BushBlock) {
                     world.m_7731_(pos, SuperTntModBlocks.POOP_GRASS.get().m_49966_(), 3);
                  } else if (block instanceof LiquidBlock) {
                     world.m_7731_(pos, SuperTntModBlocks.POOP_WATER_FLUID.get().m_49966_(), 3);
                  } else if (!leave.contains(block)) {
                     // Only this default branch uses the direct section write; the other three
                     // branches go through m_7731_ with flag 3.
                     replaceBlockFast(slevel, pos, SuperTntModBlocks.CACA.get().m_49966_());
                  }
               }

               ++curZ;
            }

            --curY;
         }

         ++curX;
      }

      for(int k = 0; k < 600; ++k) {
         // Each try is independent, so a position drawn twice is planted at most once, because
         // after the first placement its block is no longer f_50016_.
         BlockPos pos = BlockPos.m_274561_(x + Explosion.rng.nextInt(-30, 30), y + Explosion.rng.nextInt(-15, 15), z + Explosion.rng.nextInt(-30, 30));
         if (world.m_8055_(pos.m_7495_()).m_60734_() == SuperTntModBlocks.CACA.get() && world.m_8055_(pos).m_60734_() == Blocks.f_50016_) {
            world.m_7731_(pos, SuperTntModBlocks.POOP_PLANT.get().m_49966_(), 3);
         }
      }

   }

   // Writes the state straight into the chunk section, then marks the chunk unsaved, drops any block
   // entity left there, rechecks the light and marks the position as changed
   private void replaceBlockFast(ServerLevel level, BlockPos pos, BlockState state) {
      SectionPos sectionPos = SectionPos.m_123199_(pos);

      LevelChunkSection section = level.m_6325_(sectionPos.m_123170_(), sectionPos.m_123222_()).m_183278_(level.m_151566_(sectionPos.m_123206_()));

      // Masking with 15 keeps the low four bits, which give the position inside the 16-block
      // section. For example, x = 37 gives 5 and x = -17 gives 15.
      final byte x = (byte)(pos.m_123341_() & 15);
      final byte y = (byte)(pos.m_123342_() & 15);
      final byte z = (byte)(pos.m_123343_() & 15);

      section.m_63019_().m_156470_(x, y, z, state);
      level.m_6325_(sectionPos.m_123170_(), sectionPos.m_123222_()).m_8092_(true);
      level.m_46747_(pos);
      level.m_7726_().m_7827_().m_7174_(pos);
      level.m_7726_().m_8450_(pos);
   }
}
