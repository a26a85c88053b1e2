/*
 * Defines a PrimedTnt subtype whose constructor calls m_20334_(0, 0.2f, 0) and m_32085_(80), and
 * whose m_32103_ override does nothing.
 */
package net.obmero.supertnt;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedSnowTntEntity extends PrimedTnt {
	public PrimedSnowTntEntity(EntityType<PrimedSnowTntEntity> type, Level world) {
		super(type, world);
		m_20334_(0, 0.2f, 0);
		this.m_32085_(80);
	}

	@Override
	protected void m_32103_() {
	}
}
