/*
 * Primed TNT that lifts slightly when spawned, runs an 80-tick fuse and overrides m_32103_ with
 * nothing.
 */
package net.obmero.supertnt;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedCheesyTntEntity extends PrimedTnt {
	
	public PrimedCheesyTntEntity(EntityType<PrimedCheesyTntEntity> type, Level world) {
		super(type, world);
		// Both horizontal velocity components are zero and the vertical one is 0.2.
		this.m_20334_(0, 0.2F, 0);
		// 80 ticks = 4 seconds
		this.m_32085_(80);
	}
	
	@Override
	protected void m_32103_() {
		// No explosion
	}
}
