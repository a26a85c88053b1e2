/*
 * On detonation, plays the explode sound and clears an 80 by 6 by 80 box around the floored
 * position with flag 3. It then makes 80 random tries to place Blocks.f_50081_ on the box's bottom
 * layer.
 */
package net.obmero.supertnt.primedtnt;

import java.util.ArrayList;
import java.util.Arrays;

import net.obmero.supertnt.explosion.Explosion;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockState;

public class PrimedMiningTntEntity extends PrimedTnt {
	public LivingEntity owner;
	public PrimedMiningTntEntity(EntityType<PrimedMiningTntEntity> type, Level world) {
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

		BlockState[] wools = {Blocks.f_50042_.m_49966_(), Blocks.f_50096_.m_49966_(), Blocks.f_50097_.m_49966_(), Blocks.f_50098_.m_49966_(),
				Blocks.f_50099_.m_49966_(), Blocks.f_50100_.m_49966_(), Blocks.f_50103_.m_49966_(), Blocks.f_50104_.m_49966_(),
				Blocks.f_50105_.m_49966_(), Blocks.f_50107_.m_49966_(), Blocks.f_50108_.m_49966_()};
		ArrayList<Block> rainbow = new ArrayList<>(Arrays.asList(SuperTntModBlocks.RAINBOW_LEAVES.get(), SuperTntModBlocks.RAINBOW_GRASS.get(), SuperTntModBlocks.RAINBOW_BUSH.get()));

		// The cast means this method needs a ServerLevel. Any other Level throws
		// ClassCastException before any block changes.
		ServerLevel slevel = (ServerLevel) m_9236_();
		// clear a flat 80x6x80 area, sparing ore blocks
		for (int i = x - 40; i < x + 40; i++) {
			// j steps down from y+3 to y-2, which is six layers. i and k each cover -40 to +39, so
			// 38,400 positions are read.
			for (int j = y + 3; j > y - 3; j--) {
				for (int k = z - 40; k < z + 40; k++) {
					BlockPos pos = BlockPos.m_274561_(i, j, k);
					Block block = world.m_8055_(pos).m_60734_();
					// The test is instanceof, so subclasses of DropExperienceBlock are kept as
					// well. Kept blocks stay in place inside the emptied box.
					if (!(block instanceof DropExperienceBlock)) {
						world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
					}
				}
			}
		}
		for (int i = 0; i < 80; i++) {
			// Every try lands on layer y - 2, the lowest cleared layer. A spot qualifies only when
			// the block beneath passes m_280296_() and the spot holds Blocks.f_50016_ after
			// clearing. Offsets come from Explosion.rng.nextInt(-40,40).
			BlockPos pos = BlockPos.m_274561_(x + Explosion.rng.nextInt(-40,40), y - 2, z + Explosion.rng.nextInt(-40,40));
			if (world.m_8055_(pos.m_7495_()).m_280296_() && world.m_8055_(pos).m_60734_() == Blocks.f_50016_) {
				world.m_7731_(pos, (Blocks.f_50081_.m_49966_()), 3);
			}
		}
	}
}
