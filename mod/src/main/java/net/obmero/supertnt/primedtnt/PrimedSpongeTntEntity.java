/*
 * Primed TNT variant whose constructor passes 0.2 and 80 to m_20334_ and m_32085_. Its m_32103_
 * override runs no blast logic of its own and hands its level and exact double coordinates to
 * SpongeTNTProcedureProcedure.execute.
 */
package net.obmero.supertnt.primedtnt;

import net.obmero.supertnt.procedures.SpongeTNTProcedureProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedSpongeTntEntity extends PrimedTnt {
    public LivingEntity owner;

    public PrimedSpongeTntEntity(EntityType<PrimedSpongeTntEntity> type, Level world) {
        super(type, world);
        this.m_20334_(0, 0.2F, 0);
        this.m_32085_(80);
    }

    @Override
    protected void m_32103_() {
        SpongeTNTProcedureProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
    }
}
