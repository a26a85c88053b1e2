package net.obmero.supertnt;

import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.obmero.supertnt.init.SuperTntModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedAntiTntEntity extends PrimedTnt {
	
	public PrimedAntiTntEntity(EntityType<PrimedAntiTntEntity> type, Level world) {
		super(type, world);
		// Starts with an upward motion of 0.2 and no horizontal motion.
		this.m_20334_(0, 0.2F, 0);
		// 80 ticks = 4 seconds
		this.m_32085_(80);
	}
	
	@Override
	protected void m_32103_() {
		// Hand the explosion over to a raycast entity
		RaycastEntityEntity re = SuperTntModEntities.RAYCAST_ENTITY.get()
				.m_20615_(this.f_19853_);
		// The raycast entity is placed on this entity's current position.
		re.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
		this.f_19853_.m_7967_(re);
		// ANTIDIMENSIONAL tells the raycast entity which explosion to run; it is set after the spawn call.
		re.tnt = RaycastEntityEntity.Tnt.ANTIDIMENSIONAL;
	}
}
