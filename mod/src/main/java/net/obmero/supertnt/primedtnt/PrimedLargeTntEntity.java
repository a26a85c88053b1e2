/*
 * On detonation, spawns a RaycastEntityEntity at this entity's coordinates, copies the owner field
 * onto it and tags it Tnt.LARGE. This class does nothing further after the spawn.
 */
package net.obmero.supertnt.primedtnt;

import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.obmero.supertnt.init.SuperTntModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedLargeTntEntity extends PrimedTnt {
	public LivingEntity owner;
	public PrimedLargeTntEntity(EntityType<PrimedLargeTntEntity> type, Level world) {
		super(type, world);
		m_20334_(0,0.2f,0);
		m_32085_(80);
	}

	@Override
	protected void m_32103_() {
		RaycastEntityEntity re = SuperTntModEntities.RAYCAST_ENTITY.get().m_20615_(m_9236_());
		re.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
		re.owner = owner;
		m_9236_().m_7967_(re);
		// tnt is assigned only after m_7967_ has received the entity, so the tag is set from that
		// point on.
		re.tnt = RaycastEntityEntity.Tnt.LARGE;
	}
}
