/*
 * Primed TNT subtype whose m_32103_ override spawns a RaycastEntityEntity from
 * SuperTntModEntities.RAYCAST_ENTITY at this entity's coordinates and marks it Tnt.NO. The
 * constructor passes (0, 0.2, 0) to m_20334_ and 80 to m_32085_.
 */
package net.obmero.supertnt;

import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.obmero.supertnt.init.SuperTntModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedNoTntEntity extends PrimedTnt {

	public PrimedNoTntEntity(EntityType<PrimedNoTntEntity> type, Level world) {
		super(type, world);
		this.m_20334_(0, 0.2F, 0);
		this.m_32085_(80);
	}

	@Override
	protected void m_32103_() {
		RaycastEntityEntity re = SuperTntModEntities.RAYCAST_ENTITY.get().m_20615_(f_19853_);
		re.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
		f_19853_.m_7967_(re);
		// The kind value NO is set after the entity is added to the level.
		re.tnt = RaycastEntityEntity.Tnt.NO;
	}
}
