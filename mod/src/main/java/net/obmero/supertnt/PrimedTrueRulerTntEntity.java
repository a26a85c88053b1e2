package net.obmero.supertnt;

import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.obmero.supertnt.init.SuperTntModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedTrueRulerTntEntity extends PrimedTnt {
	public PrimedTrueRulerTntEntity(EntityType<PrimedTrueRulerTntEntity> type, Level world) {
		super(type, world);
		m_20334_(0, 0.2f, 0);
		this.m_32085_(80);
	}

	@Override
	protected void m_32103_() {
		// Same as PrimedSuperTntEntity but sets tnt to TRUERULER, after adding the raycast entity to the
		// level.
		RaycastEntityEntity re = SuperTntModEntities.RAYCAST_ENTITY.get().m_20615_(f_19853_);
		re.m_6034_(m_20185_(), m_20186_(), m_20189_());
		f_19853_.m_7967_(re);
		re.tnt = RaycastEntityEntity.Tnt.TRUERULER;
	}
}
