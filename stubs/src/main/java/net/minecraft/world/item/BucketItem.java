// Stands in for Minecraft and Forge (a bucket of a fluid: used on a block, it pours the fluid's block there).
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.Fluid;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluid;

    public BucketItem(Supplier<? extends Fluid> fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    public Fluid getFluid() { return fluid.get(); }

    /**
     * Minecraft buckets act through use with their own ray trace, not useOn; this stub pours the
     * fluid's block only into air.
     */
    public InteractionResult useOn(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        Level level = place.getLevel();
        BlockPos pos = place.getClickedPos();
        for (Block block : BuiltInRegistries.f_256975_) {
            if (!(block instanceof LiquidBlock liquid) || liquid.getFluid() != getFluid()) continue;
            if (!level.m_8055_(pos).isAir() || !level.m_7731_(pos, block.m_49966_(), 11)) return InteractionResult.FAIL;
            Player player = place.getPlayer();
            if (player == null || !player.m_7500_()) place.setItemInHand(new ItemStack(craftRemainder == null ? Items.f_42446_ : craftRemainder));
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.FAIL;
    }
}
