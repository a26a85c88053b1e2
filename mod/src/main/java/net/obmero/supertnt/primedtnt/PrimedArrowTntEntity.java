/*
 * Creates a primed TNT entity that fires ArrowTNTExplosionProcedure from its tick. Its m_32103_
 * override only defers to the parent.
 */
package net.obmero.supertnt.primedtnt;

import net.obmero.supertnt.procedures.ArrowTNTExplosionProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedArrowTntEntity extends PrimedTnt {
   public LivingEntity owner;
   public PrimedArrowTntEntity(EntityType<PrimedArrowTntEntity> type, Level world) {
      super(type, world);
      this.m_20334_(0.0F, 0.2F, 0.0F);
      this.m_32085_(80);
   }

   public void m_8119_() {
      super.m_8119_();
      // The parent's tick runs first, so this check sees the value m_32100_ holds after it, and
      // the procedure runs on any tick where that value is 1.
      if (this.m_32100_() == 1) {
         ArrowTNTExplosionProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
      }

   }

   protected void m_32103_() {
      super.m_32103_();
   }
}
