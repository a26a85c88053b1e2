/*
 * On detonation, plays the explode sound and stamps the super_tnt:kim_jong_un structure template
 * at the floored position. It then writes a flat sheet of SuperTntModBlocks.POOP_WATER_FLUID 20
 * blocks above that position, using flag 3.
 */
package net.obmero.supertnt.primedtnt;

import net.obmero.supertnt.init.SuperTntModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class PrimedKimJongTntEntity extends PrimedTnt {
	public LivingEntity owner;
	public PrimedKimJongTntEntity(EntityType<PrimedKimJongTntEntity> type, Level world) {
		super(type, world);
		m_20334_(0,0.2f,0);
		m_32085_(80);
	}

	@Override
	protected void m_32103_() {
		int x = (int) Math.floor(this.m_20185_());
		int y = (int) Math.floor(this.m_20186_());
		int z = (int) Math.floor(this.m_20189_());
		Level world = m_9236_();

		if (world.m_5776_()) {
			world.m_7785_(x, y, z, BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1, false);
		} else {
			world.m_5594_(null, BlockPos.m_274561_(x, y, z), BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1);
		}

		// Only a ServerLevel gets the template. On any other Level this step is skipped, but the
		// fluid sheet below is still written.
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.m_215082_()
					.m_230359_(new ResourceLocation("super_tnt", "kim_jong_un"));
			// A null template skips placement silently. Both position arguments are the same
			// floored point, placed with no rotation and no mirror.
			if (template != null) {
				template.m_230328_(_level, BlockPos.m_274561_(x, y, z), BlockPos.m_274561_(x, y, z), new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false),
						_level.f_46441_, 3);
			}
		}

		// i spans x-4 to x+4 and k spans z-2 to z+10, giving a 9 by 13 sheet of 117 blocks shifted
		// toward positive z. For example, from x=0, z=0 it covers x -4..4 and z -2..10.
		for (int i = x - 4; i < x + 5; i++) {
			for (int k = z - 2; k < z + 11; k++) {
				world.m_7731_(new BlockPos(i, y + 20, k), SuperTntModBlocks.POOP_WATER_FLUID.get().m_49966_(), 3);
			}
		}
	}
}
