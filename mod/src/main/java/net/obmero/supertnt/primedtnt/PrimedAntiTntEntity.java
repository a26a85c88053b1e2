/*
 * Creates a primed TNT entity that does not explode by itself. Instead it spawns a
 * RaycastEntityEntity at its own position, passes on its owner and marks that entity
 * ANTIDIMENSIONAL, leaving the blast to it.
 */
package net.obmero.supertnt.primedtnt;

import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.obmero.supertnt.init.SuperTntModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedAntiTntEntity extends PrimedTnt {
   public LivingEntity owner;
   public PrimedAntiTntEntity(EntityType<PrimedAntiTntEntity> type, Level world) {
      super(type, world);
      this.m_20334_(0.0F, 0.2F, 0.0F);
      this.m_32085_(80);
   }

   protected void m_32103_() {
      RaycastEntityEntity _entity = SuperTntModEntities.RAYCAST_ENTITY.get().m_20615_(this.m_9236_());
      _entity.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
      _entity.owner = this.owner;
      this.m_9236_().m_7967_(_entity);
      // The kind is written after m_7967_ and lands on the same instance that was added.
      _entity.tnt = RaycastEntityEntity.Tnt.ANTIDIMENSIONAL;
   }
}
