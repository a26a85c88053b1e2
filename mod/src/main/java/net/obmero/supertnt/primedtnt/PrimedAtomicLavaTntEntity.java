/*
 * Creates a primed TNT entity that plays the generic explode sound at its floored block position.
 * Then, only when m_5776_ is false, it runs a FastRaycastMain blast seeded with the default state
 * of Blocks.f_49991_.
 */
package net.obmero.supertnt.primedtnt;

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

public class PrimedAtomicLavaTntEntity extends PrimedTnt {
   /**
    * Never read in this class, and unlike the airborne variant it is not passed to the blast.
    */
   public LivingEntity owner;
   public PrimedAtomicLavaTntEntity(EntityType<PrimedAtomicLavaTntEntity> type, Level world) {
      super(type, world);
      this.m_20334_(0.0F, 0.2F, 0.0F);
      this.m_32085_(80);
   }

   protected void m_32103_() {
      // Math.floor is used rather than a plain int cast, so -0.5 becomes -1 instead of 0 and
      // negative positions map to the block that holds them.
      int x = (int) Math.floor(this.m_20185_());
      int y = (int) Math.floor(this.m_20186_());
      int z = (int) Math.floor(this.m_20189_());
      Level world = this.m_9236_();
      if (!world.m_5776_()) {
         world.m_5594_(null, BlockPos.m_274561_(x, y, z), BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1);
      } else {
         world.m_7785_(x, y, z, BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1, false);
      }

      ServerLevel level = (ServerLevel)world;
      if (!world.m_5776_()) {
         // The arguments match the diamond variant except for the block state passed last.
         FastRaycastMain raycast = new FastRaycastMain(level, x, y, z, 20, 40, 7, (byte) 3, Blocks.f_49991_.m_49966_());
         raycast.explode();
      }
   }
}
