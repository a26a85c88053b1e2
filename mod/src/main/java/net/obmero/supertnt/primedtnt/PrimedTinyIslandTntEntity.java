/*
 * Primed TNT variant that, beyond the shared 0.2 and 80 constructor values, delegates its m_32103_
 * behaviour entirely to SmallIslandExplosionProcedure.execute, passing its level and exact double
 * coordinates.
 */
package net.obmero.supertnt.primedtnt;

import net.obmero.supertnt.procedures.SmallIslandExplosionProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedTinyIslandTntEntity extends PrimedTnt {
    public LivingEntity owner;

    public PrimedTinyIslandTntEntity(EntityType<PrimedTinyIslandTntEntity> type, Level world) {
        super(type, world);
        this.m_20334_(0, 0.2F, 0);
        this.m_32085_(80);
    }

    @Override
    protected void m_32103_() {
        SmallIslandExplosionProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
    }
}
