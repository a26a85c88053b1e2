package net.obmero.supertnt.primedtnt;

import net.obmero.supertnt.procedures.SnowTNTProcedureProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

/**
 * Primed block that delegates its detonation to SnowTNTProcedureProcedure at the unfloored
 * position.
 */
public class PrimedSnowTntEntity extends PrimedTnt {
    public LivingEntity owner;

    public PrimedSnowTntEntity(EntityType<PrimedSnowTntEntity> type, Level world) {
        super(type, world);
        m_20334_(0, 0.2F, 0);
        m_32085_(80);
    }

    @Override
    protected void m_32103_() {
        var world = this.m_9236_();
        SnowTNTProcedureProcedure.execute(world, m_20185_(), m_20186_(), m_20189_());
    }
}
