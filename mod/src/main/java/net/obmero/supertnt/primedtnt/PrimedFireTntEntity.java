package net.obmero.supertnt.primedtnt;

import net.obmero.supertnt.procedures.FireTNTProcedureProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

/**
 * Primed block whose m_32103_ hands its current position to FireTNTProcedureProcedure. Nearly every
 * primed class in this package sets the same constructor values.
 */
public class PrimedFireTntEntity extends PrimedTnt {
	public LivingEntity owner;
	public PrimedFireTntEntity(EntityType<PrimedFireTntEntity> type, Level world) {
		super(type, world);
		m_20334_(0,0.2f,0);
		m_32085_(80);
	}

	@Override
	protected void m_32103_() {
		// Position is passed as raw doubles, not floored to block coordinates.
		FireTNTProcedureProcedure.execute(m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
	}
}
