/*
 * Primed TNT whose m_32103_ override scans an 80 by 20 by 80 box around its position and sets
 * blocks of material f_76274_ to air through m_7731_ with flag 3, sparing any f_50752_ block.
 */
package net.obmero.supertnt;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Material;

public class PrimedHeckTntEntity extends PrimedTnt {

	public PrimedHeckTntEntity(EntityType<PrimedHeckTntEntity> type, Level world) {
		super(type, world);
		this.m_20334_(0, 0.2F, 0);
		this.m_32085_(80);
	}

	@Override
	protected void m_32103_() {
		// The (int) cast truncates toward zero, so x = -3.7 centres the box on -3; i then runs
		// from centre - 40 to centre + 39.
		for (int i = (int) this.m_20185_() - 40; i < (int) this.m_20185_() + 40; i++) {
			for (int j = (int) this.m_20186_() - 10; j < (int) this.m_20186_() + 10; j++) {
				for (int k = (int) this.m_20189_() - 40; k < (int) this.m_20189_() + 40; k++) {
					BlockPos blockScanPos = new BlockPos(i, j, k);

					if (f_19853_.m_8055_(blockScanPos).m_60767_() == Material.f_76296_)
						continue;
					if (f_19853_.m_8055_(blockScanPos).m_60734_() == Blocks.f_50752_)
						continue;
					if (f_19853_.m_8055_(blockScanPos).m_60767_() == Material.f_76274_)
						f_19853_.m_7731_(blockScanPos, Blocks.f_50016_.m_49966_(), 3);
				}
			}
		}
	}
}
