/*
 * Plays the explode sound, then, only when m_5776_ is false, carves a tunnel with ten
 * FastRaycastMain blasts. Each blast is placed a random step further along +x and +z and lower in
 * y than the one before.
 */
package net.obmero.supertnt.primedtnt;

import java.util.Random;

import net.obmero.supertnt.explosion.FastRaycastMain;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class PrimedCaveTntEntity extends PrimedTnt {
   public LivingEntity owner;
   public PrimedCaveTntEntity(EntityType<PrimedCaveTntEntity> type, Level world) {
      super(type, world);
      this.m_20334_(0.0F, 0.2F, 0.0F);
      this.m_32085_(80);
   }

   protected void m_32103_() {
      int x = (int) Math.floor(this.m_20185_());
      int y = (int) Math.floor(this.m_20186_());
      int z = (int) Math.floor(this.m_20189_());
      Level world = this.m_9236_();
      BlockPos pos = BlockPos.m_274561_(x, y, z);
      if (!world.m_5776_()) {
         world.m_5594_(null, pos, BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1);
      } else {
         world.m_7785_(x, y, z, BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1, false);
      }
      ServerLevel level = (ServerLevel)world;

      FastRaycastMain raycast;
      int offsetx = 0;
      int offsety = 0;
      int offsetz = 0;
      // A new Random is made for each detonation, so the tunnel path differs every time.
      Random rng = new Random();
      if (!world.m_5776_()) {
         // Chain of small blasts drifting randomly downward to carve a tunnel
         for(int i = 0; i < 10; ++i) {
            // Because the offsets start at zero and change only after each blast, the first blast
            // sits exactly at the TNT's block position.
            pos = BlockPos.m_274561_(x + offsetx, y - offsety, z + offsetz);
            raycast = new FastRaycastMain(level, x + offsetx, y - offsety, z + offsetz, 6, 8, 8, (byte) 3, Blocks.f_50016_.m_49966_());
            raycast.explode();
            // nextInt(0, 7) yields 0 to 6, so after nine steps each offset is at most 54. For
            // example, drawing 3 every time puts the tenth blast 27 blocks over in x and z and 27
            // blocks down.
            offsetx += rng.nextInt(0, 7);
            offsety += rng.nextInt(0, 7);
            offsetz += rng.nextInt(0, 7);
            // pos was built before the offsets changed, so it still holds this blast's centre.
            level.m_7726_().m_8450_(pos);
         }
      }
   }
}
