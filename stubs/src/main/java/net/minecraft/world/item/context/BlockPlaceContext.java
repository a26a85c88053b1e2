// Stands in for Minecraft (placing a block: where it goes and from which face).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) { super(context); }

    public BlockPos getClickedPos() {
        BlockPos clicked = super.getClickedPos();
        return getLevel().m_8055_(clicked).isAir() ? clicked : clicked.relative(m_43719_());
    }
}
