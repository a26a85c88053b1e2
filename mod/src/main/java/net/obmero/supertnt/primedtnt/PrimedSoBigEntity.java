/*
 * Primed entity whose overridden m_32103_ makes no blast of its own. It creates a RAYCAST_ENTITY
 * in the same level, moves it to this entity's exact position, copies owner into it and adds it to
 * the level.
 */
package net.obmero.supertnt.primedtnt;

import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.obmero.supertnt.init.SuperTntModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedSoBigEntity extends PrimedTnt {
    public LivingEntity owner;

    public PrimedSoBigEntity(EntityType<PrimedSoBigEntity> type, Level world) {
        super(type, world);
        m_20334_(0, 0.2F, 0);
        m_32085_(80);
    }

    @Override
    protected void m_32103_() {
        var re = SuperTntModEntities.RAYCAST_ENTITY.get().m_20615_(this.m_9236_());
        re.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        re.owner = this.owner;
        this.m_9236_().m_7967_(re);
        // The tnt kind is assigned only after m_7967_ has added the raycast entity to the level.
        re.tnt = RaycastEntityEntity.Tnt.SOBIG;
    }
}
