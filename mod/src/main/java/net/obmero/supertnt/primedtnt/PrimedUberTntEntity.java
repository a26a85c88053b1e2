/*
 * Primed TNT variant whose m_32103_ override builds a RaycastEntityEntity from
 * SuperTntModEntities.RAYCAST_ENTITY and places it at this entity's coordinates. It hands on
 * owner, passes the entity to m_7967_, then tags it Tnt.UBER.
 */
package net.obmero.supertnt.primedtnt;

import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.obmero.supertnt.init.SuperTntModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedUberTntEntity extends PrimedTnt {
    public LivingEntity owner;

    public PrimedUberTntEntity(EntityType<PrimedUberTntEntity> type, Level world) {
        super(type, world);
        this.m_20334_(0, 0.2F, 0);
        this.m_32085_(80);
    }

    @Override
    protected void m_32103_() {
        final RaycastEntityEntity re = SuperTntModEntities.RAYCAST_ENTITY.get().m_20615_(this.m_9236_());
        re.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        re.owner = owner;
        this.m_9236_().m_7967_(re);
        // tnt is set after m_7967_ has taken re, whereas owner was set before that call.
        re.tnt = RaycastEntityEntity.Tnt.UBER;
    }
}
