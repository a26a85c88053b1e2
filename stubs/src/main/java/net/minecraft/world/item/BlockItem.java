// Stands in for Minecraft (the item that places a block).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public InteractionResult useOn(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        Level level = place.getLevel();
        BlockPos pos = place.getClickedPos();
        BlockState state = block.m_5573_(place);
        // Places only into air, unlike Minecraft, which allows any replaceable block, and plays no
        // place sound.
        if (state == null || !level.m_8055_(pos).isAir() || !state.m_60710_(level, pos) || !level.m_7731_(pos, state, 11)) return InteractionResult.FAIL;
        Player player = place.getPlayer();
        if (player == null || !player.m_7500_()) place.getItemInHand().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
