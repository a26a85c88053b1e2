/*
 * Defines an explosive block filling the lower half of its cell. When set off, it spawns a
 * PRIMED_SUPER_FLAT_TNT entity over its position, then clears itself. Clients register its render
 * layer separately via registerRenderLayer.
 */
package net.obmero.supertnt.block;

import java.util.Collections;
import java.util.List;

import net.obmero.supertnt.ExplosiveBlock;
import net.obmero.supertnt.primedtnt.PrimedSuperFlatTNTEntity;
import net.obmero.supertnt.init.SuperTntModBlocks;
import net.obmero.supertnt.init.CustomEntityRegistry;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class VeryFlatTNTBlock extends ExplosiveBlock {
    /**
     * Returns 15 for every state and position, ignoring all arguments.
     */
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        // Drops exactly one item of this block, whatever the loot context holds.
        return Collections.singletonList(new ItemStack(this, 1));
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Spans the full 16 units in x and z but only 8 in y.
        return m_49796_(0.0, 0.0, 0.0, 16.0, 8.0, 16.0);
    }

    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        // Only RenderType.m_110463_() passes this predicate.
        ItemBlockRenderTypes.setRenderLayer(SuperTntModBlocks.VERY_FLAT_TNT.get(), renderType -> renderType == RenderType.m_110463_());
    }

    @Override
    public void explode(Level level, double x, double y, double z, boolean explode) {
        PrimedSuperFlatTNTEntity tnt = CustomEntityRegistry.PRIMED_SUPER_FLAT_TNT.get().m_20615_(level);
        // Centres the entity over the block in x and z; e.g. (3, 64, -2) becomes (3.5, 64, -1.5).
        tnt.m_6034_(x + 0.5F, y, z + 0.5F);
        level.m_7967_(tnt);
        if (!explode) {
            // This sound plays only when explode is false.
            level.m_5594_(null, new BlockPos((int)x,(int)y,(int)z), SoundEvents.f_12512_, SoundSource.MASTER, 1.0F, 1.0F);
        }
        // Shortens the fuse to a random value below fuse / 4, plus fuse / 8. For example, with fuse = 80
        // the result is between 10 and 29.
        if (explode) {
            int fuse = tnt.m_32100_();
            tnt.m_32085_((short) (level.f_46441_.m_188503_(fuse / 4) + fuse / 8));
        }
        // Clears the position only if it still holds this block, so a block placed there since is
        // left untouched.
        if (level.m_8055_(new BlockPos((int)x,(int)y,(int)z)).m_60734_() == this) level.m_7731_(new BlockPos((int)x,(int)y,(int)z), Blocks.f_50016_.m_49966_(), 3);
    }
}
