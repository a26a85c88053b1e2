/*
 * Creates a primed TNT entity whose m_32103_ override only passes the level and exact coordinates
 * to AntiMobTNTExplosionProcedure, so all blast behaviour lives there.
 */
package net.obmero.supertnt.primedtnt;

import net.obmero.supertnt.procedures.AntiMobTNTExplosionProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedAntiMobTntEntity extends PrimedTnt {
   /**
    * Never read in this class.
    */
   public LivingEntity owner;
   public PrimedAntiMobTntEntity(EntityType<PrimedAntiMobTntEntity> type, Level world) {
      super(type, world);
      this.m_20334_(0.0F, 0.2F, 0.0F);
      this.m_32085_(80);
   }

   protected void m_32103_() {
      AntiMobTNTExplosionProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
   }
}
