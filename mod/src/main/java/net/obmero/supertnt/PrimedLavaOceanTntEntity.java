/*
 * Primed TNT subtype that, once built, has passed (0, 0.2, 0) to m_20334_ and 80 to m_32085_; its
 * m_32103_ override is left empty.
 */
package net.obmero.supertnt;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedLavaOceanTntEntity extends PrimedTnt {

	public PrimedLavaOceanTntEntity(EntityType<PrimedLavaOceanTntEntity> type, Level world) {
		super(type, world);
		this.m_20334_(0, 0.2F, 0);
		this.m_32085_(80);
	}

	@Override
	protected void m_32103_() {
	// No explosion
	}
}
