/*
 * On detonation, spawns a lightning bolt at each point of a 30 by 30 grid, one block apart, lying
 * at y - 0.5 and centred on this entity. Only points within 15 of the centre get a bolt.
 */
package net.obmero.supertnt.primedtnt;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class PrimedLightningTntEntity extends PrimedTnt {
	public LivingEntity owner;
	public PrimedLightningTntEntity(EntityType<PrimedLightningTntEntity> type, Level world) {
		super(type, world);
		m_20334_(0,0.2f,0);
		m_32085_(80);
	}

	@Override
	protected void m_32103_() {
		LevelAccessor world = m_9236_();
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		double i = x - 15;
		for (int xStep = 0; xStep < 30; xStep++) {
			double j = y - 0.5;
			// This loop runs once, so j stays at y - 0.5 and b is always 0.5.
			for (int yStep = 0; yStep < 1; yStep++) {
				double k = z - 15;
				for (int zStep = 0; zStep < 30; zStep++) {
					double a = Math.abs(i - x);
					double b = Math.abs(j - y);
					double c = Math.abs(k - z);
					// The fixed 0.5 trims the rim. With a = 15 and c = 0 the distance is about
					// 15.008, so no bolt spawns. With a = 14 and c = 5 it is about 14.87, so one
					// does.
					if (Math.sqrt(a*a + b*b + c*c) <= 15) {
						if (world instanceof ServerLevel _level) {
							LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
							entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(i, j, k)));
							_level.m_7967_(entityToSpawn);
						}
					}
					k += 1;
				}
				j += 1;
			}
			i += 1;
		}
	}
}
