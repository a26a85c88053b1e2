/*
 * Detonates by spawning a RaycastEntityEntity at its exact position instead of changing blocks
 * itself. It copies its owner across and tags the new entity with the END mode.
 */
package net.obmero.supertnt.primedtnt;

import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.obmero.supertnt.init.SuperTntModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedEndTntEntity extends PrimedTnt {

    public LivingEntity owner;

    public PrimedEndTntEntity(EntityType<PrimedEndTntEntity> type, Level world) {
        super(type, world);
        this.m_20334_(0, 0.2F, 0);
        this.m_32085_(80);
    }

    @Override
    protected void m_32103_() {
        RaycastEntityEntity re = SuperTntModEntities.RAYCAST_ENTITY.get().m_20615_(m_9236_());
        re.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        // Copies the reference as is, so a null owner stays null on the raycast entity.
        re.owner = this.owner;
        m_9236_().m_7967_(re);
        re.tnt = RaycastEntityEntity.Tnt.END;
    }
}
