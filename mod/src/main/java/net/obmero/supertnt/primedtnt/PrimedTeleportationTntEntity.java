/*
 * Defines a PrimedTnt subtype with a public LivingEntity field named owner; its constructor calls
 * m_20334_(0, 0.2f, 0) and then m_32085_(80), and m_32103_ is overridden with an empty body.
 */
package net.obmero.supertnt.primedtnt;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedTeleportationTntEntity extends PrimedTnt {
	public LivingEntity owner;
	public PrimedTeleportationTntEntity(EntityType<PrimedTeleportationTntEntity> type, Level world) {
		super(type, world);
		m_20334_(0, 0.2f, 0);
		this.m_32085_(80);
	}

	@Override
	protected void m_32103_() {
	}
}
