/*
 * On detonation, plays the explode sound and then makes 100000 random tries to grow the
 * TreeFeatures.f_195123_ feature around the floored position. A try grows a tree only when the
 * block under the chosen spot is in validBlocks and the spot itself holds Blocks.f_50016_. Tries
 * landing anywhere else do nothing.
 */
package net.obmero.supertnt.primedtnt;

import java.util.HashSet;

import net.obmero.supertnt.explosion.Explosion;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.features.TreeFeatures;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class PrimedForestTntEntity extends PrimedTnt {
	public LivingEntity owner;
	public PrimedForestTntEntity(EntityType<PrimedForestTntEntity> type, Level world) {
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

		// ground blocks a tree may be placed on
		HashSet<Block> validBlocks = new HashSet<>();
		validBlocks.add(Blocks.f_50493_);
		validBlocks.add(Blocks.f_50440_);
		validBlocks.add(Blocks.f_50599_);
		validBlocks.add(Blocks.f_50546_);
		validBlocks.add(Blocks.f_220864_);
		validBlocks.add(Blocks.f_152544_);

		// m_5776_ picks which of the two calls plays entity.generic.explode. Both pass 5 and 1.
		// The second uses the floored block position and a null first argument.
		if (world.m_5776_()) {
			world.m_7785_(x, y, z, BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1, false);
		} else {
			world.m_5594_(null, BlockPos.m_274561_(x, y, z), BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1);
		}

		// The cast means the tree loop needs a ServerLevel. Any other Level throws
		// ClassCastException after the sound has played.
		ServerLevel slevel = (ServerLevel) m_9236_();
		Holder<ConfiguredFeature<?, ?>> holder = slevel.m_9598_().m_175515_(Registries.f_256911_).m_246971_(TreeFeatures.f_195123_);
		for (int i = 0; i < 100000; i++) {
			// x and z are offset by Explosion.rng.nextInt(-100,100) and y by nextInt(-50,50), so
			// tries spread over a box roughly 200 wide and 100 tall. The holder is fetched once
			// and reused.
			BlockPos pos = BlockPos.m_274561_(x + Explosion.rng.nextInt(-100,100), y + Explosion.rng.nextInt(-50,50), z + Explosion.rng.nextInt(-100,100));
			if (validBlocks.contains(world.m_8055_(pos.m_7495_()).m_60734_()) && world.m_8055_(pos).m_60734_() == Blocks.f_50016_) {
				holder.m_203334_().m_224953_(slevel, slevel.m_7726_().m_8481_(), slevel.f_46441_, pos);
			}
		}
	}
}
