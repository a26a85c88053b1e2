/*
 * Primed entity whose overridden m_32103_ skips the vanilla blast and hands the level and its
 * exact double position to OceanTNTProcedureProcedure.execute.
 */
package net.obmero.supertnt.primedtnt;

import net.obmero.supertnt.procedures.OceanTNTProcedureProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedOceanTntEntity extends PrimedTnt {
    public LivingEntity owner;

    public PrimedOceanTntEntity(EntityType<PrimedOceanTntEntity> type, Level world) {
        super(type, world);
        m_20334_(0, 0.2F, 0);
        m_32085_(80);
    }

    @Override
    protected void m_32103_() {
        var world = this.m_9236_();
        OceanTNTProcedureProcedure.execute(world, m_20185_(), m_20186_(), m_20189_());
    }
}
