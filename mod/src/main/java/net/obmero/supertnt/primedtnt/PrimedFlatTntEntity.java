/*
 * On detonation, builds one mod Explosion of Shape.CUBOID and runs it. The Explosion is centred 10
 * blocks above this entity's y and is passed the owner field.
 */
package net.obmero.supertnt.primedtnt;

import net.obmero.supertnt.explosion.Explosion;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedFlatTntEntity extends PrimedTnt {
	public LivingEntity owner;
	public PrimedFlatTntEntity(EntityType<PrimedFlatTntEntity> type, Level world) {
		super(type, world);
		m_20334_(0,0.2f,0);
		m_32085_(80);
	}

	@Override
	protected void m_32103_() {
		double x = m_20185_();
		double y = m_20186_();
		double z = m_20189_();
		// The cast requires a ServerLevel. Any other Level throws ClassCastException before the
		// explosion is built.
		ServerLevel world = (ServerLevel) m_9236_();

		Explosion exp = new Explosion(world, x, y + 10, z, 0, 80, 20, Explosion.Shape.CUBOID, 100, 0, 0, owner);
		exp.explode();
	}
}
