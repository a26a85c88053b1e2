/*
 * Defines a flat explosive block with a reduced collision box and a client render-layer hook,
 * which becomes a PrimedSuperFlatTNTEntity when explode runs. explode spawns the entity at the
 * cell center and carries over the owner. Depending on the flag it then plays a sound or passes
 * m_32085_ a random value derived from m_32100_, and it clears the cell last if the cell still
 * holds this block.
 */
package net.obmero.supertnt.block;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.obmero.supertnt.ExplosiveBlock;
import net.obmero.supertnt.init.CustomEntityRegistry;
import net.obmero.supertnt.init.SuperTntModBlocks;
import net.obmero.supertnt.primedtnt.PrimedSuperFlatTNTEntity;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

public class SuperFlatTNTBlock extends ExplosiveBlock {


    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    public List<ItemStack> getDrops(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(this, 1));
    }

    /**
     * Returns one fixed box for every state, world, position and context; none of the parameters
     * is read.
     */
    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter world, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return Block.m_49796_(0, 0, 0, 16, 8, 16);

        // --> changes TNT shape to: width = 16, height = 8, depth = 16

    }

    /**
     * Client-only: reads SUPER_FLAT_TNT through get() when called, so it must run after that block
     * is registered; the predicate accepts only the render type from RenderType.m_110463_ and
     * rejects every other layer.
     */
    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        ItemBlockRenderTypes.setRenderLayer(
                SuperTntModBlocks.SUPER_FLAT_TNT.get(),
                renderType -> renderType == RenderType.m_110463_()
        );
    }

    public void explode(Level level, double x, double y, double z, boolean explode, @Nullable LivingEntity owner) {
        PrimedSuperFlatTNTEntity tnt = CustomEntityRegistry.PRIMED_SUPER_FLAT_TNT.get().m_20615_(level);
        tnt.m_6034_(x + 0.5f, y, z + 0.5f);
        tnt.owner = owner;
        level.m_7967_(tnt);
        if (!explode) {
            level.m_5594_(null, new BlockPos((int) x, (int) y, (int) z), SoundEvents.f_12512_, SoundSource.MASTER, 1, 1);
        }
        if (explode) {
            int i = tnt.m_32100_();
            // Example with 160: the random call gets bound 40, and an offset of 20 is added.
            tnt.m_32085_((short) (level.f_46441_.m_188503_(i / 4) + i / 8));
        }
        // The (int) casts truncate toward zero, so the cell lookup matches the block only when x,
        // y and z are whole numbers.
        if (level.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60734_() == this) {
            level.m_7731_(new BlockPos((int) x, (int) y, (int) z), Blocks.f_50016_.m_49966_(), 3);
        }
    }

}
